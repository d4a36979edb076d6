package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class CriteriaPriorityLookup_Gen extends AbstractComponentLookup<CriteriaPriorityLookup> {

  // The size of the field in the database.
  private static final int FIELD_SIZE = 2;

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 13 characters plus 17 blanks, 30 in all. The trailing blanks are part of the
    // value.
    return "CRIT_PRIO_FLG                 ";
  }

  /**
   * This method is for internal use only.
   */
  @Override
  public int getFieldSize() {
    // This is the only lookup among these that overrides getFieldSize. The value 2 covers the two
    // digits of each code; for example, in "40  " the two trailing blanks lie beyond it. Changing
    // FIELD_SIZE alone does not change the code strings passed to getLookupInstance.
    return (FIELD_SIZE);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 4 0 ' lookup value.
   */
  public boolean isCriteriaPriority40() {
    // The method name drops the underscores of CRITERIA_PRIORITY_4_0_; the digits 4 and 0 are the
    // code "40". A null getLookup() throws NullPointerException here.
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_4_0_);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 5 0 ' lookup value.
   */
  public boolean isCriteriaPriority50() {
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_5_0_);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 7 0' lookup value.
   */
  public boolean isCriteriaPriority70() {
    // This constant has no trailing underscore, but its method follows the same pattern as the
    // rest, isCriteriaPriority70 for code "70".
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_7_0);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 6 0 ' lookup value.
   */
  public boolean isCriteriaPriority60() {
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_6_0_);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 3 0 ' lookup value.
   */
  public boolean isCriteriaPriority30() {
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_3_0_);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 1 0 ' lookup value.
   */
  public boolean isCriteriaPriority10() {
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_1_0_);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 2 0 ' lookup value.
   */
  public boolean isCriteriaPriority20() {
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_2_0_);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 8 0' lookup value.
   */
  public boolean isCriteriaPriority80() {
    // Like 7_0, the 8_0 constant has no trailing underscore. It maps to code "80  ".
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_8_0);
  }

  /**
   Checks whether this lookup is the 'Criteria Priority 9 0 ' lookup value.
   */
  public boolean isCriteriaPriority90() {
    return getLookup().equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_9_0_);
  }
}
