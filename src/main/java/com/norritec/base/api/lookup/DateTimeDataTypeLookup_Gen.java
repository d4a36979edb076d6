package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A domain of values indicating the possible date and time data types.   
 */
public class DateTimeDataTypeLookup_Gen extends AbstractRootLookup implements DateTimeDataTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DateTimeDataTypeLookup getLookup() {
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
		return "DTTM_DATA_TY_FLG              ";
	}

	/**
	 * Returns true if this lookup is "Standard Time". Standard Time 
	 */
	public boolean isLocalStandardTime() {
		// The method and constant say local standard time while the description says "Standard
		// Time". Only LOCAL_STANDARD_TIME is checked.
		return equals(DateTimeDataTypeLookup.constants.LOCAL_STANDARD_TIME);
	}

	/**
	 * Returns true if this lookup is "Legal Time". Legal Time 
	 */
	public boolean isLocalLegalTime() {
		return equals(DateTimeDataTypeLookup.constants.LOCAL_LEGAL_TIME);
	}
}
