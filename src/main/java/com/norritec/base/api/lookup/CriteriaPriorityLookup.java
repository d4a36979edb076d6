package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface CriteriaPriorityLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Criteria Priority' lookup (CriteriaPriorityLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Criteria Priority 4 0 ' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_4_0_;
    /**
     The 'Criteria Priority 5 0 ' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_5_0_;
    /**
     The 'Criteria Priority 7 0' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_7_0;
    /**
     The 'Criteria Priority 6 0 ' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_6_0_;
    /**
     The 'Criteria Priority 3 0 ' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_3_0_;
    /**
     The 'Criteria Priority 1 0 ' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_1_0_;
    /**
     The 'Criteria Priority 2 0 ' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_2_0_;
    /**
     The 'Criteria Priority 8 0' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_8_0;
    /**
     The 'Criteria Priority 9 0 ' lookup value.
     */
    public CriteriaPriorityLookup CRITERIA_PRIORITY_9_0_;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // Each code is a two-digit priority padded with two blanks to four characters. For example,
      // CRITERIA_PRIORITY_4_0_ gets "40  ". The nine codes run from 10 to 90 in steps of 10. They
      // are assigned in declaration order, not numeric order, so the position of a line says
      // nothing about its priority.
      CRITERIA_PRIORITY_4_0_ = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "40  ");
      CRITERIA_PRIORITY_5_0_ = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "50  ");
      // CRITERIA_PRIORITY_7_0 and CRITERIA_PRIORITY_8_0 have no trailing underscore, unlike the
      // other seven names. References must use each name exactly as declared.
      CRITERIA_PRIORITY_7_0  = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "70  ");
      CRITERIA_PRIORITY_6_0_ = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "60  ");
      CRITERIA_PRIORITY_3_0_ = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "30  ");
      // "10  " is the lowest code in the set. It is assigned sixth, not first.
      CRITERIA_PRIORITY_1_0_ = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "10  ");
      CRITERIA_PRIORITY_2_0_ = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "20  ");
      CRITERIA_PRIORITY_8_0  = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "80  ");
      // "90  " is the highest code. None of these fields is set until this method has been called
      // on the shared constants instance.
      CRITERIA_PRIORITY_9_0_ = LookupHelper.getLookupInstance(CriteriaPriorityLookup.class, "90  ");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 4 0 ' lookup value.
   @return true if this lookup is the 'Criteria Priority 4 0 ' lookup value, false otherwise
   */
  public boolean isCriteriaPriority40();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 5 0 ' lookup value.
   @return true if this lookup is the 'Criteria Priority 5 0 ' lookup value, false otherwise
   */
  public boolean isCriteriaPriority50();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 7 0' lookup value.
   @return true if this lookup is the 'Criteria Priority 7 0' lookup value, false otherwise
   */
  public boolean isCriteriaPriority70();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 6 0 ' lookup value.
   @return true if this lookup is the 'Criteria Priority 6 0 ' lookup value, false otherwise
   */
  public boolean isCriteriaPriority60();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 3 0 ' lookup value.
   @return true if this lookup is the 'Criteria Priority 3 0 ' lookup value, false otherwise
   */
  public boolean isCriteriaPriority30();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 1 0 ' lookup value.
   @return true if this lookup is the 'Criteria Priority 1 0 ' lookup value, false otherwise
   */
  public boolean isCriteriaPriority10();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 2 0 ' lookup value.
   @return true if this lookup is the 'Criteria Priority 2 0 ' lookup value, false otherwise
   */
  public boolean isCriteriaPriority20();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 8 0' lookup value.
   @return true if this lookup is the 'Criteria Priority 8 0' lookup value, false otherwise
   */
  public boolean isCriteriaPriority80();

  /**
   Checks whether or not this lookup is the 'Criteria Priority 9 0 ' lookup value.
   @return true if this lookup is the 'Criteria Priority 9 0 ' lookup value, false otherwise
   */
  public boolean isCriteriaPriority90();
}
