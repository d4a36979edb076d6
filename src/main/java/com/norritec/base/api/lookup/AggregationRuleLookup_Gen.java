/*
 * Answers each is* question by comparing the value returned by the inherited getLookup() with the
 * matching shared AggregationRuleLookup constant. Until constants.initialize() has run, each
 * comparison is made against null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AggregationRuleLookup_Gen extends AbstractComponentLookup<AggregationRuleLookup> {

	@Override
	public String fieldName() {
		// Overrides the inherited method with a fixed name string padded with trailing spaces.
		return "F1_AGG_RULE_FLG               ";
	}

	public boolean isNone() {
		// If getLookup() returns null, calling equals on it throws NullPointerException instead of
		// returning false; every check below behaves the same way.
		return getLookup().equals(AggregationRuleLookup.constants.NONE);
	}

	public boolean isLast() {
		return getLookup().equals(AggregationRuleLookup.constants.LAST);
	}

	public boolean isStandardDeviation() {
		return getLookup().equals(AggregationRuleLookup.constants.STANDARD_DEVIATION);
	}

	public boolean isStandardDeviationPop() {
		return getLookup().equals(AggregationRuleLookup.constants.STANDARD_DEVIATION_POP);
	}

	public boolean isAverage() {
		return getLookup().equals(AggregationRuleLookup.constants.AVERAGE);
	}

	public boolean isMax() {
		return getLookup().equals(AggregationRuleLookup.constants.MAX);
	}

	public boolean isCountDistinct() {
		return getLookup().equals(AggregationRuleLookup.constants.COUNT_DISTINCT);
	}

	public boolean isFirst() {
		return getLookup().equals(AggregationRuleLookup.constants.FIRST);
	}

	public boolean isMin() {
		return getLookup().equals(AggregationRuleLookup.constants.MIN);
	}

	public boolean isSum() {
		return getLookup().equals(AggregationRuleLookup.constants.SUM);
	}

	public boolean isCount() {
		return getLookup().equals(AggregationRuleLookup.constants.COUNT);
	}

	public boolean isMedian() {
		return getLookup().equals(AggregationRuleLookup.constants.MEDIAN);
	}
}
