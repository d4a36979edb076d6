/*
 * Tries to parse the value as an int; any parse failure, such as "12a" or "3000000000", prints an
 * error and rejects it.
 */
package com.tortador.batchEdit.validator;

import com.tortador.batchEdit.Message;

/**
 * Accepts a whole number that fits an int.
 */
public class IntegerValidator implements VariableValidator {

    public boolean isValid(String name, String value) {
        try {
            Integer.parseInt(value);
            return true;
        }
        catch (NumberFormatException e) {
            Message.errInvalidInteger(name);
            return false;
        }
    }
}
