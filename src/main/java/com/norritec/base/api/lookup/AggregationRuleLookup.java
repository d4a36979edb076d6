/*
 * Defines a lookup type with one yes/no check per aggregation rule and one shared holder of named
 * values. Each field of Constants starts out null. initialize() fills each one by asking
 * LookupHelper for the AggregationRuleLookup instance under a fixed four-character code. The
 * matching is* checks compare against those fields, so initialize() must run before the checks
 * give meaningful answers.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AggregationRuleLookup extends Lookup {

	/**
	 * Interface fields are implicitly public static final, so every user shares this single
	 * Constants object; the reference is fixed, but its public fields can still be reassigned.
	 */
	Constants constants = new Constants();

	public boolean isNone();

	public boolean isLast();

	public boolean isStandardDeviation();

	public boolean isStandardDeviationPop();

	public boolean isAverage();

	public boolean isMax();

	public boolean isCountDistinct();

	public boolean isFirst();

	public boolean isMin();

	public boolean isSum();

	public boolean isCount();

	public boolean isMedian();

	public class Constants {
		public AggregationRuleLookup NONE;

		public AggregationRuleLookup LAST;

		public AggregationRuleLookup STANDARD_DEVIATION;

		public AggregationRuleLookup STANDARD_DEVIATION_POP;

		public AggregationRuleLookup AVERAGE;

		public AggregationRuleLookup MAX;

		public AggregationRuleLookup COUNT_DISTINCT;

		public AggregationRuleLookup FIRST;

		public AggregationRuleLookup MIN;

		public AggregationRuleLookup SUM;

		public AggregationRuleLookup COUNT;

		public AggregationRuleLookup MEDIAN;

		/**
		 * Each call assigns all twelve fields again, one LookupHelper call each. A second call
		 * replaces every field with a fresh result, and nothing here prevents that.
		 */
		public void initialize() {
			this.NONE = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "NONE");
			this.LAST = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "LAST");
			// Codes shorter than four characters, as here, carry trailing spaces, so every literal
			// in this method is four characters wide; no two of the twelve codes are the same.
			this.STANDARD_DEVIATION = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "STD ");
			this.STANDARD_DEVIATION_POP = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "STDP");
			this.AVERAGE = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "AVG ");
			this.MAX = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "MAX ");
			this.COUNT_DISTINCT = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "CNTD");
			this.FIRST = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "FRST");
			this.MIN = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "MIN ");
			this.SUM = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "SUM ");
			this.COUNT = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "CNT ");
			this.MEDIAN = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "MED ");
		}
	}
}
