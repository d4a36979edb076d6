package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a data access role: the DAR_CD column of CI_DAR.
 */
public class DataAccessRole_Id extends StringId<DataAccessRole> {

	/**
	 * Data access role codes hold at most 12 characters.
	 */
	public final static int FIELD_SIZE = 12;
	/**
	 * Shared null-valued id, built from an empty code.
	 */
	public final static DataAccessRole_Id NULL = new DataAccessRole_Id("");

	public DataAccessRole_Id(String dataAccessRoleCode) {
		super(dataAccessRoleCode);
	}

	public DataAccessRole_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "DAR_CD";
	}

	@Override
	public String getEntityName() {
		return "dataAccessRole";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<DataAccessRole> getEntityInterface() {
		return DataAccessRole.class;
	}
}
