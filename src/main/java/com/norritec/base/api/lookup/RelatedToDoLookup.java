package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for REL-TD-FILTER-FLG
 */
public interface RelatedToDoLookup extends Lookup {

  /**
   * Shared by every caller, because interface fields are implicitly static and final.
   */
  static Constants constants = new Constants();

  public boolean isSpecificToDo();

  public boolean isNotApplicable();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName SPECIFIC_TO_DO;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * SPECIFIC_TO_DO = LookupHelper.getLookupInstance(RelatedToDoLookup.class, "F1ST")
     */
    public RelatedToDoLookup SPECIFIC_TO_DO;
    public RelatedToDoLookup NOT_APPLICABLE;

    /**
     * Both fields stay null until this runs.
     */
    public void initialize() {
      SPECIFIC_TO_DO = LookupHelper.getLookupInstance(RelatedToDoLookup.class, "F1ST");
      NOT_APPLICABLE = LookupHelper.getLookupInstance(RelatedToDoLookup.class, "F1NA");
    }
  }
}
