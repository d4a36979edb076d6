/*
 * Persistent form of a transition rule, keyed by a composite id that names the owning
 * BusinessObjectStatus and the next status. getDTO snapshots the fields, the version and the
 * active-language label into a new DTO. setAbstractDTOValues goes the other way: it takes an old
 * snapshot for existing rules, runs the framework's middle step, and copies the DTO values only
 * when the persistence strategy allows it. completeSetAbstractDTO then passes the DTO to the
 * language row, and getOwningLists reports the owner status's transitionRules list.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent businessObjectStatusTransitionRule: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessObjectStatusTransitionRule_Per extends BusinessObjectStatusTransitionRule_Impl implements BusinessObjectStatusTransitionRule, FrameworkBusinessEntity<BusinessObjectStatusTransitionRule> {

	/**
	 * getDTO writes each of these fields to the DTO, and setAbstractDTOValues overwrites each one
	 * from the DTO, so a new field has to be added in both places.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup role;
	private com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup transitionCondition;
	private com.norritec.base.api.datatypes.Bool useAsDefault;

	public BusinessObjectStatusTransitionRule_Per() {
		// Passes the new entity to storePersistentFreshnessInfo; the field getters below call
		// verifyFreshState before reading.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessObjectStatusTransitionRule_Id getId() {
		return (BusinessObjectStatusTransitionRule_Id) getPrivateId();
	}

	public void setId(BusinessObjectStatusTransitionRule_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public BusinessObjectStatus fetchIdBusinessObjectStatus() {
		return getId().getBusinessObjectStatus();
	}

	@Override
	public String fetchIdNextStatus() {
		return getId().getNextStatus();
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup getRole() {
		verifyFreshState();
		return role;
	}

	public void setRole(com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup value) {
		this.role = value;
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup getTransitionCondition() {
		verifyFreshState();
		return transitionCondition;
	}

	public void setTransitionCondition(com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup value) {
		this.transitionCondition = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Bool getUseAsDefault() {
		verifyFreshState();
		return useAsDefault;
	}

	public void setUseAsDefault(com.norritec.base.api.datatypes.Bool value) {
		this.useAsDefault = value;
	}

	@Override
	public void setDTO(DataTransferObject<BusinessObjectStatusTransitionRule> dto) {
		setDTOEtc(dto);
	}

	@Override
	public BusinessObjectStatusTransitionRule_DTO getDTO() {
		// Builds a new DTO on each call; the label comes from fetchLanguageBoNextStatusLbl, so it
		// is null when the active language has no row.
		verifyFreshState();
		BusinessObjectStatusTransitionRule_DTO dto = new BusinessObjectStatusTransitionRule_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setRole(role);
		dto.setTransitionCondition(transitionCondition);
		dto.setUseAsDefault(useAsDefault);
		dto.setVersion(getVersion());
		dto.setLanguageBoNextStatusLbl(fetchLanguageBoNextStatusLbl());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessObjectStatusTransitionRule";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<BusinessObjectStatusTransitionRule>> getOwningLists() {
		List<SimpleEntityList<BusinessObjectStatusTransitionRule>> owners = new ArrayList<SimpleEntityList<BusinessObjectStatusTransitionRule>>();
		// Example: a rule whose id names status S yields a one-element list holding S's
		// transitionRules; if the id yields no status, the list is empty.
		BusinessObjectStatus myOwner = getId().getBusinessObjectStatus();
		if (myOwner != null) {
			owners.add(myOwner.getTransitionRules());
		}
		return owners;
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return BusinessObjectStatusTransitionRule_LanguageId.class;
	}

	/**
	 * Casts the row returned by fetchAbstractLanguageEntity; getLanguageEntityIdClass above
	 * reports the id class of these rows.
	 */
	public BusinessObjectStatusTransitionRule_Language fetchLanguageEntity() {
		verifyFreshState();
		return (BusinessObjectStatusTransitionRule_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		BusinessObjectStatusTransitionRule_DTO thisNewDTO = (BusinessObjectStatusTransitionRule_DTO) newDTO;
		// The id is copied onto the DTO before the language row reads it, because the row's setDTO
		// rebuilds its own id from dto.getId().
		thisNewDTO.setId(getId());
		BusinessObjectStatusTransitionRule_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageBoNextStatusLbl() {
		verifyFreshState();
		BusinessObjectStatusTransitionRule_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getBoNextStatusLbl();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessObjectStatusTransitionRule> setAbstractDTOValues(DataTransferObject<BusinessObjectStatusTransitionRule> newDto) {
		BusinessObjectStatusTransitionRule_DTO dto = (BusinessObjectStatusTransitionRule_DTO) newDto;
		Id id = getPrivateId();
		// A rule counts as new when it has no id or its id reports isNull.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessObjectStatusTransitionRule_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot must be taken here, before any field is overwritten below. It stays null
		// for a new rule or when change handling is disabled, and it is what the method returns.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// BusinessObjectStatusTransitionRule_Id.NULL is passed to the framework's middle step
		// along with the add flag and the strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessObjectStatusTransitionRule_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or reports isNull is stored as null, so a cleared id has
			// one form.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			role = dto.getRole();
			transitionCondition = dto.getTransitionCondition();
			useAsDefault = dto.getUseAsDefault();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
