package com.norritec.base.api.program;

import com.norritec.base.api.program.types.NumberField;

/**
 * A program that logs its messages: its literals, and the message number of its subsystem.
 */
public interface LoggingProgram {

    WLitCommon getWLit();

    NumberField getSubSystemMessageNumber();
}
