/*
 * Checks the number range FieldMetaData gives a CHAR field, which depends on whether characters
 * are allowed. The 3 passed to the constructor gives three nines, so the range runs from -999 to
 * 999.
 */
package com.norritec.base.web.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.icu.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The number range of a field from its metadata.
 */
class FieldMetaDataTest {

    @Test
    void aCharacterFieldHasANumberRangeOnlyWhenCharactersAreAllowed() {
        FieldMetaData field = new FieldMetaData("CODE", "CHAR", "", true, 3, 0);

        // With false the field has no range, so both ends are zero.
        assertEquals(BigDecimal.ZERO, field.getMaxNumber(false));
        assertEquals(BigDecimal.ZERO, field.getMinNumber(false));
        assertEquals(new BigDecimal("999"), field.getMaxNumber(true));
        assertEquals(new BigDecimal("-999"), field.getMinNumber(true));
        // This repeats the first check after the true calls, which shows those calls leave nothing
        // behind that changes a later false answer.
        assertEquals(BigDecimal.ZERO, field.getMaxNumber(false));
    }
}
