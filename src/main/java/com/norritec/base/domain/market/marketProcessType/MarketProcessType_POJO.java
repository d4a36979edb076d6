/*
 * Plain persistent state of a market process type. Lookups are held as HibernatePOJOLookup values,
 * and both business object references are held as BusinessObject_POJO objects rather than ids.
 * Characteristics and events start as empty sets, while languageEntities stays null until a setter
 * assigns it. The setters store the given references directly, so a set passed in is shared with
 * the caller.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class MarketProcessType_POJO {

    private MarketProcessType_POJO_Id id;

	private HibernatePOJOLookup marketProcessTypeCategory;

	private org.w3c.dom.Document businessObjectXMLDataArea;

	private HibernatePOJOLookup marketProcessTypeStatus;

	private BusinessObject_POJO marketProcessBO;

	private BusinessObject_POJO businessObject;

     	/**
     	 * Starts empty so getCharacteristics returns a usable set before any setter runs;
     	 * setCharacteristics replaces it.
     	 */
     	private Set characteristics = new HashSet();

    	private Set events = new HashSet();

     	public long version;

	/**
	 * Unlike the other two sets it has no initial value, so getLanguageEntities returns null until
	 * setLanguageEntities runs.
	 */
	public Set languageEntities;

    public MarketProcessType_POJO_Id getId() {
        return id;
    }

  	public void setId(MarketProcessType_POJO_Id newId) {
    	this.id = newId;
    }

  	public HibernatePOJOLookup getMarketProcessTypeCategory() {
      return marketProcessTypeCategory;
    }

  	public void setMarketProcessTypeCategory(HibernatePOJOLookup value) {
    	this.marketProcessTypeCategory = value;
    }

  	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
      return businessObjectXMLDataArea;
    }

  	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
    	this.businessObjectXMLDataArea = value;
    }

  	public HibernatePOJOLookup getMarketProcessTypeStatus() {
      return marketProcessTypeStatus;
    }

  	public void setMarketProcessTypeStatus(HibernatePOJOLookup value) {
    	this.marketProcessTypeStatus = value;
    }

  	public BusinessObject_POJO getMarketProcessBO() {
      return marketProcessBO;
    }

  	public void setMarketProcessBO(BusinessObject_POJO theValue) {
    	this.marketProcessBO = theValue;
    }

  	public BusinessObject_POJO getBusinessObject() {
      return businessObject;
    }

  	public void setBusinessObject(BusinessObject_POJO theValue) {
    	this.businessObject = theValue;
    }

  	public Set getCharacteristics() {
      return characteristics;
    }

  	public void setCharacteristics(Set newSet) {
    	this.characteristics = newSet;
    }

  	public Set getEvents() {
      return events;
    }

  	public void setEvents(Set newSet) {
    	this.events = newSet;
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


	public String toString() {
        // Reads id directly, so id must be set before this is called.
        return "Entity: " + id.toString();
    }
}
