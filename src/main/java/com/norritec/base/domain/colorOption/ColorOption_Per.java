/*
 * Persistent color option entity whose fields mirror ColorOption_DTO. setAbstractDTOValues copies
 * an incoming DTO into the fields and returns a snapshot of the old values, completeSetAbstractDTO
 * stamps the entity's id on the DTO and forwards it to the language entity, and getDTO builds a
 * DTO back from the fields. Getters call verifyFreshState first, and items are exposed through a
 * wrapper list built lazily over a raw set.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.ColorOptionClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

public class ColorOption_Per extends ColorOption_Impl implements ColorOption, FrameworkBusinessEntity<ColorOption> {

	private ColorOptionClassLookup colorOptionClass;
	private String foregroundColor;
	private String backgroundColor;
	private org.w3c.dom.Document businessObjectXMLDataArea;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	/**
	 * Kept beside businessObject so getDTO can report the id without the object; setBusinessObject
	 * sets both together.
	 */
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	private Set<com.norritec.base.domain.colorOption.ColorOptionItem> colorOptionItem = new HashSet<com.norritec.base.domain.colorOption.ColorOptionItem>();
	/**
	 * Created on first getColorOptionItem over the raw set; setRawColorOptionItem passes any new
	 * set to it so both stay in step.
	 */
	private ColorOptionColorOptionItem colorOptionItemList;

	public ColorOption_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ColorOption_Id getId() {
		return (ColorOption_Id) getPrivateId();
	}

	public void setId(ColorOption_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public ColorOptionClassLookup getColorOptionClass() {
		verifyFreshState();
		return colorOptionClass;
	}

	public void setColorOptionClass(ColorOptionClassLookup value) {
		this.colorOptionClass = value;
	}

	@Override
	public String getForegroundColor() {
		verifyFreshState();
		return foregroundColor;
	}

	public void setForegroundColor(String value) {
		this.foregroundColor = value;
	}

	@Override
	public String getBackgroundColor() {
		verifyFreshState();
		return backgroundColor;
	}

	public void setBackgroundColor(String value) {
		this.backgroundColor = value;
	}

	@Override
	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
		this.businessObjectXMLDataArea = value;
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
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	public void setBusinessObject(BusinessObject theValue) {
		businessObject = theValue;

		// A null business object clears the id as well, so getDTO then reports no business object
		// id.
		if (theValue == null) {
			_id_businessObject = null;
		} else {
			_id_businessObject = theValue.getId();
		}
	}

	@Override
	public void setDTO(DataTransferObject<ColorOption> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ColorOption_DTO getDTO() {
		verifyFreshState();
		ColorOption_DTO dto = new ColorOption_DTO();
		dto.setId(getId());
		dto.setColorOptionClass(colorOptionClass);
		dto.setForegroundColor(foregroundColor);
		dto.setBackgroundColor(backgroundColor);
		dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setBusinessObjectId(_id_businessObject);
		// Null when there is no language entity.
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "colorOption";
	}

	@Override
	public ColorOptionColorOptionItem getColorOptionItem() {
		verifyFreshState();
		if (colorOptionItemList == null) {
			colorOptionItemList = new ColorOptionColorOptionItem_Gen(this, colorOptionItem);
		}
		return colorOptionItemList;
	}

	public Set<ColorOptionItem> getRawColorOptionItem() {
		return colorOptionItem;
	}

	public void setRawColorOptionItem(Set<ColorOptionItem> newSet) {
		colorOptionItem = newSet;
		// Without a wrapper yet there is nothing else to update; a wrapper built later wraps the
		// new set.
		if (colorOptionItemList != null) {
			((EntityList) colorOptionItemList).updateRawList(colorOptionItem);
		}
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return ColorOption_LanguageId.class;
	}

	@Override
	public ColorOption_Language fetchLanguageEntity() {
		verifyFreshState();
		return (ColorOption_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		// The entity's id is written onto the DTO first because ColorOption_Language.setDTO builds
		// its key from dto.getId(); without a language entity the description is not stored here.
		ColorOption_DTO thisNewDTO = (ColorOption_DTO) newDTO;
		thisNewDTO.setId(getId());
		ColorOption_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		ColorOption_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	@Override
	public void delete() {
		super.executeDelete();
	}

	@Override
	public DataTransferObject<ColorOption> setAbstractDTOValues(DataTransferObject<ColorOption> newDto) {
		ColorOption_DTO dto = (ColorOption_DTO) newDto;

		boolean beingAdded;
		Id id = getPrivateId();
		// For example, a new entity with no id gives beingAdded true, so no old snapshot is taken.
		beingAdded = ((id == null) || id.isNull());

		verifyFreshState();
		ColorOption_DTO oldDTO = null;
        /**
         * The old DTO carries the old values for change handling; it stays null when the entity is being added
         * or change handling is disabled.
         */
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// The snapshot must be taken before the copy below overwrites the fields.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before the field copy, given the add flag, the null color option id and the
		// strategy that is then asked whether the copy happens.
		privateSetAbstractDTOValuesMiddle(beingAdded, ColorOption_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy declines, the fields stay as they were and only oldDTO is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// id
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);

			// colorOptionClass
			colorOptionClass = dto.getColorOptionClass();

			// foregroundColor
			foregroundColor = dto.getForegroundColor();

			// backgroundColor
			backgroundColor = dto.getBackgroundColor();

			// businessObjectXMLDataArea
			businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();

			// customizationOwner
			customizationOwner = dto.getCustomizationOwner();

			// businessObject
			_id_businessObject = dto.getBusinessObjectId();
			// The foreign key is validated before the business object is fetched.
			validateForeignKeyExists(_id_businessObject);
			try {
				businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError error) {
				// An archived business object leaves the reference null while _id_businessObject
				// keeps its id, so getDTO still reports it.
				businessObject = null;
			}

			// The version is taken from the DTO only after all fields are copied.
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}

}
