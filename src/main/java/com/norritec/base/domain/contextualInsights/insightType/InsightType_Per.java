/*
 * Holds the stored state of an insight type: lookups for visual structure, action tracking and
 * customization owner, an XML data area, a link to a business object, and four child collections
 * (user actions, algorithms, characteristics, visual settings). Getters that read state call
 * verifyFreshState first, while setters assign without that check. Each child collection is kept
 * as a raw set and also exposed through a wrapper list built over that set on first request.
 * getDTO copies fields and language descriptions out into a DTO. setAbstractDTOValues goes the
 * other way: it captures the old DTO when needed and copies DTO values into fields only when the
 * persistence strategy asks for it.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionTrackingLookup;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * InsightType.
 */
public class InsightType_Per extends InsightType_Impl implements InsightType,FrameworkBusinessEntity<InsightType> {
	
	private InsightVisualStructureLookup insightVisualStructure;
	private InsightActionTrackingLookup insightActionTracking;
	private Document businessObjectXMLDataArea;
	private CustomizationOwnerLookup customizationOwner;
	/**
	 * Foreign key of the linked business object, kept beside the businessObject reference; getDTO
	 * exports only this id, and setBusinessObject and setAbstractDTOValues write both.
	 */
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	/**
	 * Each raw set below pairs with the wrapper field after it; the wrapper stays null until its
	 * getter first runs.
	 */
	private Set<InsightTypeUserAction> userActions;
	private InsightTypeUserActions userActionsList;
	private Set<InsightTypeAlgorithm> algorithms;
	private InsightTypeAlgorithms algorithmsList;
	private Set<InsightTypeCharacteristic> characteristics;
	private InsightTypeCharacteristics characteristicsList;
	private Set<InsightTypeVisualSetting> visualSettings;
	private InsightTypeVisualSettings visualSettingsList;
	
	
	
	
	
	

	/**
	 * Starting with four empty sets means getRaw* never returns null on a new entity, and a
	 * wrapper built later has a set to wrap; freshness info is stored only after the sets exist.
	 */
	public InsightType_Per() {
		userActions = new HashSet<>();
		algorithms = new HashSet<>();
		characteristics = new HashSet<>();
		visualSettings = new HashSet<>();
		storePersistentFreshnessInfo(this);
	}

	public InsightType_Id getId() {
		return (InsightType_Id) getPrivateId();
	}
	
	public void setId(InsightType_Id newId) {
		setPrivateId(newId);
	}
	
	
	public InsightVisualStructureLookup getInsightVisualStructure() {
		verifyFreshState();
		return insightVisualStructure;
	}
	
	public void setInsightVisualStructure(InsightVisualStructureLookup value) {
		insightVisualStructure = value;
	}
	
	public InsightActionTrackingLookup getInsightActionTracking() {
		verifyFreshState();
		return insightActionTracking;
	}
	
	public void setInsightActionTracking(InsightActionTrackingLookup value) {
		insightActionTracking = value;
	}
	
