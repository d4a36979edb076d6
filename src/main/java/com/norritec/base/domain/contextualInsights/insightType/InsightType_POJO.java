/*
 * Plain holder mirroring an insight type row: a string id, three lookups as HibernatePOJOLookup,
 * an XML document, the related business object, four child sets, a version and the language
 * entities. The four child sets start as empty HashSets, while languageEntities stays null until
 * setLanguageEntities is called. Each setter stores the given reference as is, so a set passed in
 * stays shared with the caller and is not copied.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class InsightType_POJO {

	private InsightType_POJO_Id  id;
	private HibernatePOJOLookup insightVisualStructure;
	private HibernatePOJOLookup insightActionTracking;
	private Document businessObjectXMLDataArea;
	private HibernatePOJOLookup customizationOwner;
	private BusinessObject_POJO businessObject;

	/**
	 * The set getters return the live set, so adding to a returned set changes this object.
	 */
	private Set userActions = new HashSet();

	private Set algorithms = new HashSet();

	private Set characteristics = new HashSet();

	private Set visualSettings = new HashSet();

	public long version;

	/**
	 * Unlike the four sets above, this field has no initializer, so getLanguageEntities returns
	 * null until a set is supplied.
	 */
	public Set languageEntities;


	public InsightType_POJO() {
	}

	public InsightType_POJO_Id getId() {
		return id;
	}

	public void setId(InsightType_POJO_Id newId) {
		id = newId;
	}

	public HibernatePOJOLookup getInsightVisualStructure() {
		return insightVisualStructure;
	}

	public void setInsightVisualStructure(HibernatePOJOLookup value) {
		this.insightVisualStructure = value;
	}

	public HibernatePOJOLookup getInsightActionTracking() {
		return insightActionTracking;
	}

	public void setInsightActionTracking(HibernatePOJOLookup value) {
		this.insightActionTracking = value;
	}

	public Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		this.businessObjectXMLDataArea = value;
	}

	/**
	 * Calls id.toString() without a null check, so it throws NullPointerException while id is
	 * unset; with an id it returns "Entity: " followed by that id's text.
	 */
	public String  toString(){
		return "Entity: " + id.toString();

	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public BusinessObject_POJO getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(BusinessObject_POJO theValue) {
		businessObject = theValue;
	}



	public Set getUserActions() {
		return userActions;
	}

	public void setUserActions(Set newSet) {
		userActions = newSet;
	}

	public Set getAlgorithms() {
		return algorithms;
	}

	public void setAlgorithms(Set newSet) {
		algorithms = newSet;
	}

	public Set getCharacteristics() {
		return characteristics;
	}

	public void setCharacteristics(Set newSet) {
		characteristics = newSet;
	}

	public Set getVisualSettings() {
		return visualSettings;
	}

	public void setVisualSettings(Set newSet) {
		visualSettings = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public Set getLanguageEntities() {
		return this.languageEntities;
	}

	public void setLanguageEntities(Set newLanguageEntities) {
		this.languageEntities = newLanguageEntities;
	}

}
