package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the PROMPT_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface PromptTypeLookup extends Lookup {

    public static final PromptTypeLookup.Constants constants = new PromptTypeLookup.Constants();

    public boolean isButtons();

    public boolean isDropdown();

    public static class Constants {

        public PromptTypeLookup BUTTONS;

        public PromptTypeLookup DROPDOWN;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            BUTTONS = LookupHelper.getLookupInstance(PromptTypeLookup.class, "BTN ");
            DROPDOWN = LookupHelper.getLookupInstance(PromptTypeLookup.class, "DDN ");
        }
    }
}
