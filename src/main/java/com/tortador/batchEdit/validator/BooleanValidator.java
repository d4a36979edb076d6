/*
 * Compares the value case-blind to both literals, so "TRUE" passes and "yes" fails; a rejection
 * prints its message first.
 */
package com.tortador.batchEdit.validator;

import com.tortador.batchEdit.Message;

/**
 * Accepts "true" or "false", in any case.
 */
public class BooleanValidator implements VariableValidator {

    public boolean isValid(String name, String value) {
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
            return true;
        }
        Message.errInvalidBoolean(name);
        return false;
    }
}
