/*
 * Carries a log parameter's version, value and parameter type between callers and the entity.
 * getId and newEntity both go through the abstract base class.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MarketProcessEventLogParameter_DTO extends AbstractDataTransferObject < MarketProcessEventLogParameter> implements Versioned { 

   private long version;
   
   /**
    * Both fields start non-null: the value as an empty string and the type as the lookup instance
    * for an empty code.
    */
   private String messageParameterValue = ""; 
   private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, ""); 


   public String entityName()
   {
      return "marketProcessEventLogParameter"; 
   }
      
   public MarketProcessEventLogParameter_Id getId() {  
       // Casts the id held by the base class; it is null until an id has been set.
       return (MarketProcessEventLogParameter_Id)this.getAbstractId();
   }
   
   public long getVersion() {
       return version;
   }

   public void setVersion(long newVersion) {
       this.version = newVersion;
   }   
   
   public String getMessageParameterValue() {
       return messageParameterValue;
   }   
   public void setMessageParameterValue(String newVal) {
       // The value passes through modifyVarCharString with its property name and a limit of 2000.
       // The type setter, by contrast, stores its argument as given.
       messageParameterValue = modifyVarCharString("messageParameterValue", newVal, 2000);
   }
   
   public MessageParameterTypeLookup getMessageParameterType() {
       return messageParameterType;
   }   
   public void setMessageParameterType(MessageParameterTypeLookup newVal) {
       messageParameterType = newVal;
   }   
   
   
	public MarketProcessEventLogParameter newEntity() {
	   	return super.abstractNewEntity();
	}   
}
