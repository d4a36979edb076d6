/*
 * Sits below ProgramLocation_Impl and ProgramLocation_Per in the class chain and adds the entity's
 * typed methods on top of AbstractBusinessEntity. Calling any of these methods on an object whose
 * class does not override it fails at run time, not at compile time.
 */
package com.norritec.base.domain.common.programLocation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the program location entity: every accessor throws UnsupportedOperationException until ProgramLocation_Per, the
 * persistent class, overrides it.
 */
public abstract class ProgramLocation_Gen extends AbstractBusinessEntity<ProgramLocation> {

	protected ProgramLocation thisEntity() {
		// The cast succeeds only in subclasses that implement ProgramLocation, as
		// ProgramLocation_Per does; this class does not, so on any other subclass the cast throws
		// ClassCastException.
		return (ProgramLocation) this;
	}

	public ProgramLocation_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getUrlPath() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramLocation_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(ProgramLocation_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * ProgramLocation_Per overrides this generic overload and routes it to setDTOEtc.
	 */
	public void setDTO(DataTransferObject<ProgramLocation> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
