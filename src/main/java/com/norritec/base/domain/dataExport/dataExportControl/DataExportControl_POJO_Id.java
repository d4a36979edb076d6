/*
 * String key used on the Hibernate bean side; it reports the same column, 30-character size and
 * entity name as DataExportControl_Id, and getSimpleIdClassName names that domain id class.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Id class for DataExportControl
 */

public class DataExportControl_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public DataExportControl_POJO_Id(String dataExportControl) {
		super(dataExportControl);
	}

	public String getFieldName() {
		return "F1_DATA_EXPORT_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "dataExportControl";
	}

	public String getSimpleIdClassName() {
		return "DataExportControl_Id";
	}
}
