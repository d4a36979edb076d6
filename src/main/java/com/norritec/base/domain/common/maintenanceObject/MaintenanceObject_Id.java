/*
 * String id of a maintenance object. It reports its column, entity and field size to StringId and
 * orders ids by their trimmed codes.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of maintenanceObject, stored in MAINT_OBJ_CD (at most FIELD_SIZE characters).
 */
public class MaintenanceObject_Id extends StringId<MaintenanceObject> implements Comparable<MaintenanceObject_Id> {

	public static final int FIELD_SIZE = 12;

	/**
	 * Shared sentinel id, also used by MaintenanceObjectWorktable_Id.NULL and by its toMap
	 * fallback.
	 */
	public static final MaintenanceObject_Id NULL = new MaintenanceObject_Id("");

	public MaintenanceObject_Id(String value) {
		super(value);
	}

	public MaintenanceObject_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "MAINT_OBJ_CD";
	}

	@Override
	public String getEntityName() {
		return "maintenanceObject";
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
	public Class<MaintenanceObject> getEntityInterface() {
		return MaintenanceObject.class;
	}

	/**
	 * Orders the ids by their trimmed codes.
	 */
	@Override
	public int compareTo(MaintenanceObject_Id other) {
		// Compares with String.compareTo on the trimmed codes, so "AB" sorts before "AC".
		return getTrimmedValue().compareTo(other.getTrimmedValue());
	}
}
