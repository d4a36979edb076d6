/*
 * The string key of a security type. It supplies StringId with its column name, entity name, field
 * size and Hibernate user type. It can be built from a code or from a map keyed by column name.
 */
package com.norritec.base.domain.security.securityType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a security type: the SC_TYPE_CD column of CI_SC_TYPE.
 */
public class SecurityType_Id extends StringId<SecurityType> {

	/**
	 * Security type codes hold at most 10 characters.
	 */
	public final static int FIELD_SIZE = 10;
	/**
	 * The key built from the empty code, which SecurityAuthorizationLevel_Id.NULL uses as its
	 * security type part.
	 */
	public final static SecurityType_Id NULL = new SecurityType_Id("");

	public SecurityType_Id(String securityTypeCode) {
		super(securityTypeCode);
	}

	public SecurityType_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "SC_TYPE_CD";
	}

	@Override
	public String getEntityName() {
		return "securityType";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<SecurityType> getEntityInterface() {
		return SecurityType.class;
	}
}
