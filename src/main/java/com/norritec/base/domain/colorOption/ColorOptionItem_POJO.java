/*
 * Plain mutable bean mirroring a color option item's stored values: composite id, two colors,
 * customization owner held as a HibernatePOJOLookup, and version. Its setters store values
 * unchanged. Unlike ColorOptionItem_DTO, no 30-character width is applied here.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.support.api.HibernatePOJOLookup;

@SuppressWarnings("unused")
public class ColorOptionItem_POJO {

	private ColorOptionItem_POJO_Id id;
	private String itemForegroundColor;
	private String itemBackgroundColor;
	private HibernatePOJOLookup customizationOwner;
	public long version;

	public ColorOptionItem_POJO_Id getId() {
		return id;
	}

	public void setId(ColorOptionItem_POJO_Id newId) {
		id = newId;
	}

	public String getItemForegroundColor() {
		return this.itemForegroundColor;
	}

	public void setItemForegroundColor(String value) {
		itemForegroundColor = value;
	}

	public String getItemBackgroundColor() {
		return this.itemBackgroundColor;
	}

	public void setItemBackgroundColor(String value) {
		itemBackgroundColor = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String toString() {
		// Requires the id to be set; a null id throws NullPointerException.
		return "Entity: " + id.toString();
	}
}
