package com.norritec.base.api.program.types;

/**
 * Splits a field into fields at delimiters (UNSTRING).
 */
public interface Unstringer {
}
