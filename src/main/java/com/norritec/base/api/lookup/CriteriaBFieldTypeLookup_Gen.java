package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class CriteriaBFieldTypeLookup_Gen extends AbstractComponentLookup<CriteriaBFieldTypeLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 18 characters plus 12 blanks, 30 in all. It differs from the Criteria A name
    // only in the letter after "CRT_".
    return "CRT_B_FLD_TYPE_FLG            ";
  }

  /**
   Checks whether this lookup is the 'Predefined Value' lookup value.
   */
  public boolean isPredefinedValue() {
    // equals is invoked on getLookup(), so a null lookup throws NullPointerException rather than
    // yielding false.
    return getLookup().equals(CriteriaBFieldTypeLookup.constants.PREDEFINED_VALUE);
  }

  /**
   Checks whether this lookup is the 'Temporary Storage' lookup value.
   */
  public boolean isTemporaryStorage() {
    return getLookup().equals(CriteriaBFieldTypeLookup.constants.TEMPORARY_STORAGE);
  }

  /**
   Checks whether this lookup is the 'Data Area' lookup value.
   */
  public boolean isDataArea() {
    return getLookup().equals(CriteriaBFieldTypeLookup.constants.DATA_AREA);
  }

  /**
   Checks whether this lookup is the 'Page Data Model' lookup value.
   */
  public boolean isPageDataModel() {
    return getLookup().equals(CriteriaBFieldTypeLookup.constants.PAGE_DATA_MODEL);
  }

  /**
   Checks whether this lookup is the 'CORDAPTIX User Interface' lookup value.
   */
  public boolean isCordaptixUserInterface() {
    // The method name writes CORDAPTIX as Cordaptix, while the constant keeps its upper-case form.
    return getLookup().equals(CriteriaBFieldTypeLookup.constants.CORDAPTIX_USER_INTERFACE);
  }

  /**
   Checks whether this lookup is the 'Current To-Do Information' lookup value.
   */
  public boolean isCurrentToDoInformation() {
    return getLookup().equals(CriteriaBFieldTypeLookup.constants.CURRENT_TO_DO_INFORMATION);
  }
}
