package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* Reference the owner of a configuration object.
*/
public interface CustomizationOwnerLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	CustomizationOwnerLookup.Constants constants = new CustomizationOwnerLookup.Constants();

	public boolean isCm();

	public boolean isBase();

	public boolean isUm();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * CustomizationOwnerLookup myLookup = CustomizationOwnerLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		public CustomizationOwnerLookup CM;

		public CustomizationOwnerLookup BASE;

		public CustomizationOwnerLookup UM;

		public void initialize() {
			// Two-letter codes are padded with two blanks to the four-character width. CM without
			// the blanks would be a different string.
			CM = (CustomizationOwnerLookup) LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "CM  ");
			// BASE uses the code F1, which is not spelled like its field name.
			BASE = (CustomizationOwnerLookup) LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "F1  ");
			UM = (CustomizationOwnerLookup) LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "UM  ");
		}
	}
}
