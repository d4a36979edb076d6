/*
 * Captures a maintenance object's id and the trimmed field names of its primary table's prime key
 * constraint, sorted by id sequence, in an unmodifiable list.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A maintenance object and the fields of the prime key of its primary table, in key order.
 */
public class MaintenanceObjectAndPKFieldNames {

	private final MaintenanceObject_Id maintenanceObjectId;
	private final List<String> pkFieldNames;

	public MaintenanceObjectAndPKFieldNames(MaintenanceObject maintenanceObject) {
		maintenanceObjectId = maintenanceObject.getId();
		List<String> names = new ArrayList<String>();
		MaintenanceObjectTable primaryTable = maintenanceObject.fetchPrimaryTable();
		// When there is no primary table, or its id table has no prime key constraint, primeKey is
		// null and the list stays empty.
		Constraint primeKey = primaryTable == null ? null : primaryTable.fetchIdTable().fetchPrimeKeyConstraint();
		if (primeKey != null) {
			// Sorting a fresh copy leaves the constraint's own field list in its original order.
			List<ConstraintField> fields = new ArrayList<ConstraintField>(primeKey.getFields());
			// Orders fields by fetchIdSequence, so a field with sequence 2 listed before one with
			// sequence 1 comes out second.
			fields.sort((one, other) -> one.fetchIdSequence().compareTo(other.fetchIdSequence()));
			for (ConstraintField each : fields) {
				// Trimmed values, so padding in the field ids is not part of the names.
				names.add(each.getFieldId().getTrimmedValue());
			}
		}
		// Callers receive a list they cannot modify; an empty list, never null, means no prime key
		// was found.
		pkFieldNames = Collections.unmodifiableList(names);
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public List<String> getPKFieldNames() {
		return pkFieldNames;
	}

	@Override
	public String toString() {
		return maintenanceObjectId + " " + pkFieldNames;
	}
}