	public Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return businessObjectXMLDataArea;
	}
	
	public void setBusinessObjectXMLDataArea(Document value) {
		businessObjectXMLDataArea = value;
	}
	
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}
	
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}
	
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}
	
	/**
	 * Keeps the id in step with the reference: a null value clears both, so a later getDTO sends a
	 * null business object id.
	 */
	public void setBusinessObject(BusinessObject theValue) {
		this.businessObject = theValue;
		if (theValue == null) {
			_id_businessObject = null;
		}
		else {			
			_id_businessObject = theValue.getId(); 
		}
	}
	

		
	public void setDTO(DataTransferObject<InsightType> dto) {
		setDTOEtc(dto);
	}
	
	/**
	 * Version comes from getVersion, and the two descriptions come from the language entity, each
	 * null when no language entity is found.
	 */
	public InsightType_DTO getDTO() {
		verifyFreshState();
		InsightType_DTO dto = new InsightType_DTO();
		dto.setId(getId());
		dto.setInsightVisualStructure(insightVisualStructure);
		dto.setInsightActionTracking(insightActionTracking);
		dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setBusinessObjectId(_id_businessObject);
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());

		return dto;
	}

	public String entityName() {
		return "insightType";
	}
	
	
	/**
	 * The wrapper is created once over the current set and the same instance is returned
	 * afterwards.
	 */
	public InsightTypeUserActions getUserActions() {
		verifyFreshState();
		
		if (userActionsList == null) {
			userActionsList = new InsightTypeUserActions_Gen(this, userActions);
		}
		return userActionsList;
	}
	
	/**
	 * Returns the field itself, not a copy.
	 */
	public Set<InsightTypeUserAction> getRawUserActions() {
		return userActions;
	}
	
	public void setRawUserActions(Set<InsightTypeUserAction> newSet) {
		userActions = newSet;
		// With no wrapper yet there is nothing to update; the next getUserActions builds one over
		// the new set.
		if (userActionsList != null) {
			((EntityList) userActionsList).updateRawList(userActions);
		}
	}
	
	/**
	 * Same lazy wrapper pattern as user actions.
	 */
	public InsightTypeAlgorithms getAlgorithms() {
		verifyFreshState();
		
		if (algorithmsList == null) {
			algorithmsList = new InsightTypeAlgorithms_Gen(this, algorithms);
		}
		return algorithmsList;
	}
	
	public Set<InsightTypeAlgorithm> getRawAlgorithms() {
		return algorithms;
	}
	
	/**
	 * Same replacement rule as setRawUserActions: an existing wrapper is pointed at the new set.
	 */
	public void setRawAlgorithms(Set<InsightTypeAlgorithm> newSet) {
		algorithms = newSet;
		if (algorithmsList != null) {
			((EntityList) algorithmsList).updateRawList(algorithms);
		}
	}
	
	public InsightTypeCharacteristics getCharacteristics() {
		verifyFreshState();
		
		if (characteristicsList == null) {
			characteristicsList = new InsightTypeCharacteristics_Gen(this, characteristics);
		}
		return characteristicsList;
	}
	
	public Set<InsightTypeCharacteristic> getRawCharacteristics() {
		return characteristics;
	}
	
	public void setRawCharacteristics(Set<InsightTypeCharacteristic> newSet) {
		characteristics = newSet;
		if (characteristicsList != null) {
			((EntityList) characteristicsList).updateRawList(characteristics);
		}
	}
	
	public InsightTypeVisualSettings getVisualSettings() {
		verifyFreshState();
		
		if (visualSettingsList == null) {
			visualSettingsList = new InsightTypeVisualSettings_Gen(this, visualSettings);
		}
		return visualSettingsList;
	}
	
	public Set<InsightTypeVisualSetting> getRawVisualSettings() {
		return visualSettings;
	}
	
	public void setRawVisualSettings(Set<InsightTypeVisualSetting> newSet) {
		visualSettings = newSet;
		if (visualSettingsList != null) {
			((EntityList) visualSettingsList).updateRawList(visualSettings);
		}
	}
	
	public Class getLanguageEntityIdClass() {
		return InsightType_LanguageId.class;
	}
	
	public InsightType_Language fetchLanguageEntity() {
		verifyFreshState();
		return (InsightType_Language) super.fetchAbstractLanguageEntity();
	}
	
	/**
	 * The id is put on the incoming DTO before the language entity receives it, so that entity
	 * sees this entity's id; the base class then finishes the update.
	 */
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		InsightType_DTO thisNewDTO = (InsightType_DTO) newDTO;
		thisNewDTO.setId(getId());
		
		InsightType_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}
	
	public String fetchLanguageDescription() {
		verifyFreshState();
		InsightType_Language languageEntity = fetchLanguageEntity();
		// Null when no language entity exists, rather than an error.
		return languageEntity == null ? null : languageEntity.getDescription();
	}
	
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		InsightType_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}
	
	public void delete() {

		executeDelete();
	}

	@SuppressWarnings("rawtypes")
	public DataTransferObject<InsightType> setAbstractDTOValues(DataTransferObject<InsightType> newDto) {
		InsightType_DTO dto = (InsightType_DTO)newDto;
		
		
		Id id = getPrivateId();
		// An entity counts as new when its id is null or a null-valued Id, for example a freshly
		// constructed one.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();	
		InsightType_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The old snapshot is taken only for existing entities with change handling enabled; in
		// every other case the method returns null.
		if (! beingAdded && ! frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		
		// The middle step runs before any field is overwritten, so it still sees the current
		// values.
		privateSetAbstractDTOValuesMiddle(beingAdded, InsightType_Id.NULL, dto, persistenceStrategy);
		
		// set using fields where appropriate
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as plain null rather than as a
			// null-valued Id object.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			insightVisualStructure = dto.getInsightVisualStructure();
			insightActionTracking = dto.getInsightActionTracking();
			businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			customizationOwner = dto.getCustomizationOwner();
			_id_businessObject = dto.getBusinessObjectId();
			// The foreign key is checked before the business object is fetched through it.
			validateForeignKeyExists(_id_businessObject);
			try {
				businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError error) {
				businessObject = null;
			}
			// The version from the DTO is applied last, after all fields are copied.
			touchVersion(dto.getVersion());
		}
		
		return oldDTO;
	}	
}
