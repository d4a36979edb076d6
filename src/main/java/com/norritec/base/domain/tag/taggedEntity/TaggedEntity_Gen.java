/*
 * Declares the entity's getters, DTO conversion and delete as stubs that throw
 * UnsupportedOperationException, leaving the real behavior to subclasses. TaggedEntity_Impl
 * supplies the two abstract methods, taking the customization owner from the id and building the
 * key list from the five primary key getters. TaggedEntity_Per, which extends Impl, overrides the
 * throwing stubs with field-backed versions. So Impl's key list works only once Per has replaced
 * those getters.
 */
package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated class for entity TaggedEntity
 */

@SuppressWarnings({"UnusedDeclaration", "UnnecessaryInterfaceModifier"})
public abstract class TaggedEntity_Gen extends AbstractBusinessEntity<TaggedEntity> {

	// The cast succeeds only for a subclass that also implements TaggedEntity, as TaggedEntity_Per
	// does; otherwise it throws ClassCastException.
	protected TaggedEntity thisEntity() {return (TaggedEntity) this;}

	public TaggedEntity_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getReferenceName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * @see DataTransferObject#setDTO
	 * @param lowestDto Subclass DTO containing the information to set on this entity
	 */
	public void setDTO(TaggedEntity_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");	
	}

	/**
	 * @return DTO representing this entity
	 * @see DataTransferObject#getDTO()
	 */
	@Override
	public TaggedEntity_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public abstract CustomizationOwnerLookup getCustomizationOwner();

	// TaggedEntity_Impl implements this as the five primary key values in order 1 to 5.
	public abstract List<String> getPkValsList();

	@Override
	public void setDTO(DataTransferObject<TaggedEntity> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
