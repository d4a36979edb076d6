package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class ExtendedDataTypeLookup_Gen extends AbstractComponentLookup<ExtendedDataTypeLookup> {

	/**
	 * Constructs a Extended Data Type instance.
	 */
	public ExtendedDataTypeLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field Extended Data Type.
	 */
	@Override
	public String fieldName() {
		return "EXT_DATA_TYPE_FLG             ";
	}

	public boolean isMonthofYear() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.MONTHOF_YEAR);
	}

	public boolean isSwitch() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.SWITCH);
	}

	public boolean isUri() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.URI);
	}

	public boolean isDuration() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.DURATION);
	}

	public boolean isCurrencySource() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.CURRENCY_SOURCE);
	}

	public boolean isDayofMonth() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.DAYOF_MONTH);
	}

	public boolean isFlag() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.FLAG);
	}

	public boolean isMoney() {
		return getLookup().equals(ExtendedDataTypeLookup.constants.MONEY);
	}

}
