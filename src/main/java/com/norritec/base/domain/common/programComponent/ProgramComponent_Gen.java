/*
 * Abstract base implementation for the program component entity, built on AbstractBusinessEntity.
 * Each accessor, both setDTO overloads and delete throw UnsupportedOperationException, so a
 * subclass must override every method it needs. getServicePrograms, fetchNavigationKeys and
 * fetchUnspecifiedDefaultProgramVariables are abstract and must be implemented by any concrete
 * subclass.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DevelopmentStatusLookup;
import com.norritec.base.api.lookup.ProgramComponentTypeLookup;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.programLocation.ProgramLocation;
import com.norritec.base.domain.common.template.Template;
import com.norritec.base.domain.common.template.TemplateVariable;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

abstract public class ProgramComponent_Gen extends AbstractBusinessEntity<ProgramComponent> {

	/**
	 * Casts without checking, so it works only when the concrete subclass also implements
	 * ProgramComponent; otherwise it throws ClassCastException.
	 */
	protected ProgramComponent thisEntity() {
		return (ProgramComponent) this;
	}

	public ProgramComponent_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getProgramComponentName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DevelopmentStatusLookup getDevelopmentStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getLongComments() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getShortComments() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponentTypeLookup getProgramComponentType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getUserExitProgram() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Template getTemplate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramLocation getLocation() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Table_Id getTableId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Table fetchTable() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload taking ProgramComponent_DTO; the generic setDTO(DataTransferObject) override
	 * further down is a separate method, and each must be overridden on its own.
	 */
	public void setDTO(ProgramComponent_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The covariant return type narrows the superclass method to ProgramComponent_DTO, matching
	 * the interface's getDTO.
	 */
	@Override
	public ProgramComponent_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponentSqlStatements getSqlStatements() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponentProgramModules getProgramModules() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponentTabMetaDatas getTabMetaDatas() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponentProgramVariables getProgramVariables() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ProgramComponentSections getSections() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Unlike the accessors above, these three have no default body, so the compiler forces every
	 * concrete subclass to supply them.
	 */
	public abstract List<MetaDataServiceProgram> getServicePrograms();

	public abstract List<MetaDataUserInterfaceReference> fetchNavigationKeys();

	public abstract List<TemplateVariable> fetchUnspecifiedDefaultProgramVariables();

	/**
	 * Overrides the AbstractBusinessEntity signature; a call that resolves to this overload does
	 * not reach setDTO(ProgramComponent_DTO) unless a subclass routes it there.
	 */
	@Override
	public void setDTO(DataTransferObject<ProgramComponent> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws like the accessors, so deletion fails unless a subclass overrides it.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
