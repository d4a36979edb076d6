package com.norritec.base.domain.colorOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Live entity. Getters call verifyFreshState before reading, while setters write the fields
 * directly without that check.
 */
public class ColorOptionItem_Per extends ColorOptionItem_Impl implements ColorOptionItem, FrameworkBusinessEntity<ColorOptionItem> {

	// Attribute variables. . .
	private String itemForegroundColor;
	private String itemBackgroundColor;
	private CustomizationOwnerLookup customizationOwner;

	public ColorOptionItem_Per() {
		// Stores freshness information for this instance when it is built, before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/* Note: This method exists to provide a typed version of this method inherited by an interface */
	public ColorOptionItem_Id getId() {
		return (ColorOptionItem_Id)getPrivateId();
	}

	public void setId(ColorOptionItem_Id newId) {
		setPrivateId(newId);
	}

	public String getItemForegroundColor() {
		verifyFreshState();
		return itemForegroundColor;
	}

	public void setItemForegroundColor(String value) {
		itemForegroundColor = value;
	}

	public String getItemBackgroundColor() {
		verifyFreshState();
		return itemBackgroundColor;
	}

	public void setItemBackgroundColor(String value) {
		itemBackgroundColor = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public void setDTO(DataTransferObject<ColorOptionItem> dto) {
		setDTOEtc(dto);
	}

	public ColorOptionItem_DTO getDTO() {
		verifyFreshState();
		// Builds a new DTO on each call. Edits to the DTO reach this entity only when it is passed
		// back through setAbstractDTOValues.
		ColorOptionItem_DTO dto = new ColorOptionItem_DTO();
		dto.setId(getId());
		// Going through the DTO setters applies the 30-character handling to both colors.
		dto.setItemForegroundColor(itemForegroundColor);
		dto.setItemBackgroundColor(itemBackgroundColor);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	public String entityName() {
		return "colorOptionItem";
	}

	public ColorOption fetchIdColorOption() {
		return getId().getColorOption();
	}

	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	/* Overrides default method to fill in correct owning list for parent/child */
	@Override
	public final List<SimpleEntityList<ColorOptionItem>> getOwningLists() {
		List<SimpleEntityList<ColorOptionItem>> owners = new ArrayList<SimpleEntityList<ColorOptionItem>>();
		ColorOption myColorOption;
		myColorOption = getId().getColorOption();
		// Without a parent reachable through the id, the list of owners comes back empty.
		if (myColorOption != null) {
			owners.add(myColorOption.getColorOptionItem());
		}
		return owners;
	}


	public DataTransferObject<ColorOptionItem> setAbstractDTOValues(DataTransferObject<ColorOptionItem> newDto) {
		DataTransferObject<ColorOptionItem> result;
		ColorOptionItem_DTO dto = (ColorOptionItem_DTO)newDto;
		Id id = getPrivateId();
		// A null id or a NULL id means the item is being added, not edited.
		boolean beingAdded = (id == null || id.isNull()) ? true : false;
		verifyFreshState();
		// Step 1 --- if we are editing, we will save off the oldDTO by calling getDTO() which
		// we will return.  This will be used for Change Handling
		result = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// A snapshot of the old DTO is returned only for edits made while change handling is on.
		// In every other case the result is null.
		if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			result = this.getDTO(); 
		}
		// Step 2 --- call privateSetAbstractDTOValuesMiddle to perform push to children work --- returns use up to strategy
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		this.privateSetAbstractDTOValuesMiddle(beingAdded, ColorOptionItem_Id.NULL, dto, persistenceStrategy);
		// Step 3 --- strategy will determine if we should use the dto
		Id proposedId = (Id)dto.getId(); 
		// Fields change only when the strategy allows it; otherwise only the work done in step 2
		// takes effect.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A NULL proposed id is stored as null, so a later call treats the item as being
			// added.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			itemForegroundColor = dto.getItemForegroundColor();
			itemBackgroundColor = dto.getItemBackgroundColor();
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return result;
	}


}
