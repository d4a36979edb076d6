package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class CriteriaAFieldTypeLookup_Gen extends AbstractComponentLookup<CriteriaAFieldTypeLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 18 characters plus 12 blanks, 30 in all. It differs from the Criteria B name
    // only in the letter after "CRT_".
    return "CRT_A_FLD_TYPE_FLG            ";
  }

  /**
   Checks whether this lookup is the 'Temporary Storage' lookup value.
   */
  public boolean isTemporaryStorage() {
    // equals is invoked on getLookup(), so a null lookup throws NullPointerException rather than
    // yielding false.
    return getLookup().equals(CriteriaAFieldTypeLookup.constants.TEMPORARY_STORAGE);
  }

  /**
   Checks whether this lookup is the 'Predefined Value' lookup value.
   */
  public boolean isPredefinedValue() {
    return getLookup().equals(CriteriaAFieldTypeLookup.constants.PREDEFINED_VALUE);
  }

  /**
   Checks whether this lookup is the 'CORDAPTIX User Interface' lookup value.
   */
  public boolean isCordaptixUserInterface() {
    // The method name writes CORDAPTIX as Cordaptix, while the constant keeps its upper-case form.
    return getLookup().equals(CriteriaAFieldTypeLookup.constants.CORDAPTIX_USER_INTERFACE);
  }

  /**
   Checks whether this lookup is the 'Data Area' lookup value.
   */
  public boolean isDataArea() {
    return getLookup().equals(CriteriaAFieldTypeLookup.constants.DATA_AREA);
  }

  /**
   Checks whether this lookup is the 'Page Data Model' lookup value.
   */
  public boolean isPageDataModel() {
    return getLookup().equals(CriteriaAFieldTypeLookup.constants.PAGE_DATA_MODEL);
  }

  /**
   Checks whether this lookup is the 'Current To-Do Information' lookup value.
   */
  public boolean isCurrentToDoInformation() {
    return getLookup().equals(CriteriaAFieldTypeLookup.constants.CURRENT_TO_DO_INFORMATION);
  }
}
