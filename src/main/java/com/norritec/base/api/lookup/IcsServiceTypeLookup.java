/*
 * Declares the inbound service type lookup, three named values, and a check for each value. The
 * values are null until Constants.initialize fetches them from LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * The type of inbound service.
 */
public interface IcsServiceTypeLookup
    extends
    Lookup {

  public static  class Constants {
    public IcsServiceTypeLookup INBOUND_WEB_SERVICE;
    
    public IcsServiceTypeLookup EXTERNAL_SYSTEM;
    
    public IcsServiceTypeLookup INBOUND_PAGE_SERVICE;
    
    /**
     * The codes are four characters; the three-letter ones end with a space. Call this before any
     * check runs.
     */
    public void initialize(){
      INBOUND_WEB_SERVICE = LookupHelper.getLookupInstance(IcsServiceTypeLookup.class, "IWS ");
      EXTERNAL_SYSTEM = LookupHelper.getLookupInstance(IcsServiceTypeLookup.class, "EXTS");
      INBOUND_PAGE_SERVICE = LookupHelper.getLookupInstance(IcsServiceTypeLookup.class, "IPS ");
    }
  }
  public static Constants constants = new Constants();
  
  public boolean isInboundWebService();
  
  public boolean isExternalSystem();
  
  public boolean isInboundPageService();
  
}
