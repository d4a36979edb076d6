package com.norritec.base.api.program;

import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;

/**
 * The literals every program that logs its messages declares: its name, whether it logs
 * messages, and the category of its messages.
 */
public interface WLitCommon {

    StringField refProgramName();

    StringField refLogMessageSw();

    NumberField refMessageCatNbr();
}
