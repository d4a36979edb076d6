/*
 * Holds a detached, versioned snapshot of one color option item: its two color strings, its
 * customization owner lookup and a version number. ColorOptionItem_Per.getDTO fills one from the
 * entity's fields. ColorOptionItem_Per.setAbstractDTOValues reads one back into the entity and
 * passes its version to touchVersion.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("unused")
public class ColorOptionItem_DTO extends AbstractDataTransferObject<ColorOptionItem> implements Versioned {
	private long version;

	public String entityName() {
		return "colorOptionItem";
	}

	/* Note: This method exists to provide a typed version of this method inherited by an interface */
	public ColorOptionItem_Id getId() {
		// The cast fails with ClassCastException if the inherited id is not a ColorOptionItem_Id.
		return (ColorOptionItem_Id)getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	private String itemForegroundColor = "";

	public String getItemForegroundColor() {
		return itemForegroundColor;
	}

	public void setItemForegroundColor(String value) {
		// Passes the property name and a width of 30 to the inherited modifyVarCharString, and
		// stores its result.
		itemForegroundColor = modifyVarCharString("itemForegroundColor", value, 30);
	}

	private String itemBackgroundColor = "";

	public String getItemBackgroundColor() {
		return itemBackgroundColor;
	}

	public void setItemBackgroundColor(String value) {
		itemBackgroundColor = modifyVarCharString("itemBackgroundColor", value, 30);
	}

	/**
	 * Starts as a lookup obtained from LookupHelper rather than null.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class,"");

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public ColorOptionItem newEntity() {
		// Delegates to the inherited abstractNewEntity, typed to ColorOptionItem.
		return abstractNewEntity();
	}

}
