/*
 * Abstract base for the entity implementation in which every accessor for id, value, type, DTO and
 * owning lists throws UnsupportedOperationException. CubeViewLogParameter_Per supplies the working
 * bodies for getId, the getters, getDTO, the generic setDTO and getOwningLists. A call that
 * reaches one of these bodies means the running object lacks that override.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings( { "unused" })
public abstract class CubeViewLogParameter_Gen extends AbstractBusinessEntity<CubeViewLogParameter> {

	// Casts this to the entity interface; it succeeds only in subclasses that implement
	// CubeViewLogParameter, such as CubeViewLogParameter_Per, since this class does not.
	protected CubeViewLogParameter thisEntity() {
		return (CubeViewLogParameter) this;
	}

	public CubeViewLogParameter_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMessageParameterValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MessageParameterTypeLookup getMessageParameterType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(CubeViewLogParameter_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CubeViewLogParameter_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// CubeViewLogParameter_Per replaces this with a call to setDTOEtc.
	public void setDTO(DataTransferObject<CubeViewLogParameter> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<CubeViewLogParameter>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
