/*
 * Answers the three instruction checks by comparing getLookup() with
 * GroupFalseInstructionLookup.constants, which must already be initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class GroupFalseInstructionLookup_Gen
    extends AbstractComponentLookup<GroupFalseInstructionLookup> {

@Override
public String fieldName() {
    return "GRP_FALS_INSTR_FLG            ";
}
  

  /**
   * Uses equals on the current lookup, so the result follows the lookup type's definition of
   * equality.
   */
  public boolean isCheckNextGroup() {
    return getLookup().equals(GroupFalseInstructionLookup.constants.CHECK_NEXT_GROUP);
  }
  
  public boolean isIneligible() {
    return getLookup().equals(GroupFalseInstructionLookup.constants.INELIGIBLE);
  }
  
  public boolean isEligible() {
    return getLookup().equals(GroupFalseInstructionLookup.constants.ELIGIBLE);
  }
  
}
