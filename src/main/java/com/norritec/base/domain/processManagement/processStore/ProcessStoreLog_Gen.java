/*
 * Declares the read interface of a process store log entity on top of AbstractBusinessEntity. It
 * covers the field getters, the associations to user, message, status reason and characteristic
 * type, DTO exchange, parameters and owning lists. Every body except thisEntity throws
 * UnsupportedOperationException, so a concrete subclass must override any of these methods before
 * it is called. The message, status reason and characteristic type associations each come as an id
 * getter paired with a fetch method that returns the entity, while the user is exposed only as an
 * entity.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class ProcessStoreLog_Gen extends AbstractBusinessEntity<ProcessStoreLog> {

	/**
	 * This cast raises ClassCastException if the runtime object is not a ProcessStoreLog.
	 */
	protected ProcessStoreLog thisEntity() { return (ProcessStoreLog)this; }
     
  
    public ProcessStoreLog_Id getId(){ 
        // The key type is ProcessStoreLog_Id, made of the parent process store id and a BigInteger
        // sequence.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
    }
         
     
    public String getStatus(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getLongDescription(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getCharacteristicValueForeignKey1(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getCharacteristicValueFK2(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getCharacteristicValueFK5(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getCharacteristicValue(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getAdhocCharacteristicValue(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    /**
     * This getter returns the lookup type, not a raw code string, matching the type of the DTO's
     * logEntryType field.
     */
    public LogEntryTypeLookup getLogEntryType(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getCharacteristicValueFK3(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public String getCharacteristicValueFk4(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
         
     
    public DateTime getLogDateTime(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
        
    // General association User
    public User getUser() {
        // The user has no id getter here; it is reached only as the entity, unlike the three
        // associations below.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    
    // General association Message
    
    /**
     * Accessor for Message association ID property
     */
     public Message_Id getMessageId() {
     	  // This getter returns the stored key, and fetchMessage returns the entity that key
     	  // refers to.
     	  throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
     }
     
     /**
      * Accessor for Message association property
      */
    public Message fetchMessage() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    
    // General association BusinessObjectStatusReason
    
    /**
     * Accessor for BusinessObjectStatusReason association ID property
     */
     public BusinessObjectStatusReason_Id getStatusReasonId() {
     	  // This is the status reason key; fetchStatusReason below resolves it to the entity.
     	  throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
     }
     
     /**
      * Accessor for BusinessObjectStatusReason association property
      */
    public BusinessObjectStatusReason fetchStatusReason() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    
    // General association CharacteristicType
    
    /**
     * Accessor for CharacteristicType association ID property
     */
     public CharacteristicType_Id getCharacteristicTypeId() {
     	  throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
     }
     
     /**
      * Accessor for CharacteristicType association property
      */
    public CharacteristicType fetchCharacteristicType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
       
     
    /**
     * A call whose argument has the static type ProcessStoreLog_DTO binds to this overload at
     * compile time, not to the DataTransferObject overload.
     */
    public void setDTO( ProcessStoreLog_DTO lowestDto )
    {     
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The concrete DTO type is returned, so callers can reach its setters without a cast.
     */
    public ProcessStoreLog_DTO getDTO()
    {     
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    /**
     * Parameters come back as a ProcessStoreLogParameters object rather than as a bare collection.
     */
    public ProcessStoreLogParameters getParameters() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	/**
	 * This overload is chosen when the argument's static type is DataTransferObject of
	 * ProcessStoreLog rather than ProcessStoreLog_DTO.
	 */
	public void setDTO(DataTransferObject<ProcessStoreLog> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}
		
	/**
	 * The result holds one SimpleEntityList per entry, each typed to ProcessStoreLog.
	 */
	public List<SimpleEntityList<ProcessStoreLog>> getOwningLists()
	{
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
		
}
