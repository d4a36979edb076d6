/*
 * Wraps a requestType's string key and tells StringId its column, F1_REQ_TYPE_CD, its 30-character
 * limit, and StringIdType as the Hibernate mapping type.
 */
package com.norritec.base.domain.common.requestType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of requestType, stored in F1_REQ_TYPE_CD (at most FIELD_SIZE characters).
 */
public class RequestType_Id extends StringId<RequestType> {

	public static final int FIELD_SIZE = 30;

	/**
	 * The shared id instance for the case of no request type key; like any other, it is built from
	 * a string.
	 */
	public static final RequestType_Id NULL = new RequestType_Id("");

	public RequestType_Id(String value) {
		super(value);
	}

	public RequestType_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "F1_REQ_TYPE_CD";
	}

	@Override
	public String getEntityName() {
		return "requestType";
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
	public Class<RequestType> getEntityInterface() {
		return RequestType.class;
	}
}
