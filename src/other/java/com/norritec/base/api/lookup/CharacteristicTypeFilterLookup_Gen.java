package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Values that designate if no characteristic type filter applies (Not Applicable), or if a specific
 * characteristic type is being filtered (Specific Characteristic Type).
 * @Generated
 */
public class CharacteristicTypeFilterLookup_Gen extends AbstractRootLookup implements CharacteristicTypeFilterLookup {
	/**
	 * Constructor
	 */
	public CharacteristicTypeFilterLookup_Gen() {
	}
	
	@Deprecated
	protected CharacteristicTypeFilterLookup getLookup() {
		return this;
	}
	

	/**
	 * Returns the name of the field that corresponds to this lookup type.
	 */
	@Override
	public String fieldName() {
		return "TD_CHAR_FILTER_FLG            "; // Underlying field name
	}

	/**
	 * Predicate for the 'NOT_APPLICABLE' lookup value.
	 */
	@Override
	public boolean isNotApplicable() {
		return this.equals(CharacteristicTypeFilterLookup.constants.NOT_APPLICABLE);
	}

	/**
	 * Predicate for the 'SPECIFIC_CHARACTERISTIC_TYPE' lookup value.
	 */
	@Override
	public boolean isSpecificCharacteristicType() {
		return this.equals(CharacteristicTypeFilterLookup.constants.SPECIFIC_CHARACTERISTIC_TYPE);
	}
}
