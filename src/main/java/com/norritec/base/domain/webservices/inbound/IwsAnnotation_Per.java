/*
 * Persistent annotation entity that stores the annotation's fields and links, resolves the linked
 * annotation type and business object from their ids on demand, and exchanges its state with
 * IwsAnnotation_DTO. Getters call verifyFreshState before reading, while setters assign without
 * that check. getDTO builds a snapshot that includes the description texts taken from the language
 * entity. setAbstractDTOValues first captures that snapshot for an existing entity, then copies
 * the new DTO's values into the fields and returns the old snapshot.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.domain.webservices.inbound.annotation.*;
import com.norritec.base.domain.webservices.inbound.annotationType.*;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

public class IwsAnnotation_Per extends IwsAnnotation_Impl implements IwsAnnotation,
		FrameworkBusinessEntity<IwsAnnotation> {
	private CustomizationOwnerLookup customizationOwner;
	private String businessObjectDataArea;
	private IwsAnnotationType_Id annotationTypeId;
	/**
	 * Cached annotation type resolved from annotationTypeId; setAnnotationTypeId clears it so the
	 * next fetch resolves it again.
	 */
	private IwsAnnotationType _opt_annotationType;
	private BusinessObject_Id businessObjectId;
	private BusinessObject _opt_businessObject;
	private Set<IwsAnnotationParameter> annotationParameters = new HashSet<IwsAnnotationParameter>();
	/**
	 * Wrapper over annotationParameters, created on the first call to getAnnotationParameters and
	 * kept in step by setRawAnnotationParameters.
	 */
	private IwsAnnotationAnnotationParameters annotationParametersList;

	public IwsAnnotation_Per() {
		super();

		// The persistent row has been initialized.
		storePersistentFreshnessInfo(this);
	}

	public IwsAnnotation_Id getId() {
		return (IwsAnnotation_Id) getPrivateId();
	}

	public void setId(IwsAnnotation_Id newId) {
		setPrivateId(newId);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getBusinessObjectDataArea() {
		verifyFreshState();
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}

	public IwsAnnotationType_Id getAnnotationTypeId() {
		verifyFreshState();
		return this.annotationTypeId;
	}

	public void setAnnotationTypeId(IwsAnnotationType_Id newId) {
		// An id object whose isNull() is true is stored as null, so getAnnotationTypeId and
		// fetchAnnotationType both return null for it instead of an empty id.
		if (newId != null && newId.isNull()) {
			this.annotationTypeId = null;
		} else {
			this.annotationTypeId = newId;
		}
		// Cleared even when the id is unchanged, since the cached entity may belong to the old id.
		this._opt_annotationType = null;
	}

	public IwsAnnotationType fetchAnnotationType() {
		verifyFreshState();
		// Resolves only when nothing is cached; if getEntity returns null the field stays null and
		// the lookup runs again on the next call.
		if (this._opt_annotationType == null && this.annotationTypeId != null) {
			this._opt_annotationType = this.annotationTypeId.getEntity();
		}
		return this._opt_annotationType;
	}

	public BusinessObject_Id getBusinessObjectId() {
		verifyFreshState();
		return this.businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id newId) {
		// Same null-id handling as setAnnotationTypeId, and the cached business object is dropped
		// below.
		if (newId != null && newId.isNull()) {
			this.businessObjectId = null;
		} else {
			this.businessObjectId = newId;
		}
		this._opt_businessObject = null;
	}

	public BusinessObject fetchBusinessObject() {
		verifyFreshState();
		if (this._opt_businessObject == null && this.businessObjectId != null) {
			this._opt_businessObject = this.businessObjectId.getEntity();
		}
		return this._opt_businessObject;
	}

	public void setDTO(DataTransferObject<IwsAnnotation> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Snapshot of the current values; the description fields are null when there is no language
	 * entity.
	 */
	public IwsAnnotation_DTO getDTO() {
		verifyFreshState();
		IwsAnnotation_DTO dto = new IwsAnnotation_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(this.customizationOwner);
		dto.setBusinessObjectDataArea(this.businessObjectDataArea);
		dto.setVersion(this.getVersion());
		dto.setAnnotationTypeId(getAnnotationTypeId());
		dto.setBusinessObjectId(getBusinessObjectId());
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());

		return dto;
	}

	public String entityName() {
		return "iwsAnnotation";
	}

	public IwsAnnotationAnnotationParameters getAnnotationParameters() {
		verifyFreshState();
		if (this.annotationParametersList == null) {
			this.annotationParametersList = new IwsAnnotationAnnotationParameters_Gen(this, annotationParameters);
		}
		return annotationParametersList;
	}

	/**
	 * Returns the stored set itself, so callers can change it directly.
	 */
	public Set<IwsAnnotationParameter> getRawAnnotationParameters() {
		return this.annotationParameters;
	}

	public void setRawAnnotationParameters(Set<IwsAnnotationParameter> newSet) {
		this.annotationParameters = newSet;
		// An existing wrapper is pointed at the new set so it keeps reading the same set as this
		// entity.
		if (this.annotationParametersList != null) {
			((EntityList) this.annotationParametersList).updateRawList(annotationParameters);
		}
	}

	/**
	 * This method returns the class that represents the ID for this entity's
	 * language entity.
	 */
	public Class getLanguageEntityIdClass() {
		return IwsAnnotation_LanguageId.class;
	}

	public IwsAnnotation_Language fetchLanguageEntity() {
		verifyFreshState();
		return (IwsAnnotation_Language) super.fetchAbstractLanguageEntity();
	}

	/**
	 * Sets this entity's id on the new DTO and hands it to the language
	 * entity before the superclass completes the update.
	 */
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		// The cast requires an IwsAnnotation_DTO; the DTO's id is overwritten with this entity's
		// id so the language entity receives the current key.
		IwsAnnotation_DTO thisNewDTO = (IwsAnnotation_DTO) newDTO;
		thisNewDTO.setId(getId());
		IwsAnnotation_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}

		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * This fetches the description field from the entity's language entity.
	 */
	public String fetchLanguageDescription() {
		verifyFreshState();
		IwsAnnotation_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	/**
	 * This fetches the longDescription field from the entity's language entity.
	 */
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		IwsAnnotation_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		this.executeDelete();
	}

	public DataTransferObject<IwsAnnotation> setAbstractDTOValues(DataTransferObject<IwsAnnotation> newDto) {
		IwsAnnotation_DTO dto = (IwsAnnotation_DTO) newDto;

		// A missing or null-valued id marks an entity that is being added, and an added entity has
		// no old state to snapshot.
		Id id = getPrivateId();
		// If entity is brand new
		boolean beingAdded = (id == null || id.isNull());

		verifyFreshState();

		IwsAnnotation_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Taken before any field is overwritten below, so it holds the prior values; it stays
			// null for new entities or when the session has change handling disabled.
			oldDTO = this.getDTO();
		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

		privateSetAbstractDTOValuesMiddle(beingAdded, IwsAnnotation_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// Copy the DTO values into this entity only when the persistence strategy asks for it
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, matching the setters' handling.
			if (proposedId == null || proposedId.isNull()) {
				id = null;
			} else {
				id = proposedId;
			}
			setPrivateId(id);
			this.customizationOwner = dto.getCustomizationOwner();
			this.businessObjectDataArea = dto.getBusinessObjectDataArea();
			// Ids go through the setters so null-valued ids become null and cached linked entities
			// are cleared.
			this.setAnnotationTypeId(dto.getAnnotationTypeId());
			this.setBusinessObjectId(dto.getBusinessObjectId());

			touchVersion(dto.getVersion());
		}
		// Returned even when the persistence strategy skipped copying the values.
		return oldDTO;
	}
}
