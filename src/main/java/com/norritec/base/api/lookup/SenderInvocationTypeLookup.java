package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the SENDER_INVOC_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SenderInvocationTypeLookup extends Lookup {

    public static final SenderInvocationTypeLookup.Constants constants = new SenderInvocationTypeLookup.Constants();

    public boolean isMpl();

    public boolean isRealTime();

    public static class Constants {

        public SenderInvocationTypeLookup MPL;

        public SenderInvocationTypeLookup REAL_TIME;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            MPL = LookupHelper.getLookupInstance(SenderInvocationTypeLookup.class, "MPL ");
            REAL_TIME = LookupHelper.getLookupInstance(SenderInvocationTypeLookup.class, "RT  ");
        }
    }
}
