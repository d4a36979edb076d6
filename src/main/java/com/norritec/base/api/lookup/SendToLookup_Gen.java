/*
 * Tells whether a send-to flag targets a role or a user by comparing getLookup() with
 * SendToLookup.constants.ROLE and USER. Both checks return false until constants.initialize() has
 * filled those fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SendToLookup_Gen extends AbstractComponentLookup<SendToLookup> {
    @Override
    public String fieldName() {
        return "TD_SEND_TO_FLG                ";
    }

    public boolean isRole() {
        return getLookup().equals(SendToLookup.constants.ROLE);
    }

    public boolean isUser() {
        return getLookup().equals(SendToLookup.constants.USER);
    }
}
