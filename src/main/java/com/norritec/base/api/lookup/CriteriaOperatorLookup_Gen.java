package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class CriteriaOperatorLookup_Gen extends AbstractComponentLookup<CriteriaOperatorLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 11 characters plus 19 blanks, 30 in all. Keep the padding when editing.
    return "CRT_OPR_FLG                   ";
  }

  /**
   Checks whether this lookup is the 'Greater Than or Equal' lookup value.
   */
  public boolean isGreaterThanEquals() {
    // equals is called on getLookup(), so that lookup must not be null. A constant that is still
    // null gives false under the equals contract.
    return getLookup().equals(CriteriaOperatorLookup.constants.GREATER_THAN_EQUALS);
  }

  /**
   Checks whether this lookup is the 'In' lookup value.
   */
  public boolean isIn() {
    return getLookup().equals(CriteriaOperatorLookup.constants.IN);
  }

  /**
   Checks whether this lookup is the 'Not Equal' lookup value.
   */
  public boolean isNotEqual() {
    return getLookup().equals(CriteriaOperatorLookup.constants.NOT_EQUAL);
  }

  /**
   Checks whether this lookup is the 'Greater Than' lookup value.
   */
  public boolean isGreaterThan() {
    return getLookup().equals(CriteriaOperatorLookup.constants.GREATER_THAN);
  }

  /**
   Checks whether this lookup is the 'Less Than or Equal To' lookup value.
   */
  public boolean isLessThanEqualTo() {
    return getLookup().equals(CriteriaOperatorLookup.constants.LESS_THAN_EQUAL_TO);
  }

  /**
   Checks whether this lookup is the 'Less Than' lookup value.
   */
  public boolean isLessThan() {
    return getLookup().equals(CriteriaOperatorLookup.constants.LESS_THAN);
  }

  /**
   Checks whether this lookup is the 'Equal To' lookup value.
   */
  public boolean isEquals() {
    // The method is isEquals, matching the constant EQUALS rather than the 'Equal To' label.
    return getLookup().equals(CriteriaOperatorLookup.constants.EQUALS);
  }

  /**
   Checks whether this lookup is the 'Algorithm' lookup value.
   */
  public boolean isAlgorithm() {
    return getLookup().equals(CriteriaOperatorLookup.constants.ALGORITHM);
  }

  /**
   Checks whether this lookup is the 'Between' lookup value.
   */
  public boolean isBetween() {
    // As with every check here, if several methods are tested on one value, at most one of them
    // matches an initialized lookup.
    return getLookup().equals(CriteriaOperatorLookup.constants.BETWEEN);
  }
}
