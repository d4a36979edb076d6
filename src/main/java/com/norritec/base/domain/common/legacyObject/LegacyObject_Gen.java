/*
 * Base class for the legacy-object entity. Every accessor, getDTO, both setDTO overloads and
 * delete throw UnsupportedOperationException, so a subclass has to supply the working
 * implementations. thisEntity casts this to the LegacyObject interface, which succeeds only when
 * the concrete subclass implements it.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.LegacyObjCategoryLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Holds an implementation of the logic of the LEGACY-OBJECTS business entity.
 */
public abstract class LegacyObject_Gen extends AbstractBusinessEntity<LegacyObject> {

	/**
	 * Returns this typed as LegacyObject, so subclass code can pass itself where the interface is
	 * required; a subclass that does not implement LegacyObject gets a ClassCastException.
	 */
	protected LegacyObject thisEntity() {
		return (LegacyObject) this;
	}

	// Standard Fields

	public LegacyObject_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMaintenanceObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPkVal5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getReleaseVersion() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public LegacyObjCategoryLookup getLegacyObjCategory() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getReferenceName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload resolution picks this typed setDTO for a caller holding a LegacyObject_DTO and the
	 * generic one below for a DataTransferObject, so both need overriding.
	 */
	public void setDTO(LegacyObject_DTO _dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Narrows the return type to LegacyObject_DTO, matching the declaration in the LegacyObject
	 * interface.
	 */
	@Override
	public LegacyObject_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<LegacyObject> _dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
