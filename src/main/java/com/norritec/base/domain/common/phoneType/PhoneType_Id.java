/*
 * Models the single-string key of a phone type, read from and written to the PHONE_TYPE_CD column
 * and limited to FIELD_SIZE characters.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of phoneType, stored in PHONE_TYPE_CD (at most FIELD_SIZE characters).
 */
public class PhoneType_Id extends StringId<PhoneType> {

	public static final int FIELD_SIZE = 12;

	/**
	 * A shared id whose value is the empty string.
	 */
	public static final PhoneType_Id NULL = new PhoneType_Id("");

	public PhoneType_Id(String value) {
		super(value);
	}

	public PhoneType_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "PHONE_TYPE_CD";
	}

	@Override
	public String getEntityName() {
		return "phoneType";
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
	public Class<PhoneType> getEntityInterface() {
		return PhoneType.class;
	}
}
