/*
 * Checks that CompUtils.readComp3 reads a packed decimal of nineteen nines, beyond the range of a
 * long, into an exact BigDecimal.
 */
package com.norritec.base.support.program.verification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class CompUtilsTest {

    @Test
    void readsAPackedValueLargerThanALong() {
        char[] packed = { 0x99, 0x99, 0x99, 0x99, 0x99, 0x99, 0x99, 0x99, 0x99, 0x9C };
        assertEquals(new BigDecimal("9999999999999999999"), CompUtils.readComp3(packed, true));
    }
}
