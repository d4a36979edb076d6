/*
 * Hibernate id type that builds DataExportControl_POJO_Id objects from column strings through
 * getId and reports that class from returnedClass.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * IdType class for DataExportControl Id
 */

public class DataExportControl_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		return DataExportControl_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new DataExportControl_POJO_Id(value);
	}
}
