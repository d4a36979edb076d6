package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_TIMER_ACTIVE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface TimerActiveLookup extends Lookup {

    public static final TimerActiveLookup.Constants constants = new TimerActiveLookup.Constants();

    public boolean isDisabled();

    public boolean isEnabled();

    public static class Constants {

        public TimerActiveLookup DISABLED;

        public TimerActiveLookup ENABLED;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DISABLED = LookupHelper.getLookupInstance(TimerActiveLookup.class, "F1DS");
            ENABLED = LookupHelper.getLookupInstance(TimerActiveLookup.class, "F1EN");
        }
    }
}
