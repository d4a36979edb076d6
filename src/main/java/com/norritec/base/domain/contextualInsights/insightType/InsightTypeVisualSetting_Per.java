/*
 * Persistent entity for one visual setting of an insight type. Getters call verifyFreshState
 * before returning state, while setters write fields directly. The three id-valued references
 * (header color, icon color and display icon) store null in place of a null-form id, and each
 * caches its loaded entity in an _opt_ field that its setter clears and its fetch method fills on
 * demand. getDTO copies state out, and setAbstractDTOValues copies a DTO back in, returning the
 * earlier DTO when change handling needs it. The composite id ties the setting to its owning
 * InsightType, whose visual settings list is reported as the owning list.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightHeaderCategoryLookup;
import com.norritec.base.api.lookup.InsightVisualSettingTypeLookup;
import com.norritec.base.domain.colorOption.ColorOption;
import com.norritec.base.domain.colorOption.ColorOption_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class InsightTypeVisualSetting_Per extends InsightTypeVisualSetting_Impl implements InsightTypeVisualSetting, FrameworkBusinessEntity<com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting> {
	public InsightTypeVisualSetting_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	private InsightVisualSettingTypeLookup insightVisualSettingType;
	private java.math.BigInteger sevValue;
	private InsightHeaderCategoryLookup insightHeaderCategory;
	private CustomizationOwnerLookup customizationOwner;
	/**
	 * The id kept alongside the insightColorOption object; setInsightColorOption keeps the two in
	 * step, and getDTO exports only this id.
	 */
	private ColorOption_Id _id_insightColorOption;
	private ColorOption insightColorOption;
	private ColorOption_Id headerColorOptionId;
	/**
	 * The _opt_ fields cache the entity loaded by the matching fetch method, and each is reset to
	 * null whenever its id is set.
	 */
	private ColorOption _opt_headerColorOption;
	private ColorOption_Id iconColorOptionId;
	private ColorOption _opt_iconColorOption;
	private DisplayIcon_Id displayIconId;
	private DisplayIcon _opt_displayIcon;

	public InsightTypeVisualSetting_Id getId() {
		return (InsightTypeVisualSetting_Id) getPrivateId();
	}

	public void setId(InsightTypeVisualSetting_Id newId) {
		setPrivateId(newId);
	}

	public InsightVisualSettingTypeLookup getInsightVisualSettingType() {
		verifyFreshState();
		return insightVisualSettingType;
	}

	public void setInsightVisualSettingType(InsightVisualSettingTypeLookup value) {
		insightVisualSettingType = value;
	}

	public java.math.BigInteger getSevValue() {
		verifyFreshState();
		return sevValue;
	}

	public void setSevValue(java.math.BigInteger value) {
		sevValue = value;
	}

	public InsightHeaderCategoryLookup getInsightHeaderCategory() {
		verifyFreshState();
		return insightHeaderCategory;
	}

	public void setInsightHeaderCategory(InsightHeaderCategoryLookup value) {
		insightHeaderCategory = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public ColorOption getInsightColorOption() {
		verifyFreshState();
		return insightColorOption;
	}

	public void setInsightColorOption(com.norritec.base.domain.colorOption.ColorOption theValue) {
		insightColorOption = theValue;
		// A null color also clears the stored id, so getDTO then exports a null insight color
		// option id.
		if (theValue == null) {
			_id_insightColorOption = null;
		} else {
			_id_insightColorOption = theValue.getId();
		}
	}

	public com.norritec.base.domain.colorOption.ColorOption_Id getHeaderColorOptionId() {
		verifyFreshState();
		return headerColorOptionId;
	}

	public void setHeaderColorOptionId(com.norritec.base.domain.colorOption.ColorOption_Id newId) {
		// An id whose isNull() is true is stored as null, so fetchHeaderColorOption and getDTO
		// both treat it as no reference at all.
		if (newId != null && newId.isNull()) {
			headerColorOptionId = null;
		} else {
			headerColorOptionId = newId;
		}
		// Clearing the cache makes the next fetchHeaderColorOption load the entity for the new id
		// instead of returning the old one.
		_opt_headerColorOption = null;
	}

	public com.norritec.base.domain.colorOption.ColorOption fetchHeaderColorOption() {
		verifyFreshState();
		// Loads only when nothing is cached and an id is set; with a null id it returns null
		// without any lookup.
		if (_opt_headerColorOption == null && headerColorOptionId != null) {
			_opt_headerColorOption = headerColorOptionId.getEntity();
		}
		return _opt_headerColorOption;
	}

	public com.norritec.base.domain.colorOption.ColorOption_Id getIconColorOptionId() {
		verifyFreshState();
		return iconColorOptionId;
	}

	public void setIconColorOptionId(com.norritec.base.domain.colorOption.ColorOption_Id newId) {
		// Same null-form rule as the header color: an id whose isNull() is true is kept as null.
		if (newId != null && newId.isNull()) {
			iconColorOptionId = null;
		} else {
			iconColorOptionId = newId;
		}
		_opt_iconColorOption = null;
	}

	public com.norritec.base.domain.colorOption.ColorOption fetchIconColorOption() {
		verifyFreshState();
		if (_opt_iconColorOption == null && iconColorOptionId != null) {
			_opt_iconColorOption = iconColorOptionId.getEntity();
		}
		return _opt_iconColorOption;
	}

	public DisplayIcon_Id getDisplayIconId() {
		verifyFreshState();
		return displayIconId;
	}

	public void setDisplayIconId(DisplayIcon_Id newId) {
		// Same null-form rule as the color ids, and the cached icon is dropped below.
		if (newId != null && newId.isNull()) {
			displayIconId = null;
		} else {
			displayIconId = newId;
		}
		_opt_displayIcon = null;
	}

	public DisplayIcon fetchDisplayIcon() {
		verifyFreshState();
		if (_opt_displayIcon == null && displayIconId != null) {
			_opt_displayIcon = displayIconId.getEntity();
		}
		return _opt_displayIcon;
	}

	public void setDTO(DataTransferObject<com.norritec.base.domain.contextualInsights.insightType.InsightTypeVisualSetting> dto) {
		setDTOEtc(dto);
	}

	public InsightTypeVisualSetting_DTO getDTO() {
		verifyFreshState();
		InsightTypeVisualSetting_DTO dto = new InsightTypeVisualSetting_DTO();
		dto.setId(getId());
		dto.setInsightVisualSettingType(insightVisualSettingType);
		dto.setSevValue(sevValue);
		dto.setInsightHeaderCategory(insightHeaderCategory);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		// The reference ids go through their getters, which repeat the freshness check, while the
		// insight color option is exported only by id, not as an object.
		dto.setHeaderColorOptionId(getHeaderColorOptionId());
		dto.setIconColorOptionId(getIconColorOptionId());
		dto.setDisplayIconId(getDisplayIconId());
		dto.setInsightColorOptionId(_id_insightColorOption);

		// the resulting dto
		return dto;
	}

	public String entityName() {
		return "insightTypeVisualSetting";
	}

	public InsightType fetchIdInsightType() {
		return getId().getInsightType();
	}

	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	public final List<SimpleEntityList<InsightTypeVisualSetting>> getOwningLists() {
		List<SimpleEntityList<InsightTypeVisualSetting>> owners = new ArrayList<SimpleEntityList<InsightTypeVisualSetting>>();
		// The owner comes from the id's insight type, which the id loads lazily if it is not
		// already held.
		com.norritec.base.domain.contextualInsights.insightType.InsightType myInsightType = getId().getInsightType();

		// With no owning insight type the returned list is empty.
		if (myInsightType != null) {
			owners.add(myInsightType.getVisualSettings());
		}
		return owners;
	}

	public DataTransferObject<InsightTypeVisualSetting> setAbstractDTOValues(DataTransferObject<InsightTypeVisualSetting> newDto) {
		InsightTypeVisualSetting_DTO dto = (InsightTypeVisualSetting_DTO) newDto;

		// set up the state indicator for the nested setDTO processing.
		Id id = this.getPrivateId();
		// A missing id, or one in its null form, means the entity is being added; that decides
		// whether an old DTO is captured.
		boolean beingAdded = (id == null) || id.isNull();

		// set up the other state variables
		this.verifyFreshState();

		// oldDTO stays null for additions or when the session disables change handling; otherwise
		// getDTO takes it before any field is overwritten, so it holds the prior state returned at
		// the end.
		InsightTypeVisualSetting_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();

		// if this is an addition, or if change handling is turned off, then we don't need an
		// "old" DTO.
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled()))
			oldDTO = this.getDTO();

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		this.privateSetAbstractDTOValuesMiddle(beingAdded, InsightTypeVisualSetting_Id.NULL, dto,
				persistenceStrategy);

		// set the id (which was previously just validated against this entity's current id)
		Id proposedId = dto.getId();

		// always get the simple values unless the PersistenceStrategy says not to.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id in its null form is stored as a null private id, matching the
			// beingAdded test above.
			id = ((proposedId != null) && (!proposedId.isNull())) ? (Id) proposedId : null;
			this.setPrivateId(id);
			this.insightVisualSettingType = dto.getInsightVisualSettingType();
			this.sevValue = dto.getSevValue();
			this.insightHeaderCategory = dto.getInsightHeaderCategory();
			this.customizationOwner = dto.getCustomizationOwner();
			// The id-valued references go through their setters, so null-form ids become null and
			// the cached entities are cleared.
			this.setHeaderColorOptionId(dto.getHeaderColorOptionId());
			this.setIconColorOptionId(dto.getIconColorOptionId());
			this.setDisplayIconId(dto.getDisplayIconId());
			this._id_insightColorOption = dto.getInsightColorOptionId();
			// The insight color option's foreign key is checked before the object itself is taken
			// from the DTO.
			this.validateForeignKeyExists(_id_insightColorOption);
			try {
				// If the referenced color option is archived, the object is left null while
				// _id_insightColorOption still holds the id, so getDTO keeps exporting it.
				this.insightColorOption = dto.fetchInsightColorOption();
			} catch (com.norritec.shared.common.EntityIsArchivedError error) {
				this.insightColorOption = null;
			}
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}
}
