package com.tortador.batchEdit;

/**
 * Answer to a question that can also be cancelled.
 */
public enum YesNoCancel {
    YES,
    NO,
    CANCEL
}
