package com.tortador.batchEdit.validator;

/**
 * Checks a value before the set command assigns it. Implementations are named in the BatchEdit
 * properties, by variable ("be.validate.var.name") or by data type ("be.validate.all.TYPE"), are
 * made with their no-argument constructor, and print their own message for a rejected value.
 */
public interface VariableValidator {

    /**
     * @param name - the variable's name
     * @param value - the value to check
     * @return true if the value may be assigned
     */
    boolean isValid(String name, String value);
}
