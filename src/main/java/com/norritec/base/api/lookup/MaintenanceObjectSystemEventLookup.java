/*
 * Declares the lookup type for maintenance object system events, with a shared table of eight
 * named values. It is built the same way as the option-type lookup: a nested Constants class whose
 * fields initialize() fills from LookupHelper by four-character code, one static constants
 * instance, and one is... query per value. The fields read null until initialize() runs on that
 * instance.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MaintenanceObjectSystemEventLookup extends Lookup {
  class Constants {
    public MaintenanceObjectSystemEventLookup REVISION_CONTROL;
    public MaintenanceObjectSystemEventLookup TRANSITION_ERROR;
    public MaintenanceObjectSystemEventLookup ILM_ELIGIBILITY;
    public MaintenanceObjectSystemEventLookup MAINTENANCE_OBJECT_AUDIT;
    public MaintenanceObjectSystemEventLookup DETERMINE_BUSINESS_OBJECT;
    public MaintenanceObjectSystemEventLookup TRANSITION;
    public MaintenanceObjectSystemEventLookup INFO;
    public MaintenanceObjectSystemEventLookup MAINTENANCE_OBJECT_MANAGE_ERASURE_SCHEDULE;


    
    public void initialize() {
      REVISION_CONTROL = 
        LookupHelper.getLookupInstance(MaintenanceObjectSystemEventLookup.class, "F1RC");
      TRANSITION_ERROR = 
        LookupHelper.getLookupInstance(MaintenanceObjectSystemEventLookup.class, "F1TE");
      ILM_ELIGIBILITY = 
        LookupHelper.getLookupInstance(MaintenanceObjectSystemEventLookup.class, "F1IL");
      MAINTENANCE_OBJECT_AUDIT = 
        LookupHelper.getLookupInstance(MaintenanceObjectSystemEventLookup.class, "F1MA");
      DETERMINE_BUSINESS_OBJECT = 
        LookupHelper.getLookupInstance(MaintenanceObjectSystemEventLookup.class, "F1BO");
      TRANSITION = 
        LookupHelper.getLookupInstance(MaintenanceObjectSystemEventLookup.class, "F1TR");
      INFO = 
        LookupHelper.getLookupInstance(MaintenanceObjectSystemEventLookup.class, "F1MI");
      // This is the last of the eight assignments, and each field gets exactly one. A repeat call
      // to initialize() overwrites them all.
      MAINTENANCE_OBJECT_MANAGE_ERASURE_SCHEDULE = 
        LookupHelper.getLookupInstance(
            MaintenanceObjectSystemEventLookup.class, "F1ME");
    }
  }
  /**
   * This object is created without calling initialize(), so its eight fields stay null until some
   * code calls constants.initialize().
   */
  public static Constants constants = new Constants();
  
  
  public boolean isRevisionControl();
  public boolean isTransitionError();
  public boolean isIlmEligibility();
  public boolean isMaintenanceObjectAudit();
  public boolean isDetermineBusinessObject();
  public boolean isTransition();
  public boolean isInfo();
  public boolean isMaintenanceObjectManageErasureSchedule();
}
