/*
 * Declares the two color-option class values, single combination and series, with a Constants
 * holder that resolves both through LookupHelper only when initialize() is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ColorOptionClassLookup extends Lookup {

	public static final ColorOptionClassLookup.Constants constants = new ColorOptionClassLookup.Constants();

	public boolean isSingleCombination();

	public boolean isSeries();

	static class Constants {

		public ColorOptionClassLookup SINGLE_COMBINATION;

		public ColorOptionClassLookup SERIES;

		public void initialize() {
			SINGLE_COMBINATION = LookupHelper.getLookupInstance(ColorOptionClassLookup.class, "F1SC");
			SERIES = LookupHelper.getLookupInstance(ColorOptionClassLookup.class, "F1SE");
		}
	}
}
