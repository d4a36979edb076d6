/*
 * Base class for the market process identifier entity in which every accessor and DTO method
 * throws UnsupportedOperationException, so a subclass must override each one before it can be
 * used. Only thisEntity works as written, casting this to the MarketProcessIdentifier interface.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class MarketProcessIdentifier_Gen extends AbstractBusinessEntity<MarketProcessIdentifier> {
	protected MarketProcessIdentifier thisEntity(){
		// The cast succeeds only in subclasses that also implement MarketProcessIdentifier, since
		// this class does not.
		return (MarketProcessIdentifier)this;
	}

  public MarketProcessIdentifier_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public String getMarketProcessIdentifierValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Calls whose argument has the static type MarketProcessIdentifier_DTO pick this overload, so
   * overriding only the other setDTO still leaves this one throwing.
   */
  public void setDTO(MarketProcessIdentifier_DTO lowestDto) {
	  throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MarketProcessIdentifier_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<MarketProcessIdentifier> dto) {
	  throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public List<SimpleEntityList<MarketProcessIdentifier>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
