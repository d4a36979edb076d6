package com.norritec.base.api.program.annotations;

/**
 * How the digits of a number field are stored: one character per digit with the sign in the last
 * digit (PLAIN_NUMBER), binary (COMP), packed decimal (COMP3) or native binary (COMP5).
 */
public enum NumericByteStorage {
    PLAIN_NUMBER,
    COMP,
    COMP3,
    COMP5
}
