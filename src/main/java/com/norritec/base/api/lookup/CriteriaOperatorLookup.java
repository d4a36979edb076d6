package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface CriteriaOperatorLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Criteria Operator' lookup (CriteriaOperatorLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Greater Than or Equal' lookup value.
     */
    public CriteriaOperatorLookup GREATER_THAN_EQUALS;
    /**
     The 'In' lookup value.
     */
    public CriteriaOperatorLookup IN;
    /**
     The 'Not Equal' lookup value.
     */
    public CriteriaOperatorLookup NOT_EQUAL;
    /**
     The 'Greater Than' lookup value.
     */
    public CriteriaOperatorLookup GREATER_THAN;
    /**
     The 'Less Than or Equal To' lookup value.
     */
    public CriteriaOperatorLookup LESS_THAN_EQUAL_TO;
    /**
     The 'Less Than' lookup value.
     */
    public CriteriaOperatorLookup LESS_THAN;
    /**
     The 'Equal To' lookup value.
     */
    public CriteriaOperatorLookup EQUALS;
    /**
     The 'Algorithm' lookup value.
     */
    public CriteriaOperatorLookup ALGORITHM;
    /**
     The 'Between' lookup value.
     */
    public CriteriaOperatorLookup BETWEEN;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // Codes are operator symbols blank-padded to four characters: ">=" gets two blanks and ">"
      // gets three. The blanks are part of the code, so ">=  " and ">   " differ from the second
      // character on and cannot be swapped. The declaration order is not grouped by kind of
      // operator.
      GREATER_THAN_EQUALS = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, ">=  ");
      IN              = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, "IN  ");
      // Not-equal is spelled "<>" in this code, padded with two blanks.
      NOT_EQUAL       = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, "<>  ");
      GREATER_THAN    = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, ">   ");
      LESS_THAN_EQUAL_TO = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, "<=  ");
      LESS_THAN       = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, "<   ");
      // Equal-to is the single symbol "=" padded with three blanks. The constant is EQUALS, and
      // its check is isEquals.
      EQUALS          = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, "=   ");
      // "ALG " and "BETW" are word codes rather than symbols. "BETW" is the only code here that
      // fills all four characters.
      ALGORITHM       = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, "ALG ");
      // BETWEEN is the last field to be assigned. It is still null if this method has not
      // completed.
      BETWEEN         = LookupHelper.getLookupInstance(CriteriaOperatorLookup.class, "BETW");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Greater Than or Equal' lookup value.
   @return true if this lookup is the 'Greater Than or Equal' lookup value, false otherwise
   */
  public boolean isGreaterThanEquals();

  /**
   Checks whether or not this lookup is the 'In' lookup value.
   @return true if this lookup is the 'In' lookup value, false otherwise
   */
  public boolean isIn();

  /**
   Checks whether or not this lookup is the 'Not Equal' lookup value.
   @return true if this lookup is the 'Not Equal' lookup value, false otherwise
   */
  public boolean isNotEqual();

  /**
   Checks whether or not this lookup is the 'Greater Than' lookup value.
   @return true if this lookup is the 'Greater Than' lookup value, false otherwise
   */
  public boolean isGreaterThan();

  /**
   Checks whether or not this lookup is the 'Less Than or Equal To' lookup value.
   @return true if this lookup is the 'Less Than or Equal To' lookup value, false otherwise
   */
  public boolean isLessThanEqualTo();

  /**
   Checks whether or not this lookup is the 'Less Than' lookup value.
   @return true if this lookup is the 'Less Than' lookup value, false otherwise
   */
  public boolean isLessThan();

  /**
   Checks whether or not this lookup is the 'Equal To' lookup value.
   @return true if this lookup is the 'Equal To' lookup value, false otherwise
   */
  public boolean isEquals();

  /**
   Checks whether or not this lookup is the 'Algorithm' lookup value.
   @return true if this lookup is the 'Algorithm' lookup value, false otherwise
   */
  public boolean isAlgorithm();

  /**
   Checks whether or not this lookup is the 'Between' lookup value.
   @return true if this lookup is the 'Between' lookup value, false otherwise
   */
  public boolean isBetween();
}
