/*
 * Defines a lookup type with seven value checks and a shared Constants holder whose fields start
 * out null. Constants.initialize() fills each field by asking LookupHelper for the instance that
 * matches a four-character code. The _Gen class compares the current value against those fields,
 * so initialize() must run before any of those checks can return true.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* List of aggregate functions.
*/
public interface CubeSummaryFunctionLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	CubeSummaryFunctionLookup.Constants constants = new CubeSummaryFunctionLookup.Constants();

	public boolean isF1count();

	public boolean isF1min();

	public boolean isF1standardDeviation();

	public boolean isF1sum();

	public boolean isF1max();

	public boolean isF1median();

	public boolean isF1average();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * CubeSummaryFunctionLookup myLookup = CubeSummaryFunctionLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		/**
		 * Public and not final, so it stays null until initialize() runs and any caller can
		 * reassign it.
		 */
		public CubeSummaryFunctionLookup F_1COUNT;

		public CubeSummaryFunctionLookup F_1MIN;

		public CubeSummaryFunctionLookup F_1STANDARD_DEVIATION;

		public CubeSummaryFunctionLookup F_1SUM;

		public CubeSummaryFunctionLookup F_1MAX;

		public CubeSummaryFunctionLookup F_1MEDIAN;

		public CubeSummaryFunctionLookup F_1AVERAGE;

		public void initialize() {
			// The cast is checked at run time, so a helper result of another type throws
			// ClassCastException here and leaves the fields after this one unassigned.
			F_1COUNT = (CubeSummaryFunctionLookup) LookupHelper.getLookupInstance(CubeSummaryFunctionLookup.class, "F1CT");
			F_1MIN = (CubeSummaryFunctionLookup) LookupHelper.getLookupInstance(CubeSummaryFunctionLookup.class, "F1MN");
			F_1STANDARD_DEVIATION = (CubeSummaryFunctionLookup) LookupHelper.getLookupInstance(CubeSummaryFunctionLookup.class, "F1SD");
			F_1SUM = (CubeSummaryFunctionLookup) LookupHelper.getLookupInstance(CubeSummaryFunctionLookup.class, "F1SM");
			F_1MAX = (CubeSummaryFunctionLookup) LookupHelper.getLookupInstance(CubeSummaryFunctionLookup.class, "F1MX");
			F_1MEDIAN = (CubeSummaryFunctionLookup) LookupHelper.getLookupInstance(CubeSummaryFunctionLookup.class, "F1MD");
			F_1AVERAGE = (CubeSummaryFunctionLookup) LookupHelper.getLookupInstance(CubeSummaryFunctionLookup.class, "F1AV");
		}
	}
}
