package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * No constants are declared, so initialize() has nothing to assign.
 */
public interface InsightClassLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();



	/** This class contains the lookup constants for this lookup. */
	public static class Constants {



		/** Initializes the lookup constants. */
		public void initialize() {
		}
	}
}
