/*
 * Declares the group-false-instruction lookup type and a shared holder for its three named values.
 * Implementations compare the current lookup against these values once Constants.initialize has
 * filled them in.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface GroupFalseInstructionLookup
    extends
    Lookup {

  public static  class Constants {
    public GroupFalseInstructionLookup CHECK_NEXT_GROUP;
    
    public GroupFalseInstructionLookup INELIGIBLE;
    
    public GroupFalseInstructionLookup ELIGIBLE;
    
    /**
     * The codes are four letters with no padding. Every field stays null until this runs.
     */
    public void initialize(){
      CHECK_NEXT_GROUP = LookupHelper.getLookupInstance(GroupFalseInstructionLookup.class, "NGRP");
      INELIGIBLE = LookupHelper.getLookupInstance(GroupFalseInstructionLookup.class, "INEL");
      ELIGIBLE = LookupHelper.getLookupInstance(GroupFalseInstructionLookup.class, "ELIG");
    }
  }
  public static Constants constants = new Constants();
  
  public boolean isCheckNextGroup();
  
  public boolean isIneligible();
  
  public boolean isEligible();
  
}
