package com.norritec.base.web.dataExplorer.parameter;

import com.norritec.base.web.dataExplorer.common.Constants;

import java.util.Map;

/**
 * A post processing column of a data explorer zone, computed after the SQL from other columns:
 * by a formula (<code>formula='C1+C2'</code>), a display spec (<code>spec='[C1] [C2]'</code>)
 * or a message whose parameters are columns (<code>msg='11002 123 C1 C2'</code>).
 */
public class PostProcessingColumnParameter {

    private final ZoneParameterValue value;

    public PostProcessingColumnParameter(String parameterValue) {
        this.value = new ZoneParameterValue(parameterValue);
    }

    /**
     * @return the references the column's formula uses, or if it has none its spec's
     */
    public Map<String, String> getVariables() {
        String formula = value.get(Constants.FORMULA_PARM);
        if (formula != null && !formula.isEmpty()) {
            return ZoneParameterValue.references(formula);
        }
        return ZoneParameterValue.references(value.get(Constants.SPEC_PARM));
    }

    /**
     * @return the message of the column and its parameters
     */
    public MessageParameter getMessageParm() {
        return new MessageParameter(value.get(Constants.MESSAGE_PARM));
    }

    /**
     * The msg mnemonic of a post processing column.
     */
    public static class MessageParameter {

        private final String message;

        MessageParameter(String message) {
            this.message = message;
        }

        /**
         * @return the references used as the message's parameters
         */
        public Map<String, String> getVariables() {
            return ZoneParameterValue.references(message);
        }
    }
}
