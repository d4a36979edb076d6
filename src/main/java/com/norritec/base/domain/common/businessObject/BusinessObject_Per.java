/*
 * Holds the persistent state of a business object and moves it to and from BusinessObject_DTO.
 * getDTO copies the fields, plus the active language's descriptions, out into a DTO.
 * setAbstractDTOValues and completeSetAbstractDTO take new values back in, and
 * completeSetAbstractDTO also passes them to the language row. Most getters call verifyFreshState
 * before reading, while the setters assign directly. The three child collections are kept as raw
 * sets, each wrapped on demand in a list object built over that same set.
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
 * Persistent businessObject: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessObject_Per extends BusinessObject_Impl implements BusinessObject, FrameworkBusinessEntity<BusinessObject> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	/**
	 * _id_maintenanceObject is the foreign key and maintenanceObject is the loaded entity.
	 * setMaintenanceObject and setAbstractDTOValues set both together, while getDTO sends out only
	 * the key.
	 */
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id _id_maintenanceObject;
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject maintenanceObject;
	private BusinessObject_Id lifecycleBusinessObjectId;
	private BusinessObject_Id parentId;
	private com.norritec.base.api.lookup.InstanceControlLookup instanceControl;
	private com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationServiceId;
	/**
	 * Each raw set starts empty rather than null, so the wrapper built by its getter always has a
	 * set. The matching list field stays null until that getter first runs.
	 */
	private Set<BusinessObjectAlgorithm> algorithms = new HashSet<BusinessObjectAlgorithm>();
	private BusinessObjectAlgorithms algorithmsList;
	private Set<BusinessObjectOption> options = new HashSet<BusinessObjectOption>();
	private BusinessObjectOptions optionsList;
	private Set<BusinessObjectStatus> statuses = new HashSet<BusinessObjectStatus>();
	private BusinessObjectStatuses statusesList;

	public BusinessObject_Per() {
		// Freshness info is stored at construction, before any getter's verifyFreshState can run.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessObject_Id getId() {
		return (BusinessObject_Id) getPrivateId();
	}

	public void setId(BusinessObject_Id newId) {
		setPrivateId(newId);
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
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	/**
	 * Keeps the foreign key in step with the entity.
	 */
	public void setMaintenanceObject(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject theValue) {
		maintenanceObject = theValue;
		_id_maintenanceObject = (theValue == null) ? null : theValue.getId();
	}

	@Override
	public BusinessObject_Id getLifecycleBusinessObjectId() {
		verifyFreshState();
		return lifecycleBusinessObjectId;
	}

	/**
	 * An id whose isNull() is true is kept as null, so "none" has one form.
	 */
	public void setLifecycleBusinessObjectId(BusinessObject_Id newId) {
		this.lifecycleBusinessObjectId = (newId != null && newId.isNull()) ? null : newId;
	}

	@Override
	public BusinessObject_Id getParentId() {
		verifyFreshState();
		return parentId;
	}

	/**
	 * An id whose isNull() is true is kept as null, so "none" has one form.
	 */
	public void setParentId(BusinessObject_Id newId) {
		this.parentId = (newId != null && newId.isNull()) ? null : newId;
	}

	@Override
	public com.norritec.base.api.lookup.InstanceControlLookup getInstanceControl() {
		verifyFreshState();
		return instanceControl;
	}

	public void setInstanceControl(com.norritec.base.api.lookup.InstanceControlLookup value) {
		this.instanceControl = value;
	}

	@Override
	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId() {
		verifyFreshState();
		return applicationServiceId;
	}

	/**
	 * An id whose isNull() is true is kept as null, so "none" has one form.
	 */
	public void setApplicationServiceId(com.norritec.base.domain.security.applicationService.ApplicationService_Id newId) {
		this.applicationServiceId = (newId != null && newId.isNull()) ? null : newId;
	}

	@Override
	public BusinessObjectAlgorithms getAlgorithms() {
		verifyFreshState();
		// Built once and cached, so later calls return the same wrapper over the algorithms set.
		if (algorithmsList == null) {
			algorithmsList = new BusinessObjectAlgorithms_Gen(this, algorithms);
		}
		return algorithmsList;
	}

	public Set<BusinessObjectAlgorithm> getRawAlgorithms() {
		return algorithms;
	}

	public void setRawAlgorithms(Set<BusinessObjectAlgorithm> newSet) {
		algorithms = newSet;
		// An existing wrapper is pointed at the new set through updateRawList; without this it
		// would go on reading the replaced set. With no wrapper yet, the next getAlgorithms builds
		// one over the new set.
		if (algorithmsList != null) {
			((EntityList) algorithmsList).updateRawList(algorithms);
		}
	}

	@Override
	public BusinessObjectOptions getOptions() {
		verifyFreshState();
		if (optionsList == null) {
			optionsList = new BusinessObjectOptions_Gen(this, options);
		}
		return optionsList;
	}

	public Set<BusinessObjectOption> getRawOptions() {
		return options;
	}

	public void setRawOptions(Set<BusinessObjectOption> newSet) {
		options = newSet;
		// Same wrapper refresh as in setRawAlgorithms.
		if (optionsList != null) {
			((EntityList) optionsList).updateRawList(options);
		}
	}

	@Override
	public BusinessObjectStatuses getStatuses() {
		verifyFreshState();
		if (statusesList == null) {
			statusesList = new BusinessObjectStatuses_Gen(this, statuses);
		}
		return statusesList;
	}

	public Set<BusinessObjectStatus> getRawStatuses() {
		return statuses;
	}

	public void setRawStatuses(Set<BusinessObjectStatus> newSet) {
		statuses = newSet;
		// Same wrapper refresh as in setRawAlgorithms.
		if (statusesList != null) {
			((EntityList) statusesList).updateRawList(statuses);
		}
	}

	@Override
	public void setDTO(DataTransferObject<BusinessObject> dto) {
		setDTOEtc(dto);
	}

	@Override
	public BusinessObject_DTO getDTO() {
		verifyFreshState();
		// The fields are read directly rather than through their getters, so verifyFreshState runs
		// once for the whole copy.
		BusinessObject_DTO dto = new BusinessObject_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setMaintenanceObjectId(_id_maintenanceObject);
		dto.setLifecycleBusinessObjectId(lifecycleBusinessObjectId);
		dto.setParentId(parentId);
		dto.setInstanceControl(instanceControl);
		dto.setApplicationServiceId(applicationServiceId);
		dto.setVersion(getVersion());
		// Each description comes from the active language's row and is null when there is no such
		// row; the DTO setters then pass it through their size handling.
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessObject";
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return BusinessObject_LanguageId.class;
	}

	public BusinessObject_Language fetchLanguageEntity() {
		verifyFreshState();
		return (BusinessObject_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		BusinessObject_DTO thisNewDTO = (BusinessObject_DTO) newDTO;
		// The DTO's id is overwritten with this entity's id before the language row copies from
		// it, so the key built in BusinessObject_Language.setDTO names this entity whatever id the
		// DTO carried.
		thisNewDTO.setId(getId());
		BusinessObject_Language languageEntity = fetchLanguageEntity();
		// With no row for the active language, none is created here, and this method does not
		// store the DTO's descriptions.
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
		BusinessObject_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		BusinessObject_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessObject> setAbstractDTOValues(DataTransferObject<BusinessObject> newDto) {
		BusinessObject_DTO dto = (BusinessObject_DTO) newDto;
		Id id = getPrivateId();
		// An entity counts as being added when it has no id, or an id whose isNull() is true.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessObject_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured only for an existing entity while change handling is on.
		// Otherwise the method returns null, so an add never yields an old DTO.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Taken before any field is assigned below, so it holds the values as they were.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessObject_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it. Otherwise nothing
		// below runs, and the method returns only the old DTO, if any.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id whose isNull() is true is stored as null, the same single form the id
			// setters use for none.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			_id_maintenanceObject = dto.getMaintenanceObjectId();
			// The key is checked with validateForeignKeyExists before fetchMaintenanceObject loads
			// the entity from that same key.
			validateForeignKeyExists(_id_maintenanceObject);
			maintenanceObject = dto.fetchMaintenanceObject();
			// These ids go through their setters, so null-valued ids become null, unlike
			// customizationOwner and instanceControl, which are assigned directly.
			setLifecycleBusinessObjectId(dto.getLifecycleBusinessObjectId());
			setParentId(dto.getParentId());
			instanceControl = dto.getInstanceControl();
			setApplicationServiceId(dto.getApplicationServiceId());
			// touchVersion gets the version the DTO carries, which is the one getDTO copied in
			// when the values were read out.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
