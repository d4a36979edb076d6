/*
 * Wraps one flag field, returning its space-padded name and offering seven checks that each test
 * the current value from getLookup() for equality with one field of the shared
 * CubeSummaryFunctionLookup constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CubeSummaryFunctionLookup_Gen extends AbstractComponentLookup<CubeSummaryFunctionLookup> {
	public String fieldName() {
		return "CUBE_SUMMARY_FUNCTION_FLG     ";
	}

	public boolean isF1count() {
		// While initialize() has not run, F_1COUNT is null, and equals on a non-null value returns
		// false for null, so this check reads false.
		return getLookup().equals(CubeSummaryFunctionLookup.constants.F_1COUNT);
	}

	public boolean isF1min() {
		return getLookup().equals(CubeSummaryFunctionLookup.constants.F_1MIN);
	}

	public boolean isF1standardDeviation() {
		return getLookup().equals(CubeSummaryFunctionLookup.constants.F_1STANDARD_DEVIATION);
	}

	public boolean isF1sum() {
		return getLookup().equals(CubeSummaryFunctionLookup.constants.F_1SUM);
	}

	public boolean isF1max() {
		return getLookup().equals(CubeSummaryFunctionLookup.constants.F_1MAX);
	}

	public boolean isF1median() {
		return getLookup().equals(CubeSummaryFunctionLookup.constants.F_1MEDIAN);
	}

	public boolean isF1average() {
		return getLookup().equals(CubeSummaryFunctionLookup.constants.F_1AVERAGE);
	}

}
