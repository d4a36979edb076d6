/*
 * Carries a market process identifier's value and version between callers and the entity; the id
 * is kept by the base class and cast to MarketProcessIdentifier_Id when read.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MarketProcessIdentifier_DTO extends AbstractDataTransferObject<MarketProcessIdentifier> implements Versioned {
  private long version;

  /**
   * Starts as an empty string rather than null, so a fresh DTO never reports a null value.
   */
  private String marketProcessIdentifierValue = ""; // MKT_ID_VALUE

  public String entityName() { return "marketProcessIdentifier"; }

  public MarketProcessIdentifier_Id getId() { return (MarketProcessIdentifier_Id)getAbstractId(); }

  public long getVersion() { return version; }
  public void setVersion(long newVersion) { version = newVersion; }

  public String getMarketProcessIdentifierValue() { return this.marketProcessIdentifierValue; } // getMarketProcessIdentifierValue

  public void setMarketProcessIdentifierValue(String value) { this.marketProcessIdentifierValue = value; } // setMarketProcessIdentifierValue

  /**
   * Creation is handed to abstractNewEntity, and the cast assumes that call returns a
   * MarketProcessIdentifier.
   */
  public MarketProcessIdentifier newEntity() { return (MarketProcessIdentifier)abstractNewEntity(); }
}
