package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @Generated
 */
public class CharacteristicTypeLookup_Gen extends AbstractRootLookup implements CharacteristicTypeLookup {
	/**
	 * Constructor
	 */
	public CharacteristicTypeLookup_Gen() {
	}
	
	@Deprecated
	protected CharacteristicTypeLookup getLookup() {
		return this;
	}
	

	/**
	 * Returns the name of the field that corresponds to this lookup type.
	 */
	@Override
	public String fieldName() {
		return "CHAR_TYPE_FLG                 "; // Underlying field name
	}

	/**
	 * Predicate for the 'FILE_LOCATION_VALUE' lookup value.
	 */
	@Override
	public boolean isFileLocationValue() {
		return this.equals(CharacteristicTypeLookup.constants.FILE_LOCATION_VALUE);
	}

	/**
	 * Predicate for the 'PREDEFINED_VALUE' lookup value.
	 */
	@Override
	public boolean isPredefinedValue() {
		return this.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE);
	}

	/**
	 * Predicate for the 'FOREIGN_KEY_VALUE' lookup value.
	 */
	@Override
	public boolean isForeignKeyValue() {
		return this.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE);
	}

	/**
	 * Predicate for the 'ADHOC_VALUE' lookup value.
	 */
	@Override
	public boolean isAdhocValue() {
		return this.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE);
	}
}
