/*
 * Persistent form of a business object status, keyed by the owning business object's id plus a
 * status code, with three child collections: transition rules, options and algorithms. Each
 * collection is a raw set field plus a typed list wrapper built lazily over it; replacing a raw
 * set passes the new set to an existing wrapper. getDTO copies the fields, version and
 * active-language description into a new DTO. setAbstractDTOValues copies them back after an old
 * snapshot is taken, and completeSetAbstractDTO pushes the DTO into the active-language row when
 * one exists.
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
 * Persistent businessObjectStatus: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessObjectStatus_Per extends BusinessObjectStatus_Impl implements BusinessObjectStatus, FrameworkBusinessEntity<BusinessObjectStatus> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.api.lookup.StatusReasonExistenceLookup statusReasonExistence;
	private com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup condition;
	private com.norritec.base.api.lookup.AccessModeLookup accessMode;
	private com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup transitoryStatus;
	private com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup alert;
	private java.math.BigInteger sortSequence;
	private com.norritec.base.domain.batch.batchControl.BatchControl_Id batchControlId;
	/**
	 * Raw set of child rules; getTransitionRules wraps this same object in a
	 * BusinessObjectStatusTransitionRules_Gen, and the rule class's getOwningLists returns that
	 * wrapper.
	 */
	private Set<BusinessObjectStatusTransitionRule> transitionRules = new HashSet<BusinessObjectStatusTransitionRule>();
	private BusinessObjectStatusTransitionRules transitionRulesList;
	private Set<BusinessObjectStatusOption> options = new HashSet<BusinessObjectStatusOption>();
	private BusinessObjectStatusOptions optionsList;
	private Set<BusinessObjectStatusAlgorithm> algorithms = new HashSet<BusinessObjectStatusAlgorithm>();
	private BusinessObjectStatusAlgorithms algorithmsList;

	public BusinessObjectStatus_Per() {
		// Passes the new entity to storePersistentFreshnessInfo; the field and collection getters
		// below call verifyFreshState before reading.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessObjectStatus_Id getId() {
		return (BusinessObjectStatus_Id) getPrivateId();
	}

	public void setId(BusinessObjectStatus_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public BusinessObject fetchIdBusinessObject() {
		// The business object is reached through the composite id, which loads it on first call
		// and caches it.
		return getId().getBusinessObject();
	}

	@Override
	public String fetchIdStatus() {
		return getId().getStatus();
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
	public com.norritec.base.api.lookup.StatusReasonExistenceLookup getStatusReasonExistence() {
		verifyFreshState();
		return statusReasonExistence;
	}

	public void setStatusReasonExistence(com.norritec.base.api.lookup.StatusReasonExistenceLookup value) {
		this.statusReasonExistence = value;
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup getCondition() {
		verifyFreshState();
		return condition;
	}

	public void setCondition(com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup value) {
		this.condition = value;
	}

	@Override
	public com.norritec.base.api.lookup.AccessModeLookup getAccessMode() {
		verifyFreshState();
		return accessMode;
	}

	public void setAccessMode(com.norritec.base.api.lookup.AccessModeLookup value) {
		this.accessMode = value;
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup getTransitoryStatus() {
		verifyFreshState();
		return transitoryStatus;
	}

	public void setTransitoryStatus(com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup value) {
		this.transitoryStatus = value;
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup getAlert() {
		verifyFreshState();
		return alert;
	}

	public void setAlert(com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup value) {
		this.alert = value;
	}

	@Override
	public java.math.BigInteger getSortSequence() {
		verifyFreshState();
		return sortSequence;
	}

	public void setSortSequence(java.math.BigInteger value) {
		this.sortSequence = value;
	}

	@Override
	public com.norritec.base.domain.batch.batchControl.BatchControl_Id getBatchControlId() {
		verifyFreshState();
		return batchControlId;
	}

	/**
	 * An id whose isNull() is true is kept as null, so "none" has one form.
	 */
	public void setBatchControlId(com.norritec.base.domain.batch.batchControl.BatchControl_Id newId) {
		this.batchControlId = (newId != null && newId.isNull()) ? null : newId;
	}

	@Override
	public BusinessObjectStatusTransitionRules getTransitionRules() {
		verifyFreshState();
		if (transitionRulesList == null) {
			// Built once and reused afterwards; the wrapper is given the raw set object itself,
			// not a new set.
			transitionRulesList = new BusinessObjectStatusTransitionRules_Gen(this, transitionRules);
		}
		return transitionRulesList;
	}

	public Set<BusinessObjectStatusTransitionRule> getRawTransitionRules() {
		// Returns the set without calling verifyFreshState, unlike getTransitionRules.
		return transitionRules;
	}

	public void setRawTransitionRules(Set<BusinessObjectStatusTransitionRule> newSet) {
		// An existing wrapper is given the new set through updateRawList, because it was built
		// over the old one. When no wrapper exists yet, the next getTransitionRules builds one
		// over the new set.
		transitionRules = newSet;
		if (transitionRulesList != null) {
			((EntityList) transitionRulesList).updateRawList(transitionRules);
		}
	}

	@Override
	public BusinessObjectStatusOptions getOptions() {
		verifyFreshState();
		if (optionsList == null) {
			// Same lazy wrapper pattern as getTransitionRules, over the options set.
			optionsList = new BusinessObjectStatusOptions_Gen(this, options);
		}
		return optionsList;
	}

	public Set<BusinessObjectStatusOption> getRawOptions() {
		return options;
	}

	public void setRawOptions(Set<BusinessObjectStatusOption> newSet) {
		// Same replacement rule as setRawTransitionRules.
		options = newSet;
		if (optionsList != null) {
			((EntityList) optionsList).updateRawList(options);
		}
	}

	@Override
	public BusinessObjectStatusAlgorithms getAlgorithms() {
		verifyFreshState();
		if (algorithmsList == null) {
			// Same lazy wrapper pattern as getTransitionRules, over the algorithms set.
			algorithmsList = new BusinessObjectStatusAlgorithms_Gen(this, algorithms);
		}
		return algorithmsList;
	}

	public Set<BusinessObjectStatusAlgorithm> getRawAlgorithms() {
		return algorithms;
	}

	public void setRawAlgorithms(Set<BusinessObjectStatusAlgorithm> newSet) {
		// Same replacement rule as setRawTransitionRules.
		algorithms = newSet;
		if (algorithmsList != null) {
			((EntityList) algorithmsList).updateRawList(algorithms);
		}
	}

	@Override
	public void setDTO(DataTransferObject<BusinessObjectStatus> dto) {
		setDTOEtc(dto);
	}

	@Override
	public BusinessObjectStatus_DTO getDTO() {
		verifyFreshState();
		BusinessObjectStatus_DTO dto = new BusinessObjectStatus_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setStatusReasonExistence(statusReasonExistence);
		dto.setCondition(condition);
		dto.setAccessMode(accessMode);
		dto.setTransitoryStatus(transitoryStatus);
		dto.setAlert(alert);
		dto.setSortSequence(sortSequence);
		// batchControlId has already passed through setBatchControlId, so an id that reported
		// isNull reaches the DTO as null.
		dto.setBatchControlId(batchControlId);
		dto.setVersion(getVersion());
		// The description comes from the active-language row rather than from a field of this
		// entity.
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessObjectStatus";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<BusinessObjectStatus>> getOwningLists() {
		List<SimpleEntityList<BusinessObjectStatus>> owners = new ArrayList<SimpleEntityList<BusinessObjectStatus>>();
		// Example: for a status whose id names business object B, the list holds B's statuses
		// list; if getBusinessObject yields null, the list is empty.
		BusinessObject myOwner = getId().getBusinessObject();
		if (myOwner != null) {
			owners.add(myOwner.getStatuses());
		}
		return owners;
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return BusinessObjectStatus_LanguageId.class;
	}

	public BusinessObjectStatus_Language fetchLanguageEntity() {
		verifyFreshState();
		return (BusinessObjectStatus_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		BusinessObjectStatus_DTO thisNewDTO = (BusinessObjectStatus_DTO) newDTO;
		// The entity's id goes onto the DTO first, because the language row's setDTO builds its
		// own id from dto.getId() plus the active language.
		thisNewDTO.setId(getId());
		BusinessObjectStatus_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageDescription() {
		verifyFreshState();
		BusinessObjectStatus_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessObjectStatus> setAbstractDTOValues(DataTransferObject<BusinessObjectStatus> newDto) {
		BusinessObjectStatus_DTO dto = (BusinessObjectStatus_DTO) newDto;
		Id id = getPrivateId();
		// A status is new when it has no id or its id reports isNull; only an existing status gets
		// an old snapshot.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessObjectStatus_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot has to be taken before the fields are overwritten below, or it would show
		// the new values. It is skipped when change handling is disabled, and it is the method's
		// return value.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// BusinessObjectStatus_Id.NULL is passed to the framework's middle step along with the add
		// flag and the strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessObjectStatus_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it; otherwise the entity
		// keeps its values and only the snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or reports isNull is stored as null.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			statusReasonExistence = dto.getStatusReasonExistence();
			condition = dto.getCondition();
			accessMode = dto.getAccessMode();
			transitoryStatus = dto.getTransitoryStatus();
			alert = dto.getAlert();
			sortSequence = dto.getSortSequence();
			// Uses the setter rather than a direct assignment, so an isNull batch control id from
			// the DTO is stored as null.
			setBatchControlId(dto.getBatchControlId());
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
