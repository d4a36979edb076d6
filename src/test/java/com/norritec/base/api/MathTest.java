/*
 * Checks two Math helpers on ICU BigDecimal values. Trailing zeros after the decimal point are
 * dropped while zeros of the whole part stay. The significant scale counts fraction digits only up
 * to the last nonzero one.
 */
package com.norritec.base.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.icu.math.BigDecimal;

import org.junit.jupiter.api.Test;

class MathTest {

	@Test
	void fractionZerosAreDroppedButWholeNumberZerosStay() {
		assertEquals("12.34", Math.truncateNonsignificantTrailingZeros(new BigDecimal("12.3400")).toString());
		assertEquals("5", Math.truncateNonsignificantTrailingZeros(new BigDecimal("5.000")).toString());
		assertEquals("100", Math.truncateNonsignificantTrailingZeros(new BigDecimal("100.00")).toString());
	}

	@Test
	void significantScaleCountsOnlyFractionDigitsBeforeTrailingZeros() {
		assertEquals(2, Math.significantScale(new BigDecimal("1.250")));
		assertEquals(0, Math.significantScale(new BigDecimal("400")));
		assertEquals(0, Math.significantScale(new BigDecimal("-7.0")));
	}
}
