/*
 * Abstract base of the lookup field entity that fixes the accessor signatures: id, custom flag,
 * customization owner, property name, the owned list of values, DTO transfer and delete. Only
 * thisEntity has a body. Every other method here throws UnsupportedOperationException, so a
 * concrete subclass must override each one that callers use. LookupField_Impl builds its value
 * queries on getId and getLookups.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the entity. Every persistence accessor here throws UnsupportedOperationException until a subclass overrides it.
 */
public abstract class LookupField_Gen extends AbstractBusinessEntity<LookupField> {

	/**
	 * The cast holds only for a subclass that also implements LookupField, as LookupField_Impl
	 * does; otherwise it throws ClassCastException.
	 */
	protected LookupField thisEntity() {
		return (LookupField) this;
	}

	public LookupField_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Bool getIsCustom() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getObjectPropertyName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public LookupFieldLookups getLookups() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public LookupField_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Of the two overloads, a call whose argument is statically a LookupField_DTO binds to this
	 * one, and any other DataTransferObject binds to the next.
	 */
	public void setDTO(LookupField_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<LookupField> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
