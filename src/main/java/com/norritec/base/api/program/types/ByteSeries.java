package com.norritec.base.api.program.types;

import com.norritec.base.support.cobol.EncodingValues;

/**
 * A figurative constant: a series of one character as long as needed (ZEROS, SPACES, HIGH-VALUES,
 * LOW-VALUES).
 */
public enum ByteSeries {
    ZEROS('0'),
    SPACES(' '),
    HIGH_BYTES((char) 0),
    LOW_BYTES((char) 0);

    private final char fixedByte;

    ByteSeries(char fixedByte) {
        this.fixedByte = fixedByte;
    }

    /**
     * The character of the series; the high and low values are those of the COBOL encoding.
     */
    public char getByte() {
        switch (this) {
        case HIGH_BYTES:
            return EncodingValues.highByteForCobol();
        case LOW_BYTES:
            return EncodingValues.lowByteForCobol();
        default:
            return fixedByte;
        }
    }
}
