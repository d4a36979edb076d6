package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class CriteriaIfFalseLookup_Gen extends AbstractComponentLookup<CriteriaIfFalseLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 18 characters plus 12 blanks, 30 in all. The trailing blanks are part of the
    // returned value.
    return "CRT_FALS_INSTR_FLG            ";
  }

  /**
   Checks whether this lookup is the 'Group is True' lookup value.
   */
  public boolean isGroupIsTrue() {
    // A null getLookup() throws NullPointerException here instead of returning false.
    return getLookup().equals(CriteriaIfFalseLookup.constants.GROUP_IS_TRUE);
  }

  /**
   Checks whether this lookup is the 'Group is False' lookup value.
   */
  public boolean isGroupIsFalse() {
    return getLookup().equals(CriteriaIfFalseLookup.constants.GROUP_IS_FALSE);
  }

  /**
   Checks whether this lookup is the 'Check Next Condition' lookup value.
   */
  public boolean isCheckNextCondition() {
    return getLookup().equals(CriteriaIfFalseLookup.constants.CHECK_NEXT_CONDITION);
  }
}
