package com.norritec.base.domain.batch.request;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of request, stored in F1_REQ_ID (at most FIELD_SIZE characters, system generated).
 */
public class Request_Id extends StringId<Request> {

	public static final int FIELD_SIZE = 14;

	/**
	 * The null reference (a reference which is not valid).
	 */
	public static final Request_Id NULL = new Request_Id("");

	public Request_Id(String value) {
		super(value);
	}

	public Request_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "F1_REQ_ID";
	}

	@Override
	public String getEntityName() {
		return "request";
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
	public Class<Request> getEntityInterface() {
		return Request.class;
	}
}
