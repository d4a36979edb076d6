package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* List of Dashboard position.
*/
public interface DashboardLocationLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	DashboardLocationLookup.Constants constants = new DashboardLocationLookup.Constants();

	public boolean isLeft();

	public boolean isRight();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * DashboardLocationLookup myLookup = DashboardLocationLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		/**
		 * Exactly two positions. Any other stored value makes both isLeft() and isRight() false.
		 */
		public DashboardLocationLookup LEFT;

		public DashboardLocationLookup RIGHT;

		/**
		 * Fills LEFT and RIGHT. Both stay null, and both checks return false, until this runs.
		 */
		public void initialize() {
			LEFT = (DashboardLocationLookup) LookupHelper.getLookupInstance(DashboardLocationLookup.class, "F1DL");
			RIGHT = (DashboardLocationLookup) LookupHelper.getLookupInstance(DashboardLocationLookup.class, "F1DR");
		}
	}
}
