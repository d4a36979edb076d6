package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.domain.database.field.Field_Id;

/**
 * One field pair of the constraint that joins a maintenance object's table to its parent table: the
 * field of the child table and the field of the parent table it holds the value of.
 */
public class MOTableConstraintFieldInfo {

	private final Field_Id fieldId;
	private final Field_Id referencedFieldId;

	public MOTableConstraintFieldInfo(Field_Id fieldId, Field_Id referencedFieldId) {
		this.fieldId = fieldId;
		this.referencedFieldId = referencedFieldId;
	}

	/**
	 * The field of the child table.
	 */
	public Field_Id getFieldId() {
		return fieldId;
	}

	/**
	 * The field of the parent table.
	 */
	public Field_Id getReferencedFieldId() {
		return referencedFieldId;
	}

	@Override
	public String toString() {
		return fieldId + " = " + referencedFieldId;
	}
}
