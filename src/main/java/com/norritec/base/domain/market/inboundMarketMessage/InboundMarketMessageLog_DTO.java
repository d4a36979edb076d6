/*
 * Holds the column values of one inbound market message log record and carries them between the
 * entity and persistence layers through the AbstractDataTransferObject base. Setters for bounded
 * text fields pass the value through modifyVarCharString with the field name and a maximum length.
 * The status, characteristic value, lookup, date and id setters store their value as given. The
 * three fetch methods turn a stored id into its entity, or give null when no id is set. getId and
 * newEntity hand off to the base class for the id and for a new entity.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * This is the Data Transfer Object object that holds data for the inbound mkt message log
 * records
*/
public class InboundMarketMessageLog_DTO extends AbstractDataTransferObject<InboundMarketMessageLog> 
	implements Versioned {

    /**
     * Supports the Versioned interface; it is read and written as given, with no check or
     * increment here.
     */
    private long version;            
    /**
     * The text fields start as empty strings, so their getters give "" rather than null until a
     * setter runs; logDateTime and the three ids start as null.
     */
    private String status = "";            
    private String longDescription = "";            
    private String characteristicValueForeignKey1 = "";            
    private String characteristicValueFK2 = "";            
    private String characteristicValueFK5 = "";            
    private String characteristicValue = "";            
    private String adhocCharacteristicValue = "";            
    /**
     * Starts as the instance LookupHelper returns for an empty code, not as null.
     */
    private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");            
    private String characteristicValueFK3 = "";            
    private String characteristicValueFk4 = "";            
    private DateTime logDateTime = null;
    private com.norritec.base.domain.security.user.User_Id userId;
    private com.norritec.base.domain.common.message.Message_Id messageId;
    private com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicTypeId;

    @Override 
    public String entityName() {
    	// This is the same entity name that InboundMarketMessageLog_Id reports from getEntityName.
    	return "inboundMarketMessageLog";
    }
    /**
     * Returns a non null Id object for the entity
     *
     * @return the id of the entity
     */
    public com.norritec.base.domain.market.inboundMarketMessage
        .InboundMarketMessageLog_Id getId() {
        // Casts the id held by the base class, so a ClassCastException follows if the base holds
        // an id of another type.
        return ((com.norritec.base.domain.market.inboundMarketMessage
            .InboundMarketMessageLog_Id)getAbstractId());
    }
    

    public long getVersion(){
        return this.version;
    }
    
    public void setVersion( long newVersion) {
        this.version = newVersion;
    }                    
    
    public String getStatus(){
        return this.status;
    }
    
    public void setStatus( String value) {
        this.status = value;
    }                    
    
    public String getLongDescription(){
        return this.longDescription;
    }
    
    public void setLongDescription( String value) {
        // Passes the value through modifyVarCharString with the field name and a limit of 4000.
        // The foreign key setters use a limit of 50, and the ad hoc value setter uses 254.
        this.longDescription = modifyVarCharString("longDescription", value, 4000);;
    }                    
    
    public String getCharacteristicValueForeignKey1(){
        return this.characteristicValueForeignKey1;
    }
    
    public void setCharacteristicValueForeignKey1( String value) {
        this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);;
    }                    
    
    public String getCharacteristicValueFK2(){
        return this.characteristicValueFK2;
    }
    
    public void setCharacteristicValueFK2( String value) {
        this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);;
    }                    
    
    public String getCharacteristicValueFK5(){
        return this.characteristicValueFK5;
    }
    
    public void setCharacteristicValueFK5( String value) {
        this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);;
    }                    
    
    public String getCharacteristicValue(){
        return this.characteristicValue;
    }
    
    public void setCharacteristicValue( String value) {
        // Unlike the other text setters, this one stores the value directly, with no
        // modifyVarCharString step.
        this.characteristicValue = value;
    }                    
    
    public String getAdhocCharacteristicValue(){
        return this.adhocCharacteristicValue;
    }
    
    public void setAdhocCharacteristicValue( String value) {
        this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);;
    }                    
    
    public LogEntryTypeLookup getLogEntryType(){
        return this.logEntryType;
    }
    
    public void setLogEntryType( LogEntryTypeLookup value) {
        this.logEntryType = value;
    }                    
    
    public String getCharacteristicValueFK3(){
        return this.characteristicValueFK3;
    }
    
    public void setCharacteristicValueFK3( String value) {
        this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);;
    }                    
    
    public String getCharacteristicValueFk4(){
        return this.characteristicValueFk4;
    }
    
    public void setCharacteristicValueFk4( String value) {
        this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);;
    }                    
    
    public DateTime getLogDateTime(){
        return this.logDateTime;
    }
    
    /**
     * Stored as given; null is allowed and is also the initial value.
     */
    public void setLogDateTime( DateTime value) {
        this.logDateTime = value;
    }             
            
    public com.norritec.base.domain.security.user.User_Id getUserId(){
		return this.userId;
    }               
    
    public void setUserId( com.norritec.base.domain.security.user.User_Id theValue) {
    	this.userId = theValue;
    }    
    
    	
	public com.norritec.base.domain.security.user.User fetchUser(){
		com.norritec.base.domain.security.user.User_Id id = getUserId();
		// Gives null both when no user id is set and when the id reports isNull; otherwise it
		// loads the entity through the id.
		if( id != null && !id.isNull()) {
			return id.getEntity();
		} else {
			return null;
		}
	}
            
    public com.norritec.base.domain.common.message.Message_Id getMessageId(){
		return this.messageId;
    }               
    
    public void setMessageId( com.norritec.base.domain.common.message.Message_Id theValue) {
    	this.messageId = theValue;
    }    
    
    	
	public com.norritec.base.domain.common.message.Message fetchMessage(){
		com.norritec.base.domain.common.message.Message_Id id = getMessageId();
		// Uses the same null handling as fetchUser, here for the message id.
		if( id != null && !id.isNull()) {
			return id.getEntity();
		} else {
			return null;
		}
	}
            
    public com.norritec.base.domain.common.characteristicType.CharacteristicType_Id getCharacteristicTypeId(){
		return this.characteristicTypeId;
    }               
    
    public void setCharacteristicTypeId( com.norritec.base.domain.common.characteristicType.CharacteristicType_Id theValue) {
    	this.characteristicTypeId = theValue;
    }    
    
    	
	public com.norritec.base.domain.common.characteristicType.CharacteristicType fetchCharacteristicType(){
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = getCharacteristicTypeId();
		if( id != null && !id.isNull()) {
			return id.getEntity();
		} else {
			return null;
		}
	}
            
    
	/**
	 * Allows subclasses to override the normal process of creating an instance of the corresponding
	 * entity.
	 */
    public 	InboundMarketMessageLog newEntity(){
    	// Passes creation of the matching entity to the base class's abstractNewEntity.
    	return abstractNewEntity();
    }

}
