/*
 * Base for the log parameter entity in which each accessor, both setDTO overloads, getDTO and
 * getOwningLists throw UnsupportedOperationException. A concrete subclass has to override every
 * one of these that it uses. Only thisEntity works as is.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class MarketProcessEventLogParameter_Gen extends AbstractBusinessEntity<MarketProcessEventLogParameter> {


     /**
      * The cast succeeds only when the object also implements MarketProcessEventLogParameter;
      * otherwise it throws ClassCastException.
      */
     protected MarketProcessEventLogParameter thisEntity() { return (MarketProcessEventLogParameter)this; } 


 	
     public MarketProcessEventLogParameter_Id getId() {
         throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
     }

 	
     public String getMessageParameterValue() {
         throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
     }

 	
     public MessageParameterTypeLookup getMessageParameterType() {
         throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
     }

	
	public void setDTO(MarketProcessEventLogParameter_DTO parmdtohelper) {
         throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
	
	public MarketProcessEventLogParameter_DTO getDTO() {
         throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	/**
	 * Overload that takes the generic DTO type, alongside the typed overload above; it also throws
	 * until overridden.
	 */
	public void setDTO(DataTransferObject < MarketProcessEventLogParameter> dtosuper)
	{
         throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  	}


	/**
	 * Meant to return the lists that hold this parameter, but it throws here as well, so any code
	 * that walks owning lists needs the override.
	 */
	public List<SimpleEntityList < MarketProcessEventLogParameter > > getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}


}
