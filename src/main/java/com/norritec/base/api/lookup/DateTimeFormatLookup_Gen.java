/*
 * Reports whether the lookup value equals the OUAF or the XSD constant, and names the field
 * holding it, padding included.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DateTimeFormatLookup_Gen extends AbstractComponentLookup<DateTimeFormatLookup> {

	@Override
	public String fieldName() {
		return "DTTM_FORMAT_FLG               ";
	}

	public boolean isOuaf() {
		// Both checks return false while the constants are still null.
		return getLookup().equals(DateTimeFormatLookup.constants.OUAF);
	}

	public boolean isXsd() {
		return getLookup().equals(DateTimeFormatLookup.constants.XSD);
	}

}
