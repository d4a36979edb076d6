/*
 * Persistent performance target type that holds the entity's own fields, each foreign key both as
 * an id and as a loaded object, the set of characteristic children, and language-dependent
 * descriptions read from a separate language entity. getDTO takes a snapshot of the current state;
 * setAbstractDTOValues copies a DTO back onto the fields and returns the previous snapshot for
 * existing entities; completeSetAbstractDTO then passes the descriptions on to the language
 * entity. Getters check freshness first, while the field setters assign without that check.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.portal.portalPage.PortalPage;
import com.norritec.base.domain.portal.portalPage.PortalPage_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Persistent class of the Performance Target Type entity.
 */
public class PerformanceTargetType_Per extends PerformanceTargetType_Impl implements PerformanceTargetType, FrameworkBusinessEntity<PerformanceTargetType> {

	// String Fields
	private String targetCategory;

	// This should be a document when passed to the framework.
	private Document businessObjectXMLDataArea;

	// Foreign Keys
	private BusinessObject_Id _id_performanceTargetBO;
	/**
	 * Each foreign key is kept twice: the id goes into DTOs and the object is returned by getters.
	 * The setters below and setAbstractDTOValues update both together.
	 */
	private BusinessObject performanceTargetBO;
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	private PortalPage_Id _id_defaultPortalCd;
	private PortalPage defaultPortalCd;

	// Children Collection Members
	private Set<PerformanceTargetTypeCharacteristic> characteristics = new HashSet<PerformanceTargetTypeCharacteristic>(); /*  Performance Target Type Characteristics for the Characteristic list */
	/**
	 * Built lazily by getCharacteristics as a wrapper over the characteristics set.
	 */
	private PerformanceTargetTypeCharacteristics characteristicsList;

	public PerformanceTargetType_Per() {
		storePersistentFreshnessInfo(this);
	}

	public PerformanceTargetType_Id getId() {
		// Returns null while no private id has been set, as for an entity that is still being
		// added.
		return (PerformanceTargetType_Id) getPrivateId();
	}

	public void setId(PerformanceTargetType_Id newId) {
		this.setPrivateId(newId);
	}

	/**
	 * Accesses the <code>Target Category</code> attribute.
	 * @return <code>String</code>
	 */
	public String getTargetCategory() {

		// Every getter checks freshness before reading a field; the matching setters do not.
		this.verifyFreshState();
		return this.targetCategory;

	}

	/**
	 * Sets the <code>Target Category</code> attribute.
	 * 
	 * @param <code>String</code>
	 */
	public void setTargetCategory(String value) {

		this.targetCategory = value;

	}

	/**
	 * Accesses the <code>Business Object XML Data Area</code> attribute.
	 * @return <code>XMLData</code>
	 */
	public Document getBusinessObjectXMLDataArea() {

		this.verifyFreshState();
		return this.businessObjectXMLDataArea;

	}

	/**
	 * Sets the <code>Business Object XML Data Area</code> attribute.
	 * 
	 * @param <code>XMLData</code>
	 */
	public void setBusinessObjectXMLDataArea(Document value) {

		this.businessObjectXMLDataArea = value;

	}

	/**
	 * Returns the <code>Performance Target Business Object</code> attribute.
	 * @return <code>BusinessObject</code>
	 */
	public BusinessObject getPerformanceTargetBO() {

		verifyFreshState();
		return performanceTargetBO;

	}

	public void setPerformanceTargetBO(BusinessObject theValue) {
		performanceTargetBO = theValue;
		// Clearing the object also clears its id, so getDTO then reports no business object key.
		if (theValue == null) {
			_id_performanceTargetBO = null;
		} else {
			_id_performanceTargetBO = theValue.getId();
		}
	}

	/**
	 * Returns the <code>Business Object</code> attribute.
	 * @return <code>BusinessObject</code>
	 */
	public BusinessObject getBusinessObject() {

		verifyFreshState();
		return businessObject;

	}

	public void setBusinessObject(BusinessObject theValue) {
		businessObject = theValue;
		if (theValue == null) {
			_id_businessObject = null;
		} else {
			_id_businessObject = theValue.getId();
		}
	}

	/**
	 * Returns the <code>Default Portal</code> attribute.
	 * @return <code>PortalPage</code>
	 */
	public PortalPage getDefaultPortalCd() {

		verifyFreshState();
		return defaultPortalCd;

	}

	public void setDefaultPortalCd(PortalPage theValue) {
		defaultPortalCd = theValue;
		if (theValue == null) {
			_id_defaultPortalCd = null;
		} else {
			_id_defaultPortalCd = theValue.getId();
		}
	}

	public void setDTO(DataTransferObject<PerformanceTargetType> dto) {
		setDTOEtc(dto);
	}

