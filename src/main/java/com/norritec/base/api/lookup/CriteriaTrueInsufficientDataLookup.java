package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface CriteriaTrueInsufficientDataLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'If True But Insufficient Data Flag' lookup (CriteriaTrueInsufficientDataLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Group is False' lookup value.
     */
    public CriteriaTrueInsufficientDataLookup GROUP_IS_FALSE;
    /**
     The 'Check Next Condition' lookup value.
     */
    public CriteriaTrueInsufficientDataLookup CHECK_NEXT_CONDITION;
    /**
     The 'Group is True' lookup value.
     */
    public CriteriaTrueInsufficientDataLookup GROUP_IS_TRUE;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // The same three codes appear in CriteriaIfFalseLookup, assigned in a different order there.
      // Here each field gets its own call with this interface's class, so the line order does not
      // change the values, and each constant is typed to this lookup.
      GROUP_IS_FALSE = LookupHelper.getLookupInstance(CriteriaTrueInsufficientDataLookup.class, "GPFS");
      CHECK_NEXT_CONDITION = LookupHelper.getLookupInstance(CriteriaTrueInsufficientDataLookup.class, "COND");
      // All three codes fill four characters with no padding. GROUP_IS_TRUE is still null until
      // this last line runs, so isGroupIsTrue cannot match before then under the equals contract.
      GROUP_IS_TRUE  = LookupHelper.getLookupInstance(CriteriaTrueInsufficientDataLookup.class, "GPTR");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Group is False' lookup value.
   @return true if this lookup is the 'Group is False' lookup value, false otherwise
   */
  public boolean isGroupIsFalse();

  /**
   Checks whether or not this lookup is the 'Check Next Condition' lookup value.
   @return true if this lookup is the 'Check Next Condition' lookup value, false otherwise
   */
  public boolean isCheckNextCondition();

  /**
   Checks whether or not this lookup is the 'Group is True' lookup value.
   @return true if this lookup is the 'Group is True' lookup value, false otherwise
   */
  public boolean isGroupIsTrue();
}
