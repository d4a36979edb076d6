/*
 * Declares the on-event lookup type and a shared holder of four values. initialize() resolves them
 * through LookupHelper.getLookupInstance from codes padded to four characters, such as "OK  " and
 * "ALL ". OnEventLookup_Gen answers each is* method by comparing getLookup() with equals against
 * the matching field, so initialize() must run before those checks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface OnEventLookup extends Lookup {
  
  public static OnEventLookup.Constants constants = new OnEventLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      SYSTEM_ERROR = LookupHelper.getLookupInstance(OnEventLookup.class, "SYSE");
      ALL_EVENTS = LookupHelper.getLookupInstance(OnEventLookup.class, "ALL ");
      MESSAGE_EXECUTED_OK = LookupHelper.getLookupInstance(OnEventLookup.class, "OK  ");
      APPLICATION_ERROR = LookupHelper.getLookupInstance(OnEventLookup.class, "APPE");
    }
    
    public OnEventLookup SYSTEM_ERROR;
    
    public OnEventLookup ALL_EVENTS;
    
    public OnEventLookup MESSAGE_EXECUTED_OK;
    
    public OnEventLookup APPLICATION_ERROR;
    
  }
  
  boolean isSystemError();
  
  boolean isAllEvents();
  
  boolean isMessageExecutedOk();
  
  boolean isApplicationError();
  
}
