package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain of values that determine what extended data types are valid in a flex field.   
 */
public class ExtendedDataTypeLookup_Gen extends AbstractRootLookup implements ExtendedDataTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected ExtendedDataTypeLookup getLookup() {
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
		return "EXT_DATA_TYPE_FLG             ";
	}

	/**
	 * Returns true if this lookup is "Flag". Flag 
	 */
	public boolean isFlag() {
		return equals(ExtendedDataTypeLookup.constants.FLAG);
	}

	/**
	 * Returns true if this lookup is "Duration". Duration
	 */
	public boolean isDuration() {
		return equals(ExtendedDataTypeLookup.constants.DURATION);
	}

	/**
	 * Returns true if this lookup is "Day of Month". Day of Month 
	 */
	public boolean isDayofMonth() {
		// The method name and the constant both keep the joined "Dayof"/DAYOF_MONTH spelling, so
		// search for that form.
		return equals(ExtendedDataTypeLookup.constants.DAYOF_MONTH);
	}

	/**
	 * Returns true if this lookup is "Month of Year". Month of Year 
	 */
	public boolean isMonthofYear() {
		// Also spelled as joined, with MONTHOF_YEAR matching isMonthofYear.
		return equals(ExtendedDataTypeLookup.constants.MONTHOF_YEAR);
	}

	/**
	 * Returns true if this lookup is "Currency Source". Currency Source 
	 */
	public boolean isCurrencySource() {
		return equals(ExtendedDataTypeLookup.constants.CURRENCY_SOURCE);
	}

	/**
	 * Returns true if this lookup is "Switch". Switch
	 */
	public boolean isSwitch() {
		// SWITCH and FLAG are separate constants, and each method checks only its own.
		return equals(ExtendedDataTypeLookup.constants.SWITCH);
	}

	/**
	 * Returns true if this lookup is "Money". Money 
	 */
	public boolean isMoney() {
		return equals(ExtendedDataTypeLookup.constants.MONEY);
	}
}
