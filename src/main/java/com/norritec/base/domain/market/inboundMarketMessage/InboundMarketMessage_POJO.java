package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain holder with one field per entity property. Setters store any value, null included, without
 * checks or copies.
 */
public class InboundMarketMessage_POJO {

	// Keys
	private InboundMarketMessage_POJO_Id id;
	
	// Attributes
	private java.lang.String status;
	private java.lang.String marketOrganization;
	private java.lang.String marketParticipant;
	private com.norritec.base.api.datatypes.DateTime actualEffectiveDateTime;
	private com.norritec.base.api.datatypes.DateTime statusDateTime;
	private java.lang.String marketServiceType;
	private com.norritec.base.api.datatypes.Date ilmDate;
	private com.norritec.base.api.datatypes.DateTime calculatedEffectiveDateTime;
	private com.norritec.base.api.datatypes.Bool isEligibleForArchiving;
	private com.norritec.base.api.datatypes.DateTime marketEffectiveDateTime;
	private com.norritec.base.api.datatypes.DateTime creationDateTime;
	private java.lang.String marketRegistrationNumber;
	private java.lang.String marketJurisdiction;
	private java.lang.String marketMessageSubType;


	// 1-1 Relationships
	private BusinessObject_POJO businessObject;

	// N-1 Relationships
	private com.norritec.base.domain.market.marketProcess.MarketProcess_POJO_Id marketProcessId;
	/**
	 * N-1 links hold only the key of the other record, never the record itself.
	 */
	private com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_POJO_Id marketMessageTypeId;
	private com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_POJO_Id notificationExternalId;

	// 1-N Relationships
	private Set characteristics = new HashSet();
	/**
	 * Every 1-N set starts empty, so its getter returns null only after a setter has stored null.
	 * A HashSet keeps one copy of elements that are equal by equals and hashCode.
	 */
	private Set externalReferences = new HashSet();
	private Set messageDetails = new HashSet();
	private Set identifiers = new HashSet();
	private Set logs = new HashSet();
	private Set relatedObjects = new HashSet();

	/**
	 * The field is public, so it can be changed directly without setVersion. It starts at 0.
	 */
	public long version;

	public InboundMarketMessage_POJO(){
		// Calls the Object constructor and sets no fields. The id stays null and every set stays
		// empty.
		super();
	}

	// Getter for id
	public InboundMarketMessage_POJO_Id getId(){
		return id;
	}
    
	// Setter for id
	public void setId(InboundMarketMessage_POJO_Id newId){
		// Stores the reference as given. Later changes to newId show through getId.
		id = newId;
	}

	// Getter for status
	public java.lang.String getStatus(){
		return status;
	}
    
	// Setter for status
	public void setStatus(java.lang.String value){
		status = value;
	}

	// Getter for marketOrganization
	public java.lang.String getMarketOrganization(){
		return marketOrganization;
	}
    
	// Setter for marketOrganization
	public void setMarketOrganization(java.lang.String value){
		marketOrganization = value;
	}

	// Getter for marketParticipant
	public java.lang.String getMarketParticipant(){
		return marketParticipant;
	}
    
	// Setter for marketParticipant
	public void setMarketParticipant(java.lang.String value){
		marketParticipant = value;
	}

	// Getter for actualEffectiveDateTime
	public com.norritec.base.api.datatypes.DateTime getActualEffectiveDateTime(){
		return actualEffectiveDateTime;
	}
    
	// Setter for actualEffectiveDateTime
	public void setActualEffectiveDateTime(com.norritec.base.api.datatypes.DateTime value){
		actualEffectiveDateTime = value;
	}

	// Getter for statusDateTime
	public com.norritec.base.api.datatypes.DateTime getStatusDateTime(){
		return statusDateTime;
	}
    
	// Setter for statusDateTime
	public void setStatusDateTime(com.norritec.base.api.datatypes.DateTime value){
		statusDateTime = value;
	}

	// Getter for marketServiceType
	public java.lang.String getMarketServiceType(){
		return marketServiceType;
	}
    
	// Setter for marketServiceType
	public void setMarketServiceType(java.lang.String value){
		marketServiceType = value;
	}

	// Getter for ilmDate
	public com.norritec.base.api.datatypes.Date getIlmDate(){
		return ilmDate;
	}
    
	// Setter for ilmDate
	public void setIlmDate(com.norritec.base.api.datatypes.Date value){
		ilmDate = value;
	}

	// Getter for calculatedEffectiveDateTime
	public com.norritec.base.api.datatypes.DateTime getCalculatedEffectiveDateTime(){
		return calculatedEffectiveDateTime;
	}
    
	// Setter for calculatedEffectiveDateTime
	public void setCalculatedEffectiveDateTime(com.norritec.base.api.datatypes.DateTime value){
		calculatedEffectiveDateTime = value;
	}

