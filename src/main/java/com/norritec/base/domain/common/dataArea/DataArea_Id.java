/*
 * Identifies a data area by its code, a string key for the DATA_AREA_CD column that is sized 30,
 * keeps the case it is given and ties to the DataArea entity.
 */
package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class DataArea_Id extends StringId<DataArea> {

	public static final DataArea_Id NULL = new DataArea_Id("");

	/**
	 * Column width of the code; fieldSize returns it, so changing it changes the key size for
	 * every caller.
	 */
	public static final int FIELD_SIZE = 30;

	public DataArea_Id(String dataArea) {

		super(dataArea);
	}

	public DataArea_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "DATA_AREA_CD";
	}

	@Override
	public String getEntityName() {

		return "dataArea";
	}

	@Override
	public int fieldSize() {

		return FIELD_SIZE;
	}

	/**
	 * Names StringIdType, from the Hibernate types package, as the type that maps this key.
	 */
	@Override
	protected Class getUserTypeClass() {

		return StringIdType.class;
	}

	@Override
	public Class<DataArea> getEntityInterface() {

		return DataArea.class;
	}

	/**
	 * Codes keep the case they are given ("F1-LookupSnapshot").
	 */
	@Override
	protected boolean isMixedCaseId() {
		return true;
	}
}
