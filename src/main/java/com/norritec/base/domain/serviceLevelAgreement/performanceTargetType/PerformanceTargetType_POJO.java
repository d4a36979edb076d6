/*
 * Plain data form of a performance target type, holding a POJO id, the target category, an XML
 * data area, POJO references to two business objects and a portal page, a characteristics set,
 * language objects and a version. Every accessor reads or writes its field directly, with no
 * checks and no copying.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.portal.portalPage.PortalPage_POJO;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class PerformanceTargetType_POJO {

	private PerformanceTargetType_POJO_Id id;

	private String targetCategory;

	//This should be a document when passed to the framework.
	private Document businessObjectXMLDataArea;

	/**
	 * Kept apart from businessObject below; the two references are read and written independently.
	 */
	private BusinessObject_POJO performanceTargetBO;

	private BusinessObject_POJO businessObject;

	private PortalPage_POJO defaultPortalCd;

	/**
	 * Starts as an empty raw set, so getCharacteristics returns an empty set rather than null
	 * until setCharacteristics replaces it.
	 */
	private Set characteristics = new HashSet();

	// Version
	public long version;

	public PerformanceTargetType_POJO_Id getId() {
		return this.id;
	}

	public void setId(PerformanceTargetType_POJO_Id newId) {
		this.id = newId;
	}

	public String getTargetCategory() {
		return this.targetCategory;
	}
	
	public void setTargetCategory(String value) {
		this.targetCategory = value;
	}


	public Document getBusinessObjectXMLDataArea() {
		return this.businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		this.businessObjectXMLDataArea = value;
	}


	public BusinessObject_POJO getPerformanceTargetBO() {
		return this.performanceTargetBO;
	}

	public void setPerformanceTargetBO(BusinessObject_POJO theValue) {
		this.performanceTargetBO = theValue;
	}

	public BusinessObject_POJO getBusinessObject() {
		return this.businessObject;
	}

	public void setBusinessObject(BusinessObject_POJO theValue) {
		this.businessObject = theValue;
	}

	public PortalPage_POJO getDefaultPortalCd() {
		return this.defaultPortalCd;
	}

	public void setDefaultPortalCd(PortalPage_POJO theValue) {
		this.defaultPortalCd = theValue;
	}

	/**
	 * Returns the held set itself, so changes a caller makes to it show up in this object.
	 */
	public Set getCharacteristics() {
		return this.characteristics;
	}

	/**
	 * Stores the given reference as is; passing null makes getCharacteristics return null.
	 */
	public void setCharacteristics(Set newSet) {
		this.characteristics = newSet;
	}


	public long getVersion(){
		return version;
	}

	public void setVersion(long newVersion){
		this.version = newVersion;
	}

	/**
	 * This is a list of POJO language objects
	 */
	public Set languageEntities;

	/**
	 * This is a list of POJO language objects
	 */
	public Set getLanguageEntities()
	{
		// Unlike characteristics, languageEntities has no initial value, so this returns null
		// until setLanguageEntities is called.
		return languageEntities;
	}

	public void setLanguageEntities(Set newLanguageEntities)
	{
		languageEntities = newLanguageEntities;
	}

	/**
	 * This returns the id as a string.
	 *
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Needs id to be set; with a null id the call on it throws NullPointerException.
		return "Entity: " + id.toString();
	}
}
