/*
 * Plain bean holding a visual setting's fields: the composite id, three lookups held as
 * HibernatePOJOLookup, a BigInteger sevValue, one color option held as a full ColorOption_POJO,
 * two more color options and a display icon held only by id, and a version counter. It has no
 * logic beyond getters, setters and toString.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.colorOption.ColorOption_POJO;
import com.norritec.base.domain.colorOption.ColorOption_POJO_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class InsightTypeVisualSetting_POJO {
	private InsightTypeVisualSetting_POJO_Id id;
	private HibernatePOJOLookup insightVisualSettingType;
	private java.math.BigInteger sevValue;
	private HibernatePOJOLookup insightHeaderCategory;
	private HibernatePOJOLookup customizationOwner;
	/**
	 * Unlike the header and icon colors, this reference is held as the related ColorOption_POJO
	 * object rather than only its id.
	 */
	private ColorOption_POJO insightColorOption;
	private ColorOption_POJO_Id headerColorOptionId;
	private ColorOption_POJO_Id iconColorOptionId;
	private DisplayIcon_POJO_Id displayIconId;
	/**
	 * version is public as well as exposed through getVersion and setVersion, so it can also be
	 * written directly.
	 */
	public long version;

	public InsightTypeVisualSetting_POJO_Id getId() {
		return id;
	}

	public void setId(InsightTypeVisualSetting_POJO_Id newId) {
		id = newId;
	}

	public HibernatePOJOLookup getInsightVisualSettingType() {
		return insightVisualSettingType;
	}

	public void setInsightVisualSettingType(HibernatePOJOLookup value) {
		insightVisualSettingType = value;
	}

	public java.math.BigInteger getSevValue() {
		return sevValue;
	}

	public void setSevValue(java.math.BigInteger value) {
		sevValue = value;
	}

	public HibernatePOJOLookup getInsightHeaderCategory() {
		return insightHeaderCategory;
	}

	public void setInsightHeaderCategory(HibernatePOJOLookup value) {
		insightHeaderCategory = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		customizationOwner = value;
	}

	public ColorOption_POJO getInsightColorOption() {
		return insightColorOption;
	}

	public void setInsightColorOption(ColorOption_POJO theValue) {
		insightColorOption = theValue;
	}

	public ColorOption_POJO_Id getHeaderColorOptionId() {
		return headerColorOptionId;
	}

	public void setHeaderColorOptionId(ColorOption_POJO_Id newId) {
		headerColorOptionId = newId;
	}

	public ColorOption_POJO_Id getIconColorOptionId() {
		return iconColorOptionId;
	}

	public void setIconColorOptionId(ColorOption_POJO_Id newId) {
		iconColorOptionId = newId;
	}

	public DisplayIcon_POJO_Id getDisplayIconId() {
		return displayIconId;
	}

	public void setDisplayIconId(DisplayIcon_POJO_Id newId) {
		displayIconId = newId;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Output is "Entity: " followed by the id's own toString, so the id has to be set before this
	 * is called.
	 */
	public String toString() {
		return "Entity: " + this.id.toString();
	}
}
