package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This constitutes all the buttons that would appear on a device.
 * 
 *  Once collection task has been completed only then this action buttons appear on device.
*/
public interface F1MdtThemeFlgLookup extends Lookup {
	/**
	Constant holder for the Mobile device theme flag lookup values
	*/
	public static final F1MdtThemeFlgLookup.Constants constants = new F1MdtThemeFlgLookup.Constants ();

	/**
	 * Declared F down to D, then A, B and C. The order carries no meaning, and each check tests
	 * one letter only.
	 */
	public boolean isMdtThemeF ();
	public boolean isMdtThemeE ();
	public boolean isMdtThemeD ();
	public boolean isMdtThemeA ();
	public boolean isMdtThemeB ();
	public boolean isMdtThemeC ();


	/**
	Mobile device theme flag lookup values.
	*/
	static class Constants {
		/**
		On Device if the user selects the F option then system will display the F flow on the device.
		*/
		public F1MdtThemeFlgLookup MDT_THEME_F;
		/**
		On Device if the user selects the E option then system will display the E flow on the device.
		*/
		public F1MdtThemeFlgLookup MDT_THEME_E;
		/**
		On Device if the user selects the D option then system will display the D flow on the device.
		*/
		public F1MdtThemeFlgLookup MDT_THEME_D;
		/**
		On Device if the user selects the A option then system will display the A flow on the device.
		*/
		public F1MdtThemeFlgLookup MDT_THEME_A;
		/**
		On Device if the user selects the B option then system will display the B flow on the device.
		*/
		public F1MdtThemeFlgLookup MDT_THEME_B;
		/**
		On Device if the user selects the C option then system will display the C flow on the device.
		*/
		public F1MdtThemeFlgLookup MDT_THEME_C;
		
		/**
		 * Single-letter codes are padded with three trailing spaces to the 4-character length of
		 * the other codes, so "A   " is 'A' plus three spaces. Keep the padding, since "A" and "A
		 * " are different strings. The assignment order has no effect.
		 */
		public void initialize () {
			MDT_THEME_F = LookupHelper.getLookupInstance (F1MdtThemeFlgLookup.class,
				"F   ");
			MDT_THEME_E = LookupHelper.getLookupInstance (F1MdtThemeFlgLookup.class,
				"E   ");
			MDT_THEME_D = LookupHelper.getLookupInstance (F1MdtThemeFlgLookup.class,
				"D   ");
			MDT_THEME_A = LookupHelper.getLookupInstance (F1MdtThemeFlgLookup.class,
				"A   ");
			MDT_THEME_B = LookupHelper.getLookupInstance (F1MdtThemeFlgLookup.class,
				"B   ");
			MDT_THEME_C = LookupHelper.getLookupInstance (F1MdtThemeFlgLookup.class,
				"C   ");
		}
	}
}
