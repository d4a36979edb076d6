/*
 * Carries a search object's editable values between services and the entity, including its
 * references and the title text for its language row. String setters pass each value through
 * modifyVarCharString with a maximum length. Reference setters store ids, and each fetch method
 * turns a stored id into its entity. SearchObject_Language.setDTO reads the two titles from here
 * when it fills a language row.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the searchObject values between a service and the entity.
 */
public class SearchObject_DTO extends AbstractDataTransferObject<SearchObject> implements Versioned {

	private long version;
	/**
	 * Starts as the lookup instance for the empty code rather than null, just as the string fields
	 * start empty.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private String serviceName = "";
	/**
	 * Reference fields start null, and the fetch methods treat both null and the blank id as no
	 * reference.
	 */
	private com.norritec.base.domain.database.table.Table_Id tableId;
	private com.norritec.base.domain.common.programComponent.ProgramComponent_Id gridProgramComponentId;
	private com.norritec.base.domain.common.programComponent.ProgramComponent_Id programComponentId;
	private com.norritec.base.domain.common.programComponent.ProgramComponent_Id uiProgramComponentId;
	private String languageTitle = "";
	private String languageOverrideTitle = "";

	@Override
	public String entityName() {
		return "searchObject";
	}

	@Override
	public SearchObject_Id getId() {
		return (SearchObject_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String value) {
		// Passes the property name and a limit of 8 to the base class's modifyVarCharString, whose
		// result is stored. The title setters do the same with a limit of 64.
		this.serviceName = modifyVarCharString("serviceName", value, 8);
	}

	public com.norritec.base.domain.database.table.Table_Id getTableId() {
		return tableId;
	}

	public void setTableId(com.norritec.base.domain.database.table.Table_Id value) {
		this.tableId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.database.table.Table fetchTable() {
		com.norritec.base.domain.database.table.Table_Id id = getTableId();
		// Checks for null first so isNull is only called on a real id. A blank id yields null
		// without loading anything.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getGridProgramComponentId() {
		return gridProgramComponentId;
	}

	/**
	 * The grid, program and UI program-component references are kept apart, each with its own
	 * getter, setter and fetch method.
	 */
	public void setGridProgramComponentId(com.norritec.base.domain.common.programComponent.ProgramComponent_Id value) {
		this.gridProgramComponentId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchGridProgramComponent() {
		com.norritec.base.domain.common.programComponent.ProgramComponent_Id id = getGridProgramComponentId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getProgramComponentId() {
		return programComponentId;
	}

	public void setProgramComponentId(com.norritec.base.domain.common.programComponent.ProgramComponent_Id value) {
		this.programComponentId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchProgramComponent() {
		com.norritec.base.domain.common.programComponent.ProgramComponent_Id id = getProgramComponentId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getUiProgramComponentId() {
		return uiProgramComponentId;
	}

	public void setUiProgramComponentId(com.norritec.base.domain.common.programComponent.ProgramComponent_Id value) {
		this.uiProgramComponentId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchUiProgramComponent() {
		com.norritec.base.domain.common.programComponent.ProgramComponent_Id id = getUiProgramComponentId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getLanguageTitle() {
		return languageTitle;
	}

	public void setLanguageTitle(String value) {
		// SearchObject_Language.setDTO reads this value as the title of the language row.
		this.languageTitle = modifyVarCharString("languageTitle", value, 64);
	}

	public String getLanguageOverrideTitle() {
		return languageOverrideTitle;
	}

	public void setLanguageOverrideTitle(String value) {
		// SearchObject_Language.setDTO reads this value as the language row's override title.
		this.languageOverrideTitle = modifyVarCharString("languageOverrideTitle", value, 64);
	}

	@Override
	public SearchObject newEntity() {
		// The base class's abstractNewEntity builds the entity from this DTO.
		return abstractNewEntity();
	}
}
