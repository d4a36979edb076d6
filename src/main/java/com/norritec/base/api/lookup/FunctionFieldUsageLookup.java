package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the FUNC_FLD_USAGE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface FunctionFieldUsageLookup extends Lookup {

    public static final FunctionFieldUsageLookup.Constants constants = new FunctionFieldUsageLookup.Constants();

    public boolean isReceive();

    public boolean isSend();

    public static class Constants {

        public FunctionFieldUsageLookup RECEIVE;

        public FunctionFieldUsageLookup SEND;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            RECEIVE = LookupHelper.getLookupInstance(FunctionFieldUsageLookup.class, "RECV");
            SEND = LookupHelper.getLookupInstance(FunctionFieldUsageLookup.class, "SEND");
        }
    }
}
