/*
 * Holds the stored values of one navigation key and exposes them through getters that first call
 * verifyFreshState. Reference ids are kept with an entity cache that the matching setter clears.
 * getDTO copies the fields into a new transfer object. setAbstractDTOValues writes a transfer
 * object back, capturing the prior values first so change handling can compare them. It copies the
 * values only when the persistence strategy asks for that.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.UrlLocationLookup;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent meta data user interface reference: the key in the id; urlLocation, overrideUrl,
 * programComponent, overriddenNavigationKey, openWindowOptions, customizationOwner and the version.
 */
public class MetaDataUserInterfaceReference_Per extends MetaDataUserInterfaceReference_Impl implements MetaDataUserInterfaceReference, FrameworkBusinessEntity<MetaDataUserInterfaceReference> {

	private UrlLocationLookup urlLocation;

	private String overrideUrl;

	private ProgramComponent_Id programComponentId;

	/**
	 * A cache for fetchProgramComponent, valid while programComponentId is unchanged.
	 */
	private ProgramComponent _opt_programComponent;

	private MetaDataUserInterfaceReference_Id overriddenNavigationKeyId;

	/**
	 * A cache for fetchOverriddenNavigationKey, valid while overriddenNavigationKeyId is unchanged.
	 */
	private MetaDataUserInterfaceReference _opt_overriddenNavigationKey;

	private String openWindowOptions;

	private CustomizationOwnerLookup customizationOwner;

	public MetaDataUserInterfaceReference_Per() {
		// Records freshness data at construction, which verifyFreshState later checks.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MetaDataUserInterfaceReference_Id getId() {
		// The base class stores the id; this cast assumes it was set through setId or
		// setAbstractDTOValues.
		return (MetaDataUserInterfaceReference_Id) getPrivateId();
	}

	public void setId(MetaDataUserInterfaceReference_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public UrlLocationLookup getUrlLocation() {
		verifyFreshState();
		return urlLocation;
	}

	public void setUrlLocation(UrlLocationLookup value) {
		this.urlLocation = value;
	}

	@Override
	public String getOverrideUrl() {
		verifyFreshState();
		return overrideUrl;
	}

	public void setOverrideUrl(String value) {
		this.overrideUrl = value;
	}

	@Override
	public ProgramComponent_Id getProgramComponentId() {
		verifyFreshState();
		return programComponentId;
	}

	public void setProgramComponentId(ProgramComponent_Id newId) {
		// Stores null for an id whose isNull is true, so fields hold either a real id or null, and
		// clears the cached entity so fetchProgramComponent resolves the new id.
		this.programComponentId = (newId != null && newId.isNull()) ? null : newId;
		this._opt_programComponent = null;
	}

	@Override
	public ProgramComponent fetchProgramComponent() {
		verifyFreshState();
		// The cache is filled only when an id exists; with a null id the method returns null
		// without a lookup.
		if (_opt_programComponent == null && programComponentId != null) {
			_opt_programComponent = programComponentId.getEntity();
		}
		return _opt_programComponent;
	}

	@Override
	public MetaDataUserInterfaceReference_Id getOverriddenNavigationKeyId() {
		verifyFreshState();
		return overriddenNavigationKeyId;
	}

	public void setOverriddenNavigationKeyId(MetaDataUserInterfaceReference_Id newId) {
		// Same normalization as setProgramComponentId: an id whose isNull is true is stored as
		// null, and the cached entity is cleared.
		this.overriddenNavigationKeyId = (newId != null && newId.isNull()) ? null : newId;
		this._opt_overriddenNavigationKey = null;
	}

	@Override
	public MetaDataUserInterfaceReference fetchOverriddenNavigationKey() {
		verifyFreshState();
		// Resolves overriddenNavigationKeyId once and keeps the entity until the id is set again.
		if (_opt_overriddenNavigationKey == null && overriddenNavigationKeyId != null) {
			_opt_overriddenNavigationKey = overriddenNavigationKeyId.getEntity();
		}
		return _opt_overriddenNavigationKey;
	}

	@Override
	public String getOpenWindowOptions() {
		verifyFreshState();
		return openWindowOptions;
	}

	public void setOpenWindowOptions(String value) {
		this.openWindowOptions = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<MetaDataUserInterfaceReference> dto) {
		// Delegates to setDTOEtc, which handles the transfer object.
		setDTOEtc(dto);
	}

	@Override
	public MetaDataUserInterfaceReference_DTO getDTO() {
		verifyFreshState();
		// Reads fields directly rather than through the getters, so freshness is checked once,
		// above.
		MetaDataUserInterfaceReference_DTO dto = new MetaDataUserInterfaceReference_DTO();
		dto.setId(getId());
		dto.setUrlLocation(urlLocation);
		dto.setOverrideUrl(overrideUrl);
		dto.setProgramComponentId(programComponentId);
		dto.setOverriddenNavigationKeyId(overriddenNavigationKeyId);
		dto.setOpenWindowOptions(openWindowOptions);
		dto.setCustomizationOwner(customizationOwner);
		// The version comes from the base class, which touchVersion updates.
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "metaDataUserInterfaceReference";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<MetaDataUserInterfaceReference> setAbstractDTOValues(DataTransferObject<MetaDataUserInterfaceReference> newDto) {
		MetaDataUserInterfaceReference_DTO dto = (MetaDataUserInterfaceReference_DTO) newDto;
		Id id = getPrivateId();
		// An entity with no id, or an id whose isNull is true, is treated as being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		MetaDataUserInterfaceReference_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The prior values are captured before anything changes, but only for existing entities
		// while change handling is on; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs the shared middle step of the base class, which gets the add flag, the empty id and
		// the strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, MetaDataUserInterfaceReference_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Values are copied only when the strategy asks for it; otherwise only the middle step
		// above runs.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Normalizes a missing or empty proposed id to null before storing it.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			urlLocation = dto.getUrlLocation();
			overrideUrl = dto.getOverrideUrl();
			// Goes through the setters so the reference ids are normalized and their cached
			// entities cleared.
			setProgramComponentId(dto.getProgramComponentId());
			setOverriddenNavigationKeyId(dto.getOverriddenNavigationKeyId());
			openWindowOptions = dto.getOpenWindowOptions();
			customizationOwner = dto.getCustomizationOwner();
			// Advances the version from the transfer object's value.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
