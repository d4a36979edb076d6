/*
 * Plain mapped form of a market message type: an id, two lookup values, an XML document, two
 * linked business object records, an outbound message type id, characteristics, a version and
 * language rows. Unlike the entity, it holds the linked business objects as objects rather than
 * ids. The outbound message type is still kept only as an id.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class F1MarketMessageType_POJO {	
	private F1MarketMessageType_POJO_Id id;

	private HibernatePOJOLookup marketMessageFlow;

	private HibernatePOJOLookup marketMessageTypeStatus;

	private org.w3c.dom.Document businessObjectXMLDataArea;

	private BusinessObject_POJO businessObject;

	private BusinessObject_POJO marketMessageBO;

	private OutboundMessageType_POJO_Id typeId;

// Starts as an empty HashSet, so getCharacteristics returns a set before any setter runs.
// setCharacteristics replaces this set object rather than merging into it.
private Set characteristics = new HashSet ();

    public long version;

// Unlike characteristics this starts null, so callers of getLanguageEntities must allow for null
// until setLanguageEntities runs.
public Set languageEntities;


	public F1MarketMessageType_POJO_Id getId () {
	 	return id;
	}
	public void setId (F1MarketMessageType_POJO_Id newId) {
		this.id = newId;
	}
	public HibernatePOJOLookup getMarketMessageFlow() {
		return this.marketMessageFlow;
	}

	public void setMarketMessageFlow(HibernatePOJOLookup value) {
		this.marketMessageFlow = value;
	}
	public HibernatePOJOLookup getMarketMessageTypeStatus() {
		return this.marketMessageTypeStatus;
	}

	public void setMarketMessageTypeStatus(HibernatePOJOLookup value) {
		this.marketMessageTypeStatus = value;
	}
	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
		return this.businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
		this.businessObjectXMLDataArea = value;
	}
	public BusinessObject_POJO getBusinessObject() {
		return this.businessObject;
	}

	public void setBusinessObject(BusinessObject_POJO theValue) {
		this.businessObject = theValue;
	}

	public BusinessObject_POJO getMarketMessageBO() {
		return this.marketMessageBO;
	}

	public void setMarketMessageBO(BusinessObject_POJO theValue) {
		this.marketMessageBO = theValue;
	}

	public OutboundMessageType_POJO_Id getTypeId() {
	 	return this.typeId;
	}

	public void setTypeId (OutboundMessageType_POJO_Id newId) {
		this.typeId = newId;
	}
	public Set getCharacteristics() {
		return this.characteristics;
	}

	public void setCharacteristics(Set newSet) {
		this.characteristics = newSet;
	}
	public long getVersion() {
		return this.version;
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
		// Calls id.toString, so it throws NullPointerException until setId has supplied an id.
		return "Entity: " + this.id.toString();
	}
}