	public PerformanceTargetType_DTO getDTO() {
		this.verifyFreshState();
		// The DTO holds foreign keys as ids only, so building it does not fetch any related
		// objects.
		PerformanceTargetType_DTO dto = new PerformanceTargetType_DTO();
		dto.setId(this.getId());
		dto.setTargetCategory(this.targetCategory);
		dto.setBusinessObjectXMLDataArea(this.businessObjectXMLDataArea);
		dto.setVersion(this.getVersion());
		dto.setPerformanceTargetBOId(this._id_performanceTargetBO);
		dto.setBusinessObjectId(this._id_businessObject);
		dto.setDefaultPortalCdId(this._id_defaultPortalCd);
		// Set Language Dependent Fields.
		dto.setLanguageDescription(this.fetchLanguageDescription());
		dto.setLanguageLongDescription(this.fetchLanguageLongDescription());
		return dto;
	}


	public String entityName() {
		return "performanceTargetType";
	}

	public PerformanceTargetTypeCharacteristics getCharacteristics() {
		verifyFreshState();
		if (characteristicsList == null) {
			// Created once, over the same set object; later calls return the same wrapper.
			characteristicsList = new PerformanceTargetTypeCharacteristics_Gen(this, characteristics);
		}
		return characteristicsList;
	}

	/**
	 * Returns the live set with no freshness check, bypassing the wrapper.
	 */
	public Set<PerformanceTargetTypeCharacteristic> getRawCharacteristics() {
		return characteristics;
	}

	public void setRawCharacteristics(Set<PerformanceTargetTypeCharacteristic> newSet) {
		characteristics = newSet;
		// An existing wrapper is pointed at the new set, so lists handed out earlier see the
		// replacement; without a wrapper, the next getCharacteristics builds one over the new set.
		if (characteristicsList != null)
			((EntityList<PerformanceTargetTypeCharacteristic>) characteristicsList).updateRawList(characteristics);
	}

	public java.lang.Class getLanguageEntityIdClass() {
		return PerformanceTargetType_LanguageId.class;
	}

	@Override
	public PerformanceTargetType_Language fetchLanguageEntity() {
		verifyFreshState();
		// Null when the base class finds no language entity for this type.
		return (PerformanceTargetType_Language) super.fetchAbstractLanguageEntity();
	}

	public void completeSetAbstractDTO(
		DataTransferObject newDTO,
		DataTransferObject oldDTO) {
		PerformanceTargetType_DTO thisNewDTO = (PerformanceTargetType_DTO) newDTO;
		// The id must be on the DTO before the language entity receives it, because the language
		// setDTO builds its key from dto.getId() and the active context language.
		thisNewDTO.setId(this.getId());
		PerformanceTargetType_Language languageEntity = fetchLanguageEntity();
		// Without a language row the descriptions on the DTO are not stored anywhere by this
		// method.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);

	}

	public String fetchLanguageDescription() {
		verifyFreshState();
		PerformanceTargetType_Language languageEntity = fetchLanguageEntity();
		// A missing language row yields null rather than an exception.
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	public String fetchLanguageLongDescription() {
		verifyFreshState();
		PerformanceTargetType_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		executeDelete();
	}

	public DataTransferObject<PerformanceTargetType> setAbstractDTOValues(
		DataTransferObject<PerformanceTargetType> newDto) {
		PerformanceTargetType_DTO dto = (PerformanceTargetType_DTO) newDto;
		boolean beingAdded;
		{
			Id id = getPrivateId();
			// The entity counts as new when it has no id or a null id; for example, a freshly
			// built entity with no id gives beingAdded true, so no old DTO is taken.
			beingAdded = id == null || id.isNull();
		}
		verifyFreshState();
		PerformanceTargetType_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The previous state is captured only for existing entities while change handling is on;
		// otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(
			beingAdded,
			PerformanceTargetType_Id.NULL,
			dto,
			persistenceStrategy);
		Id proposedId = dto.getId();
		// The persistence strategy decides whether the DTO values are copied onto the fields at
		// all; if not, only the base-class step above runs.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as null. For example, a DTO carrying
			// PerformanceTargetType_Id.NULL leaves this entity with no id.
			Id id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			this.setPrivateId(id);
			this.targetCategory = dto.getTargetCategory();
			this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			_id_performanceTargetBO = dto.getPerformanceTargetBOId();
			// Each foreign key id is validated before its object is fetched. If the fetch throws
			// EntityIsArchivedError, the object reference becomes null while the id from the DTO
			// is still kept.
			validateForeignKeyExists(_id_performanceTargetBO);
			try {
				this.performanceTargetBO = dto.fetchPerformanceTargetBO();
			} catch (EntityIsArchivedError e) {
				this.performanceTargetBO = null;
			}
			_id_businessObject = dto.getBusinessObjectId();
			validateForeignKeyExists(_id_businessObject);
			try {
				this.businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError e) {
				this.businessObject = null;
			}
			_id_defaultPortalCd = dto.getDefaultPortalCdId();
			validateForeignKeyExists(_id_defaultPortalCd);
			try {
				this.defaultPortalCd = dto.fetchDefaultPortalCd();
			} catch (EntityIsArchivedError e) {
				this.defaultPortalCd = null;
			}
			// The DTO's version is applied last, after all the fields have been copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
