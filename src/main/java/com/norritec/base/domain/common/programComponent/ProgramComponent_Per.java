/*
 * Persistent program component that holds its column values and keeps the template and location
 * references both as an id and as a loaded entity. Every getter calls verifyFreshState first,
 * while setters do not. setAbstractDTOValues is the path by which a DTO's values reach the fields.
 * It may first snapshot the old state as a DTO, lets the base class handle the id, then, when the
 * persistence strategy says so, copies id, name, template, location and version from the DTO. The
 * table reference differs: it is held only as an id and loaded lazily by fetchTable.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DevelopmentStatusLookup;
import com.norritec.base.api.lookup.ProgramComponentTypeLookup;
import com.norritec.base.domain.common.programLocation.ProgramLocation;
import com.norritec.base.domain.common.programLocation.ProgramLocation_Id;
import com.norritec.base.domain.common.template.Template;
import com.norritec.base.domain.common.template.Template_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

/**
 * Persistent program component: the key in the id; programComponentName, developmentStatus,
 * longComments, shortComments, programComponentType, userExitProgram, customizationOwner, template,
 * location, table and the version.
 */
public class ProgramComponent_Per extends ProgramComponent_Impl implements ProgramComponent, FrameworkBusinessEntity<ProgramComponent> {

	private String programComponentName;

	private DevelopmentStatusLookup developmentStatus;

	private String longComments;

	private String shortComments;

	private ProgramComponentTypeLookup programComponentType;

	private String userExitProgram;

	private CustomizationOwnerLookup customizationOwner;

	private Template_Id _id_template;

	private Template template;

	private ProgramLocation_Id _id_location;

	private ProgramLocation location;

	private Table_Id tableId;

	/**
	 * A cache for fetchTable, valid while tableId is unchanged.
	 */
	private Table _opt_table;

	/**
	 * Records freshness info at construction; the getters later check it through verifyFreshState.
	 */
	public ProgramComponent_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ProgramComponent_Id getId() {
		return (ProgramComponent_Id) getPrivateId();
	}

	public void setId(ProgramComponent_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getProgramComponentName() {
		verifyFreshState();
		return programComponentName;
	}

	public void setProgramComponentName(String value) {
		this.programComponentName = value;
	}

	@Override
	public DevelopmentStatusLookup getDevelopmentStatus() {
		verifyFreshState();
		return developmentStatus;
	}

	public void setDevelopmentStatus(DevelopmentStatusLookup value) {
		this.developmentStatus = value;
	}

	@Override
	public String getLongComments() {
		verifyFreshState();
		return longComments;
	}

	public void setLongComments(String value) {
		this.longComments = value;
	}

	@Override
	public String getShortComments() {
		verifyFreshState();
		return shortComments;
	}

	public void setShortComments(String value) {
		this.shortComments = value;
	}

	@Override
	public ProgramComponentTypeLookup getProgramComponentType() {
		verifyFreshState();
		return programComponentType;
	}

	public void setProgramComponentType(ProgramComponentTypeLookup value) {
		this.programComponentType = value;
	}

	@Override
	public String getUserExitProgram() {
		verifyFreshState();
		return userExitProgram;
	}

	public void setUserExitProgram(String value) {
		this.userExitProgram = value;
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public Template getTemplate() {
		verifyFreshState();
		return template;
	}

	public void setTemplate(Template theValue) {
		// The entity and its id are set together; a null entity clears the id too.
		template = theValue;
		if (theValue == null) {
			_id_template = null;
		} else {
			_id_template = theValue.getId();
		}
	}

	@Override
	public ProgramLocation getLocation() {
		verifyFreshState();
		return location;
	}

	public void setLocation(ProgramLocation theValue) {
		location = theValue;
		if (theValue == null) {
			_id_location = null;
		} else {
			_id_location = theValue.getId();
		}
	}

	@Override
	public Table_Id getTableId() {
		verifyFreshState();
		return tableId;
	}

	public void setTableId(Table_Id newId) {
		// A blank table id is stored as null, and the cache is cleared so the next fetchTable
		// loads the new table.
		this.tableId = (newId != null && newId.isNull()) ? null : newId;
		this._opt_table = null;
	}

	@Override
	public Table fetchTable() {
		verifyFreshState();
		// Loads the table once per id and caches it; with no table id, the result is null.
		if (_opt_table == null && tableId != null) {
			_opt_table = tableId.getEntity();
		}
		return _opt_table;
	}

	@Override
	public void setDTO(DataTransferObject<ProgramComponent> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ProgramComponent_DTO getDTO() {
		verifyFreshState();
		// Only id, name, template id, location id and version go into the DTO; the other fields
		// are not carried.
		ProgramComponent_DTO dto = new ProgramComponent_DTO();
		dto.setId(getId());
		dto.setProgramComponentName(programComponentName);
		dto.setTemplateId(_id_template);
		dto.setLocationId(_id_location);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "programComponent";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<ProgramComponent> setAbstractDTOValues(DataTransferObject<ProgramComponent> newDto) {
		ProgramComponent_DTO dto = (ProgramComponent_DTO) newDto;
		Id id = getPrivateId();
		// An entity with no id or with the blank id is treated as being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		ProgramComponent_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// For an existing entity with change handling enabled, the state before the update is
		// captured as a DTO and returned; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ProgramComponent_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A blank or missing proposed id is stored as null.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			programComponentName = dto.getProgramComponentName();
			_id_template = dto.getTemplateId();
			// The key is checked to exist before the entity is fetched.
			validateForeignKeyExists(_id_template);
			try {
				template = dto.fetchTemplate();
			} catch (EntityIsArchivedError error) {
				// An archived template leaves the object reference null while _id_template keeps
				// the id, so getDTO still reports it.
				template = null;
			}
			_id_location = dto.getLocationId();
			validateForeignKeyExists(_id_location);
			try {
				location = dto.fetchLocation();
			} catch (EntityIsArchivedError error) {
				// The same rule as for the template: the location id is kept even though the
				// object is null.
				location = null;
			}
			// The version is taken from the DTO through touchVersion after all values are copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
