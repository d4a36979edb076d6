/*
 * Answers which of the four market related object types a held value is by comparing getLookup()
 * with each MarketRelatedObjectTypeLookup constant. Those constants stay null until
 * MarketRelatedObjectTypeLookup.constants.initialize() has run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MarketRelatedObjectTypeLookup_Gen extends
    AbstractComponentLookup<MarketRelatedObjectTypeLookup> {

  @Override
  public String fieldName() {
    // The returned name keeps its trailing spaces, so a caller matching it must allow for them.
    return "MKT_REL_OBJ_TYPE_FLG          ";
  }

  public boolean isOutboundCommunication() {
    return this.getLookup().equals(MarketRelatedObjectTypeLookup.constants.OUTBOUND_COMMUNICATION);
  }

  public boolean isProcess() {
    return this.getLookup().equals(MarketRelatedObjectTypeLookup.constants.PROCESS);
  }

  public boolean isInboundCommunication() {
    return this.getLookup().equals(MarketRelatedObjectTypeLookup.constants.INBOUND_COMMUNICATION);
  }

  public boolean isProcessEvent() {
    return this.getLookup().equals(MarketRelatedObjectTypeLookup.constants.PROCESS_EVENT);
  }
}
