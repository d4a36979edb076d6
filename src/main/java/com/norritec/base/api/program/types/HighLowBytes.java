package com.norritec.base.api.program.types;

import com.norritec.base.support.cobol.EncodingValues;

/**
 * The highest and the lowest character of the COBOL encoding (HIGH-VALUE, LOW-VALUE).
 */
public enum HighLowBytes {
    HIGH_BYTE,
    LOW_BYTE;

    public char getByte() {
        return this == HIGH_BYTE ? EncodingValues.highByteForCobol() : EncodingValues.lowByteForCobol();
    }
}
