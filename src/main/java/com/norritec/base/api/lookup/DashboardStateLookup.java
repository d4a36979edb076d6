package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* Status of the Dashboard.
*/
public interface DashboardStateLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	DashboardStateLookup.Constants constants = new DashboardStateLookup.Constants();

	public boolean isOpen();

	public boolean isClosed();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * DashboardStateLookup myLookup = DashboardStateLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		/**
		 * Null until initialize() assigns it.
		 */
		public DashboardStateLookup OPEN;

		public DashboardStateLookup CLOSED;

		public void initialize() {
			// F1DO here is a different lookup from the F1DO in
			// CustomStyleSheetFeatureOptionTypeLookup, because the class argument differs.
			OPEN = (DashboardStateLookup) LookupHelper.getLookupInstance(DashboardStateLookup.class, "F1DO");
			CLOSED = (DashboardStateLookup) LookupHelper.getLookupInstance(DashboardStateLookup.class, "F1DC");
		}
	}
}
