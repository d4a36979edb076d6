/*
 * Supplies the accessors of the navigation key entity as placeholders that throw, giving the
 * persistent subclass methods to override. The business class extends this one and adds its own
 * methods, and the persistent class below it provides the stored values.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.UrlLocationLookup;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the meta data user interface reference entity: every accessor throws UnsupportedOperationException until MetaDataUserInterfaceReference_Per, the
 * persistent class, overrides it.
 */
public abstract class MetaDataUserInterfaceReference_Gen extends AbstractBusinessEntity<MetaDataUserInterfaceReference> {

	/**
	 * The cast succeeds only on a subclass that implements MetaDataUserInterfaceReference; this
	 * class does not implement it.
	 */
	protected MetaDataUserInterfaceReference thisEntity() {
		return (MetaDataUserInterfaceReference) this;
	}

	/**
	 * getId through getDTO stand in for the interface accessors; each throws unless a subclass
	 * overrides it.
	 */
	public MetaDataUserInterfaceReference_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public UrlLocationLookup getUrlLocation() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getOverrideUrl() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponent_Id getProgramComponentId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponent fetchProgramComponent() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getOpenWindowOptions() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference_Id getOverriddenNavigationKeyId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference fetchOverriddenNavigationKey() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MetaDataUserInterfaceReference_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload for the concrete transfer object type; Java picks it over the next one when the
	 * argument's static type is MetaDataUserInterfaceReference_DTO.
	 */
	public void setDTO(MetaDataUserInterfaceReference_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<MetaDataUserInterfaceReference> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden in the persistent class to call executeDelete.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
