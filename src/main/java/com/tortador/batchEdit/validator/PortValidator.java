/*
 * Parses the value and accepts it only inside the port range; a parse failure and an out-of-range
 * number both reach the same error message.
 */
package com.tortador.batchEdit.validator;

import com.tortador.batchEdit.Constants;
import com.tortador.batchEdit.Message;

/**
 * Accepts a port number from 1 to Constants.MAX_PORT.
 */
public class PortValidator implements VariableValidator {

    public boolean isValid(String name, String value) {
        try {
            int port = Integer.parseInt(value);
            // Zero and negative numbers fail here.
            if (port >= 1 && port <= Constants.MAX_PORT) {
                return true;
            }
        }
        catch (NumberFormatException e) {
            // reported below
        }
        Message.errInvalidPort(name);
        return false;
    }
}
