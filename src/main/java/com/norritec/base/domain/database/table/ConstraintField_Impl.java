package com.norritec.base.domain.database.table;

import com.norritec.base.api.NonCustomizableChildEntity;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Implementation of a field of a constraint: finds the table field it stands for and the field of
 * the referenced constraint that it matches.
 */
public abstract class ConstraintField_Impl extends AbstractBusinessEntity<ConstraintField>
        implements NonCustomizableChildEntity {

    protected ConstraintField thisEntity() {
        return (ConstraintField) this;
    }

    /**
     * The field of the constraint's table that this row names, or null when the constraint has no
     * table or the table has no such field.
     */
    public TableField getTableField() {
        Constraint constraint = thisEntity().fetchIdConstraint();
        Field_Id fieldId = thisEntity().getFieldId();
        if (constraint == null || fieldId == null) {
            return null;
        }
        Table table = constraint.fetchTable();
        if (table == null) {
            return null;
        }
        return table.getFieldNamed(fieldId.getIdValue());
    }

    /**
     * The field at the same sequence in the constraint that this row's constraint references (the
     * fields of a foreign key pair up with those of the primary key by sequence), or null.
     */
    public ConstraintField getReferencedConstraintField() {
        Constraint constraint = thisEntity().fetchIdConstraint();
        if (constraint == null) {
            return null;
        }
        Constraint referenced = constraint.fetchReferencedConstraint();
        if (referenced == null) {
            return null;
        }
        BigInteger sequence = thisEntity().fetchIdSequence();
        for (ConstraintField each : referenced.getFields()) {
            if (sequence != null && sequence.equals(each.fetchIdSequence())) {
                return each;
            }
        }
        return null;
    }
}
