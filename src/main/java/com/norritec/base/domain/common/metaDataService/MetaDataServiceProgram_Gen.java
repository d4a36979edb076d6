/*
 * Abstract base of the program entity's class chain: MetaDataServiceProgram_Impl extends it, and
 * MetaDataServiceProgram_Per extends that. MetaDataServiceProgram_Per overrides getId, both fetch
 * methods, getDTO, the DataTransferObject form of setDTO, getOwningLists and delete.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base of the meta data service program entity: every accessor throws UnsupportedOperationException until MetaDataServiceProgram_Per, the
 * persistent class, overrides it.
 */
public abstract class MetaDataServiceProgram_Gen extends AbstractBusinessEntity<MetaDataServiceProgram> {

	/**
	 * The cast holds only for a subclass that implements MetaDataServiceProgram, as
	 * MetaDataServiceProgram_Per does; otherwise it throws ClassCastException.
	 */
	protected MetaDataServiceProgram thisEntity() {
		return (MetaDataServiceProgram) this;
	}

	public MetaDataServiceProgram_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MetaDataService fetchIdService() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponent fetchIdProgramComponent() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MetaDataServiceProgram_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(MetaDataServiceProgram_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overridden in MetaDataServiceProgram_Per, which passes the DTO on to setDTOEtc.
	 */
	public void setDTO(DataTransferObject<MetaDataServiceProgram> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * MetaDataServiceProgram_Per answers with the owning service's programs list.
	 */
	public List<SimpleEntityList<MetaDataServiceProgram>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
