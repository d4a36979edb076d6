/*
 * Plain holder for a color option's stored values in POJO types: class and customization owner
 * lookups, foreground and background color strings, an XML DOM data area, a linked business
 * object, raw sets of item rows and language entities, and a version. Setters store the given
 * references without copying or checks, and toString labels the object by its id.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;

public class ColorOption_POJO {

	private ColorOption_POJO_Id id;
	private com.norritec.base.support.api.HibernatePOJOLookup colorOptionClass;
	private String foregroundColor;
	private String backgroundColor;
	private org.w3c.dom.Document businessObjectXMLDataArea;
	private com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;
	private BusinessObject_POJO businessObject;
	/**
	 * Starts as an empty HashSet, so getColorOptionItem returns a set until setColorOptionItem
	 * replaces the reference.
	 */
	private java.util.Set colorOptionItem = new java.util.HashSet();
	public long version;
	/**
	 * Has no initializer, so getLanguageEntities returns null until setLanguageEntities is called.
	 */
	public java.util.Set languageEntities;

	public ColorOption_POJO_Id getId() {
		return id;
	}

	public void setId(ColorOption_POJO_Id newId) {
		id = newId;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getColorOptionClass() {
		return colorOptionClass;
	}

	public void setColorOptionClass(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.colorOptionClass = value;
	}

	public String getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(String value) {
		this.foregroundColor = value;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String value) {
		this.backgroundColor = value;
	}

	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
		this.businessObjectXMLDataArea = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public BusinessObject_POJO getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(BusinessObject_POJO theValue) {
		businessObject = theValue;
	}

	public java.util.Set getColorOptionItem() {
		return colorOptionItem;
	}

	/**
	 * Stores the caller's set itself, so later changes to that set show through the getter.
	 */
	public void setColorOptionItem(java.util.Set newSet) {
		colorOptionItem = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public java.util.Set getLanguageEntities() {
		return languageEntities;
	}

	public void setLanguageEntities(java.util.Set newLanguageEntities) {
		languageEntities = newLanguageEntities;
	}

	@Override
	public String toString() {
		return "Entity: " + id.toString();
	}

}
