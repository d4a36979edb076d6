package com.norritec.base.support.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BetweenCalculatorTest {

	@Test
	void boundsPadThePrefixToTheColumnWidth() {
		BetweenCalculator bounds = new BetweenCalculator("AB", 4);
		assertEquals("AB  ", bounds.getLowValue());
		assertEquals("AB\u00FF\u00FF", bounds.getHighValue());
	}

	@Test
	void prefixLongerThanTheColumnIsCutAndNullMatchesEverything() {
		// The five-character prefix is cut to the three-character width, leaving no room for
		// padding.
		assertEquals("ABC", new BetweenCalculator("ABCDE", 3).getHighValue());
		BetweenCalculator all = new BetweenCalculator(null, 2);
		assertEquals("  ", all.getLowValue());
		assertEquals("\u00FF\u00FF", all.getHighValue());
	}
}
