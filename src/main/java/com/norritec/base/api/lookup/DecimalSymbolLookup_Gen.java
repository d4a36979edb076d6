package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Used to specify whether Period or Comma is used for the decimal separator when rendering numbers with a fractional portion, i.e. 20,00 /20.00. 
 */
public class DecimalSymbolLookup_Gen extends AbstractRootLookup implements DecimalSymbolLookup {
	/**
	 * Fixed at 1 and reported by getFieldSize. It is unrelated to the 30-character blank padding
	 * of fieldName.
	 */
	private static final int FIELD_SIZE = 
		1
	;

	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DecimalSymbolLookup getLookup() {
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
		return "DECIMAL_SYMBOL                ";
	}

	/**
	 * Returns the size of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this lookup is "Comma". Comma
	 */
	public boolean isComma() {
		// Checks only COMMA. PERIOD is tested separately by isPeriod.
		return equals(DecimalSymbolLookup.constants.COMMA);
	}

	/**
	 * Returns true if this lookup is "Period". Period
	 */
	public boolean isPeriod() {
		return equals(DecimalSymbolLookup.constants.PERIOD);
	}
}
