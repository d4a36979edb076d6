package com.tortador.batchEdit.validator;

import com.tortador.batchEdit.Message;

import java.util.Arrays;

/**
 * Accepts the execution modes of a batch grid node, in exact case.
 */
public class ExecutionModeValidator implements VariableValidator {
    private static final String[] MODES = {"DISTRIBUTED", "CLUSTERED", "EXTENDED", "THIN"};

    public boolean isValid(String name, String value) {
        if (Arrays.asList(MODES).contains(value)) {
            return true;
        }
        Message.errInvalidSelection(name, MODES);
        return false;
    }
}
