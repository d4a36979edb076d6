/*
 * Abstract entity base in which every accessor, both setDTO overloads, getDTO and getOwningLists
 * throw UnsupportedOperationException, so a working instance needs a subclass that overrides them.
 * The persistence subclass in this package overrides getId, both getters, setDTO for the generic
 * DTO type, getDTO and getOwningLists. It does not override the overload that takes the concrete
 * DTO type, so calling that overload on it still throws.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class InboundMarketMessageLogParameter_Gen extends AbstractBusinessEntity<InboundMarketMessageLogParameter> {
	
  /**
   * The cast works only for subclasses that implement InboundMarketMessageLogParameter, as the
   * persistence subclass does.
   */
  protected InboundMarketMessageLogParameter thisEntity() {
    return (InboundMarketMessageLogParameter)this;
  }

  public InboundMarketMessageLogParameter_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated " +
    		"persistence code");
  }

  public String getMessageParameterValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated " +
    		"persistence code");
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    throw new UnsupportedOperationException("This method should be overridden by generated " +
    		"persistence code");
  }

  public void setDTO(InboundMarketMessageLogParameter_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated " +
    		"persistence code");
  }

	public InboundMarketMessageLogParameter_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated " +
    		"persistence code");
	}

  public void setDTO(DataTransferObject<InboundMarketMessageLogParameter> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated " +
        "persistence code");
  }

	public List<SimpleEntityList<InboundMarketMessageLogParameter>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated " +
    		"persistence code");
	}
}
