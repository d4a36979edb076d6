/*
 * String id type for webService rows that ties together the WEB_SVC_CD column, a 30-character
 * limit and the StringIdType user type.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of webService, stored in WEB_SVC_CD (at most FIELD_SIZE characters).
 */
public class WebService_Id extends StringId<WebService> {

	public static final int FIELD_SIZE = 30;

	public static final WebService_Id NULL = new WebService_Id("");

	/**
	 * The value is passed unchanged to StringId; this class only reports the limit through
	 * fieldSize.
	 */
	public WebService_Id(String value) {
		super(value);
	}

	public WebService_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "WEB_SVC_CD";
	}

	@Override
	public String getEntityName() {
		return "webService";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<WebService> getEntityInterface() {
		return WebService.class;
	}
}
