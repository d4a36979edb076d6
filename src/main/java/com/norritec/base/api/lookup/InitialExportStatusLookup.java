package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Start and completion states, stored as codes. The constants stay null until initialize() runs.
 */
public interface InitialExportStatusLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Started
	 * 
	 * @return True if this lookup is Started
	 */
	public boolean isStarted();

	/**
	 * Returns true if this lookup is Completed
	 * 
	 * @return True if this lookup is Completed
	 */
	public boolean isCompleted();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InitialExportStatusLookup STARTED;
		public InitialExportStatusLookup COMPLETED;

		/** Initializes the lookup constants. */
		public void initialize() {
			// Both codes are four characters, the same width as the other lookup codes here.
			STARTED = LookupHelper.getLookupInstance(
				InitialExportStatusLookup.class, "F1ST");
			COMPLETED = LookupHelper.getLookupInstance(
				InitialExportStatusLookup.class, "F1CO");
		}
	}
}
