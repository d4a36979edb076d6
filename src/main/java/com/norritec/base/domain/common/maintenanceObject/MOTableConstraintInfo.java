package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table_Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The join between a maintenance object's child table and its parent table, read from the
 * constraint of the maintenance object's table. The constraint may be held by either table: a
 * foreign key of the child table to the parent's key, or a key of the parent table that refers to
 * the child. Either way the field pairs are given from the child's side.
 */
public class MOTableConstraintInfo {

	private final List<MOTableConstraintFieldInfo> constraintFields;
	private final boolean logicalKeyConstraint;
	private final String additionalConditionalSQL;

	public MOTableConstraintInfo(Constraint constraint, Table_Id childTableId) {
		boolean heldByChild = constraint.getTableId() == null || constraint.getTableId().equals(childTableId);
		List<ConstraintField> fields = new ArrayList<ConstraintField>(constraint.getFields());
		Collections.sort(fields, new Comparator<ConstraintField>() {
			@Override
			public int compare(ConstraintField one, ConstraintField other) {
				return one.fetchIdSequence().compareTo(other.fetchIdSequence());
			}
		});
		List<MOTableConstraintFieldInfo> pairs = new ArrayList<MOTableConstraintFieldInfo>();
		for (ConstraintField each : fields) {
			ConstraintField referenced = each.getReferencedConstraintField();
			if (referenced == null) {
				pairs.add(new MOTableConstraintFieldInfo(each.getFieldId(), each.getFieldId()));
			} else if (heldByChild) {
				pairs.add(new MOTableConstraintFieldInfo(each.getFieldId(), referenced.getFieldId()));
			} else {
				pairs.add(new MOTableConstraintFieldInfo(referenced.getFieldId(), each.getFieldId()));
			}
		}
		constraintFields = Collections.unmodifiableList(pairs);
		logicalKeyConstraint = constraint.getConstraintType() != null && constraint.getConstraintType().isLogicalKey();
		additionalConditionalSQL = constraint.getAdditionalConditionalSQLText();
	}

	/**
	 * The field pairs, in the constraint's field order.
	 */
	public List<MOTableConstraintFieldInfo> getConstraintFields() {
		return constraintFields;
	}

	/**
	 * True when the child refers to its parent by the parent's logical key rather than its prime key.
	 */
	public boolean isLogicalKeyConstraint() {
		return logicalKeyConstraint;
	}

	/**
	 * The extra SQL condition of a conditional constraint, or blank.
	 */
	public String getAdditionalConditionalSQL() {
		return additionalConditionalSQL;
	}

	@Override
	public String toString() {
		return constraintFields.toString();
	}
}
