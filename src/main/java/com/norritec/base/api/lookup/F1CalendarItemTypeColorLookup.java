/*
 * Declares the lookup for calendar item type colors: four is-checks, each implemented in the
 * generated class as an equals comparison with one of four constants fetched in initialize. The
 * checks compare against the constant objects rather than the code strings, so these assignments
 * alone link each check to its code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface F1CalendarItemTypeColorLookup extends Lookup {

	public static Constants constants = new Constants();

	public boolean isPink();

	public boolean isLightSkyBlue();

	public boolean isGold();

	public boolean isPaleGreen();

	public class Constants {

		public F1CalendarItemTypeColorLookup PINK;

		public F1CalendarItemTypeColorLookup LIGHT_SKY_BLUE;

		public F1CalendarItemTypeColorLookup GOLD;

		public F1CalendarItemTypeColorLookup PALE_GREEN;

		public void initialize() {
			PINK = LookupHelper.getLookupInstance(F1CalendarItemTypeColorLookup.class, "RD  ");
			LIGHT_SKY_BLUE = LookupHelper.getLookupInstance(F1CalendarItemTypeColorLookup.class, "BL  ");
			GOLD = LookupHelper.getLookupInstance(F1CalendarItemTypeColorLookup.class, "GL  ");
			PALE_GREEN = LookupHelper.getLookupInstance(F1CalendarItemTypeColorLookup.class, "GR  ");
		}
	}
}
