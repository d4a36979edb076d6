package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @Generated
 */
public abstract class ChangeTypeLookup_Gen extends AbstractRootLookup implements ChangeTypeLookup {
	private static final int FIELD_SIZE = 1;

	/**
	 * Constructor
	 */
	public ChangeTypeLookup_Gen() {
	}
	
	@Deprecated
	protected ChangeTypeLookup getLookup() {
		return this;
	}
	

	/**
	 * Returns the name of the field that corresponds to this lookup type.
	 */
	@Override
	public String fieldName() {
		return "CHANGE_TYPE_FLG               "; // Underlying field name
	}

	/**
	 * Returns the field size for a lookup field.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Predicate for the 'DELETE' lookup value.
	 */
	@Override
	public boolean isDelete() {
		return this.equals(ChangeTypeLookup.constants.DELETE);
	}

	/**
	 * Predicate for the 'UPDATE_OR_INSERT' lookup value.
	 */
	@Override
	public boolean isUpdateOrInsert() {
		return this.equals(ChangeTypeLookup.constants.UPDATE_OR_INSERT);
	}
}
