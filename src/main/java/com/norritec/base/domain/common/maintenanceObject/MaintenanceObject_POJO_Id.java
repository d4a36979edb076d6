/*
 * String key of the maintenance object persistence object. It tells its base class the column
 * name, the width, the entity name and the simple name of the id class it corresponds to.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the maintenanceObject persistence object, stored in MAINT_OBJ_CD.
 */
public class MaintenanceObject_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12;

	public MaintenanceObject_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "MAINT_OBJ_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "maintenanceObject";
	}

	@Override
	public String getSimpleIdClassName() {
		return "MaintenanceObject_Id";
	}
}
