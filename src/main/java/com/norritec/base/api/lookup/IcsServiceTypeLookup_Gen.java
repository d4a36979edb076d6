/*
 * Answers the three service type checks by comparing getLookup() with
 * IcsServiceTypeLookup.constants, which must already be initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IcsServiceTypeLookup_Gen
    extends AbstractComponentLookup<IcsServiceTypeLookup> {

@Override
public String fieldName() {
    // Kept with its trailing-space padding exactly as written.
    return "SERVICE_TYPE_FLG              ";
}
  

  public boolean isInboundWebService() {
    return getLookup().equals(IcsServiceTypeLookup.constants.INBOUND_WEB_SERVICE);
  }
  
  public boolean isExternalSystem() {
    return getLookup().equals(IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM);
  }
  
  public boolean isInboundPageService() {
    return getLookup().equals(IcsServiceTypeLookup.constants.INBOUND_PAGE_SERVICE);
  }
  
}
