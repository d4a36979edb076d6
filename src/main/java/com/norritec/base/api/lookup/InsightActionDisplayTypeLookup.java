package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * There is only one display type, BUTTON, with code F1BT. It stays null until initialize() runs.
 */
public interface InsightActionDisplayTypeLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Button
	 * 
	 * @return True if this lookup is Button
	 */
	public boolean isButton();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InsightActionDisplayTypeLookup BUTTON;

		/** Initializes the lookup constants. */
		public void initialize() {
			BUTTON = LookupHelper.getLookupInstance(
				InsightActionDisplayTypeLookup.class, "F1BT");
		}
	}
}
