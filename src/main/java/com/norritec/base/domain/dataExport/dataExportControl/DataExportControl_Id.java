/*
 * Mixed-case, varchar string key of a data export control, stored in column F1_DATA_EXPORT_CD with
 * at most FIELD_SIZE (30) characters and mapped through StringIdType.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Custom Id Class for Data Export Control
 */

public class DataExportControl_Id extends StringId<DataExportControl> {

	public static final int FIELD_SIZE = 30;

	/**
	 * Shared null id; DataExportControl_Per passes it as the null marker when applying DTO values.
	 */
	public static final DataExportControl_Id NULL = new DataExportControl_Id(
			"");

	public DataExportControl_Id(String dataExportControl) {
		super(dataExportControl);
	}

	public DataExportControl_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "F1_DATA_EXPORT_CD";
	}

	public String getEntityName() {
		return "dataExportControl";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	protected boolean isMixedCaseId() {
		return true;
	}

	protected boolean isVarChar() {
		return true;
	}

	@Override
	public Class<DataExportControl> getEntityInterface() {

		return DataExportControl.class;
	}

}