	// Getter for isEligibleForArchiving
	public com.norritec.base.api.datatypes.Bool getIsEligibleForArchiving(){
		return isEligibleForArchiving;
	}
    
	// Setter for isEligibleForArchiving
	public void setIsEligibleForArchiving(com.norritec.base.api.datatypes.Bool value){
		isEligibleForArchiving = value;
	}

	// Getter for marketEffectiveDateTime
	public com.norritec.base.api.datatypes.DateTime getMarketEffectiveDateTime(){
		return marketEffectiveDateTime;
	}
    
	// Setter for marketEffectiveDateTime
	public void setMarketEffectiveDateTime(com.norritec.base.api.datatypes.DateTime value){
		marketEffectiveDateTime = value;
	}

	// Getter for creationDateTime
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime(){
		return creationDateTime;
	}
    
	// Setter for creationDateTime
	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value){
		creationDateTime = value;
	}

	// Getter for marketRegistrationNumber
	public java.lang.String getMarketRegistrationNumber(){
		return marketRegistrationNumber;
	}
    
	// Setter for marketRegistrationNumber
	public void setMarketRegistrationNumber(java.lang.String value){
		marketRegistrationNumber = value;
	}

	// Getter for marketJurisdiction
	public java.lang.String getMarketJurisdiction(){
		return marketJurisdiction;
	}
    
	// Setter for marketJurisdiction
	public void setMarketJurisdiction(java.lang.String value){
		marketJurisdiction = value;
	}

	// Getter for marketMessageSubType
	public java.lang.String getMarketMessageSubType(){
		return marketMessageSubType;
	}
    
	// Setter for marketMessageSubType
	public void setMarketMessageSubType(java.lang.String value){
		marketMessageSubType = value;
	}



	// Getter for businessObject
	public BusinessObject_POJO getBusinessObject(){
		return businessObject;
	}

	//Setter for businessObject
	public void setBusinessObject(BusinessObject_POJO theValue){
		// Unlike the N-1 links, this holds the whole business object rather than its key.
		businessObject = theValue;
	}


	// Getter for marketProcessId
	public com.norritec.base.domain.market.marketProcess.MarketProcess_POJO_Id getMarketProcessId(){
		return marketProcessId;
	}
    
	// Setter for marketProcessId
	public void setMarketProcessId(com.norritec.base.domain.market.marketProcess.MarketProcess_POJO_Id newId){
		marketProcessId = newId;
	}

	// Getter for marketMessageTypeId
	public com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_POJO_Id getMarketMessageTypeId(){
		return marketMessageTypeId;
	}
    
	// Setter for marketMessageTypeId
	public void setMarketMessageTypeId(com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_POJO_Id newId){
		marketMessageTypeId = newId;
	}

	// Getter for notificationExternalId
	public com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_POJO_Id getNotificationExternalId(){
		return notificationExternalId;
	}
    
	// Setter for notificationExternalId
	public void setNotificationExternalId(com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_POJO_Id newId){
		notificationExternalId = newId;
	}



	// Getter for characteristics
	public Set getCharacteristics(){
		return characteristics;
	}
    
	// Setter for characteristics
	public void setCharacteristics(Set newSet){
		// Stores the caller's set, not a copy, so the caller and this object share later changes
		// to it.
		characteristics = newSet;
	}

	// Getter for externalReferences
	public Set getExternalReferences(){
		return externalReferences;
	}
    
	// Setter for externalReferences
	public void setExternalReferences(Set newSet){
		externalReferences = newSet;
	}

	// Getter for messageDetails
	public Set getMessageDetails(){
		return messageDetails;
	}
    
	// Setter for messageDetails
	public void setMessageDetails(Set newSet){
		messageDetails = newSet;
	}

	// Getter for identifiers
	public Set getIdentifiers(){
		return identifiers;
	}
    
	// Setter for identifiers
	public void setIdentifiers(Set newSet){
		identifiers = newSet;
	}

	// Getter for logs
	public Set getLogs(){
		return logs;
	}
    
	// Setter for logs
	public void setLogs(Set newSet){
		logs = newSet;
	}

	// Getter for relatedObjects
	public Set getRelatedObjects(){
		return relatedObjects;
	}
    
	// Setter for relatedObjects
	public void setRelatedObjects(Set newSet){
		relatedObjects = newSet;
	}

	// Getter for version
	public long getVersion(){
		return version;
	}
    
	// Setter for version
	public void setVersion(long newVersion){
		version = newVersion;
	}


	/**
	* Returns a String that represents the value of this object.
	*/
	@Override
	public String toString(){
		// Throws NullPointerException if no id has been set.
		return "Entity: " + id.toString();
	}

}
