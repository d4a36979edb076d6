/*
 * Declares the ActivityQueueManagementFeatureOptionTypeLookup value type with three checks and a
 * shared constants holder. Initialize fills the holder's three fields from LookupHelper, and until
 * then each is null, so the checks in the matching _Gen class cannot return true.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ActivityQueueManagementFeatureOptionTypeLookup extends Lookup {

    public static final ActivityQueueManagementFeatureOptionTypeLookup.Constants constants = new ActivityQueueManagementFeatureOptionTypeLookup.Constants();

    public boolean isSkill();

    public boolean isDisableRoleValidationOnCompletion();

    public boolean isOverrideSkill();

    static class Constants {

        public ActivityQueueManagementFeatureOptionTypeLookup SKILL;

        public ActivityQueueManagementFeatureOptionTypeLookup DISABLE_ROLE_VALIDATION_ON_COMPLETION;

        public ActivityQueueManagementFeatureOptionTypeLookup OVERRIDE_SKILL;

        public void initialize() {
            SKILL = LookupHelper.getLookupInstance(ActivityQueueManagementFeatureOptionTypeLookup.class, "F1SK");
            // The call is split across two lines only because of its length; it passes the class
            // and a code like the other two.
            DISABLE_ROLE_VALIDATION_ON_COMPLETION = LookupHelper.getLookupInstance(
                    ActivityQueueManagementFeatureOptionTypeLookup.class, "F1XR");
            OVERRIDE_SKILL = LookupHelper.getLookupInstance(ActivityQueueManagementFeatureOptionTypeLookup.class, "F1OS");
        }
    }
}
