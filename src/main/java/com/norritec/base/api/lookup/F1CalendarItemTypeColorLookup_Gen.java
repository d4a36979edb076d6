package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class F1CalendarItemTypeColorLookup_Gen extends AbstractComponentLookup<F1CalendarItemTypeColorLookup> {

	/**
	 * Constructs a F1 Calendar Item Type Color instance.
	 */
	public F1CalendarItemTypeColorLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field F1 Calendar Item Type Color.
	 */
	@Override
	public String fieldName() {
		return "F1_CAL_ITEM_TYP_CLR           ";
	}

	public boolean isPink() {
		return getLookup().equals(F1CalendarItemTypeColorLookup.constants.PINK);
	}

	public boolean isLightSkyBlue() {
		return getLookup().equals(F1CalendarItemTypeColorLookup.constants.LIGHT_SKY_BLUE);
	}

	public boolean isGold() {
		return getLookup().equals(F1CalendarItemTypeColorLookup.constants.GOLD);
	}

	public boolean isPaleGreen() {
		return getLookup().equals(F1CalendarItemTypeColorLookup.constants.PALE_GREEN);
	}

}
