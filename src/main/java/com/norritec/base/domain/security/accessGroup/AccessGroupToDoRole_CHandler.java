/*
 * Change handler for the access-group to-do role entity; it returns an empty validation rule
 * array, adding no rules.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class AccessGroupToDoRole_CHandler extends AbstractChangeHandler {

    @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] {
        // none
        };
    }

}
