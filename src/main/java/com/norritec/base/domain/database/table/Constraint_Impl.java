package com.norritec.base.domain.database.table;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Implementation of a constraint: the questions asked of its fields, its referenced table and the
 * maintenance objects it joins.
 */
public abstract class Constraint_Impl extends AbstractBusinessEntity<Constraint> {

	protected Constraint thisEntity() {
		return (Constraint) this;
	}

	/**
	 * The owner is the second part of the key.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return thisEntity().getId().getCustomizationOwner();
	}

	/**
	 * True when one of the constraint's fields names the given field.
	 */
	public boolean containsField(Field field) {
		if (field == null) {
			return false;
		}
		for (ConstraintField each : thisEntity().getFields()) {
			if (field.getId().equals(each.getFieldId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A constraint is required when every one of its fields is a required field of its table, so
	 * a row of the table can't leave it unset. A constraint without fields is not required.
	 */
	public boolean isRequired() {
		ConstraintFields fields = thisEntity().getFields();
		if (fields.isEmpty()) {
			return false;
		}
		for (ConstraintField each : fields) {
			TableField tableField = each.getTableField();
			if (tableField == null || tableField.getIsRequired() == null || !tableField.getIsRequired().isTrue()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The table of the referenced constraint, or null when this constraint references none.
	 */
	public Table fetchReferencedTable() {
		Constraint referenced = thisEntity().fetchReferencedConstraint();
		return referenced == null ? null : referenced.fetchTable();
	}

	public String toLocalizedString() {
		return thisEntity().getId().getConstraintId().trim();
	}

	/**
	 * True when the constraint joins a table of either maintenance object to a table of the other,
	 * in either direction.
	 */
	public boolean connectsBetween(MaintenanceObject firstMO, MaintenanceObject secondMO) {
		return referencesFromTo(firstMO, secondMO) || referencesFromTo(secondMO, firstMO);
	}

	/**
	 * True when the referenced (parent) table belongs to fromParentMO and the constraint's own
	 * (child) table belongs to toChildMO.
	 */
	public boolean referencesFromTo(MaintenanceObject fromParentMO, MaintenanceObject toChildMO) {
		Table childTable = thisEntity().fetchTable();
		Table parentTable = fetchReferencedTable();
		if (childTable == null || parentTable == null || fromParentMO == null || toChildMO == null) {
			return false;
		}
		return hasTable(fromParentMO, parentTable.getId()) && hasTable(toChildMO, childTable.getId());
	}

	private static boolean hasTable(MaintenanceObject maintenanceObject, Table_Id tableId) {
		for (MaintenanceObjectTable each : maintenanceObject.getTables()) {
			if (tableId.equals(each.getId().getTableId())) {
				return true;
			}
		}
		return false;
	}
}
