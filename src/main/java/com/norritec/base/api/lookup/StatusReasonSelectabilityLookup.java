package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the STATUS_REASON_SELECT_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface StatusReasonSelectabilityLookup extends Lookup {

    public static final StatusReasonSelectabilityLookup.Constants constants = new StatusReasonSelectabilityLookup.Constants();

    public boolean isNotSelectable();

    public boolean isSelectable();

    public static class Constants {

        public StatusReasonSelectabilityLookup NOT_SELECTABLE;

        public StatusReasonSelectabilityLookup SELECTABLE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            NOT_SELECTABLE = LookupHelper.getLookupInstance(StatusReasonSelectabilityLookup.class, "F1NS");
            SELECTABLE = LookupHelper.getLookupInstance(StatusReasonSelectabilityLookup.class, "F1SL");
        }
    }
}
