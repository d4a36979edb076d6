package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain of values indicating which date and time format is used in working with date and time fields.   
 */
public class DateTimeFormatLookup_Gen extends AbstractRootLookup implements DateTimeFormatLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DateTimeFormatLookup getLookup() {
		// Returns this instance, since the lookup object is its own lookup value.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "DTTM_FORMAT_FLG               ";
	}

	/**
	 * Returns true if this lookup is "XSD". XSD Format 
	 */
	public boolean isXsd() {
		// Checks only XSD. OUAF is tested separately by isOuaf.
		return equals(DateTimeFormatLookup.constants.XSD);
	}

	/**
	 * Returns true if this lookup is "OUAF". OUAF Format
	 */
	public boolean isOuaf() {
		return equals(DateTimeFormatLookup.constants.OUAF);
	}
}
