/*
 * Answers which constraint kind the held value is by comparing getLookup() with each
 * ConstraintTypeLookup constant; isConditionalForeignKey checks CONDITIONAL_FOREIGN_KEY, not
 * FOREIGN_KEY, so a caller that wants either kind of foreign key must test both.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ConstraintTypeLookup_Gen extends AbstractComponentLookup<ConstraintTypeLookup> {
    public String fieldName() {
        return "CONST_TYPE_FLG                ";
    }

    public boolean isForeignKey() {
        return getLookup().equals(ConstraintTypeLookup.constants.FOREIGN_KEY);
    }

    public boolean isPrimaryKey() {
        return getLookup().equals(ConstraintTypeLookup.constants.PRIMARY_KEY);
    }

    public boolean isLogicalKey() {
        return getLookup().equals(ConstraintTypeLookup.constants.LOGICAL_KEY);
    }

    public boolean isConditionalForeignKey() {
        return getLookup().equals(ConstraintTypeLookup.constants.CONDITIONAL_FOREIGN_KEY);
    }
}
