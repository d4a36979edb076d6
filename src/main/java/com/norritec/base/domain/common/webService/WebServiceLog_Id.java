/*
 * Numeric id type for webServiceLog rows that ties together the WEB_SVC_LOG_ID column, a 12-digit
 * size limit and the IntegerIdType user type.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

/**
 * Numeric id of webServiceLog, stored in WEB_SVC_LOG_ID (at most FIELD_SIZE digits).
 */
public class WebServiceLog_Id extends IntegerId<WebServiceLog> {

	public static final int FIELD_SIZE = 12;

	/**
	 * Shared id with value zero. WebServiceLogMessageParameter_Id.toMap falls back to it when no
	 * log id is set.
	 */
	public static final WebServiceLog_Id NULL = new WebServiceLog_Id(BigInteger.ZERO);

	public WebServiceLog_Id(BigInteger value) {
		super(value);
	}

	public WebServiceLog_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "WEB_SVC_LOG_ID";
	}

	@Override
	public String getEntityName() {
		return "webServiceLog";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return IntegerIdType.class;
	}

	@Override
	public Class<WebServiceLog> getEntityInterface() {
		return WebServiceLog.class;
	}
}
