package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface CriteriaIfFalseLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Group If False Instruction' lookup (CriteriaIfFalseLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Group is True' lookup value.
     */
    public CriteriaIfFalseLookup GROUP_IS_TRUE;
    /**
     The 'Group is False' lookup value.
     */
    public CriteriaIfFalseLookup GROUP_IS_FALSE;
    /**
     The 'Check Next Condition' lookup value.
     */
    public CriteriaIfFalseLookup CHECK_NEXT_CONDITION;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // All three codes fill the four characters without padding.
      // CriteriaTrueInsufficientDataLookup uses the same three strings, but these are requested
      // with this interface's class, so each constant is typed to this lookup.
      GROUP_IS_TRUE     = LookupHelper.getLookupInstance(CriteriaIfFalseLookup.class, "GPTR");
      GROUP_IS_FALSE    = LookupHelper.getLookupInstance(CriteriaIfFalseLookup.class, "GPFS");
      // The fields are public and non-final, and they stay null until this method runs. Calling it
      // again replaces them for every user of the shared constants instance.
      CHECK_NEXT_CONDITION = LookupHelper.getLookupInstance(CriteriaIfFalseLookup.class, "COND");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Group is True' lookup value.
   @return true if this lookup is the 'Group is True' lookup value, false otherwise
   */
  public boolean isGroupIsTrue();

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
}
