/*
 * Answers the three option-type checks by comparing getLookup() with equals against
 * ActivityQueueManagementFeatureOptionTypeLookup.constants, and overrides fieldName with a fixed,
 * space-padded name; the class is abstract, so only a subclass can be created.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class ActivityQueueManagementFeatureOptionTypeLookup_Gen
        extends
            AbstractComponentLookup<ActivityQueueManagementFeatureOptionTypeLookup> {

    @Override
    public String fieldName() {
        return "F1QM_OPT_TYP_FLG              ";
    }

    public boolean isSkill() {
        return ( getLookup().equals( ActivityQueueManagementFeatureOptionTypeLookup.constants.SKILL ) );
    }

    public boolean isDisableRoleValidationOnCompletion() {
        return ( getLookup().equals( ActivityQueueManagementFeatureOptionTypeLookup.constants.DISABLE_ROLE_VALIDATION_ON_COMPLETION ) );
    }

    /**
     * OVERRIDE_SKILL and SKILL are distinct constants, so a value equal to one does not satisfy
     * the other's check unless they compare equal.
     */
    public boolean isOverrideSkill() {
        return ( getLookup().equals( ActivityQueueManagementFeatureOptionTypeLookup.constants.OVERRIDE_SKILL ) );
    }
}
