/*
 * Abstract base of the color option item entity in which every accessor and DTO method throws
 * UnsupportedOperationException. A usable object therefore needs a subclass that overrides them.
 * ColorOptionItem_Per does this, backing the getters with its own fields after verifyFreshState
 * and building DTOs from them. The class fixes the typed signatures: id, colors, owner, DTO
 * exchange and owning lists.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings("unused")
public abstract class ColorOptionItem_Gen extends AbstractBusinessEntity<ColorOptionItem>  {

	/**
	 * The cast only succeeds when the concrete subclass implements ColorOptionItem, as
	 * ColorOptionItem_Per does.
	 */
	protected ColorOptionItem thisEntity() {
		return (ColorOptionItem)this;
	}

	public ColorOptionItem_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getItemForegroundColor() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getItemBackgroundColor() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload taking the typed DTO; the overload taking the generic DataTransferObject follows
	 * separately.
	 */
	public void setDTO(ColorOptionItem_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ColorOptionItem_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<ColorOptionItem> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * ColorOptionItem_Per returns the parent ColorOption's item list here, or an empty list when
	 * the parent cannot be reached.
	 */
	public List<SimpleEntityList<ColorOptionItem>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
