package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface CriteriaAFieldTypeLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Criteria A Field Type Flag' lookup (CriteriaAFieldTypeLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Temporary Storage' lookup value.
     */
    public CriteriaAFieldTypeLookup TEMPORARY_STORAGE;
    /**
     The 'Predefined Value' lookup value.
     */
    public CriteriaAFieldTypeLookup PREDEFINED_VALUE;
    /**
     The 'CORDAPTIX User Interface' lookup value.
     */
    public CriteriaAFieldTypeLookup CORDAPTIX_USER_INTERFACE;
    /**
     The 'Data Area' lookup value.
     */
    public CriteriaAFieldTypeLookup DATA_AREA;
    /**
     The 'Page Data Model' lookup value.
     */
    public CriteriaAFieldTypeLookup PAGE_DATA_MODEL;
    /**
     The 'Current To-Do Information' lookup value.
     */
    public CriteriaAFieldTypeLookup CURRENT_TO_DO_INFORMATION;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // Each code is four characters, with shorter ones padded with blanks; for example "TS" takes
      // two blanks. Codes are not derived from the constant names: PREDEFINED_VALUE maps to "SC  "
      // and CORDAPTIX_USER_INTERFACE maps to "GUI ". Every field is null until its own line here
      // has run.
      TEMPORARY_STORAGE = LookupHelper.getLookupInstance(CriteriaAFieldTypeLookup.class, "TS  ");
      // CriteriaBFieldTypeLookup uses the same code strings, but these are requested with this
      // interface's class, so each constant is typed to this lookup.
      PREDEFINED_VALUE  = LookupHelper.getLookupInstance(CriteriaAFieldTypeLookup.class, "SC  ");
      CORDAPTIX_USER_INTERFACE = LookupHelper.getLookupInstance(CriteriaAFieldTypeLookup.class, "GUI ");
      DATA_AREA         = LookupHelper.getLookupInstance(CriteriaAFieldTypeLookup.class, "DTAR");
      PAGE_DATA_MODEL   = LookupHelper.getLookupInstance(CriteriaAFieldTypeLookup.class, "PDM ");
      CURRENT_TO_DO_INFORMATION = LookupHelper.getLookupInstance(CriteriaAFieldTypeLookup.class, "TODO");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Temporary Storage' lookup value.
   @return true if this lookup is the 'Temporary Storage' lookup value, false otherwise
   */
  public boolean isTemporaryStorage();

  /**
   Checks whether or not this lookup is the 'Predefined Value' lookup value.
   @return true if this lookup is the 'Predefined Value' lookup value, false otherwise
   */
  public boolean isPredefinedValue();

  /**
   Checks whether or not this lookup is the 'CORDAPTIX User Interface' lookup value.
   @return true if this lookup is the 'CORDAPTIX User Interface' lookup value, false otherwise
   */
  public boolean isCordaptixUserInterface();

  /**
   Checks whether or not this lookup is the 'Data Area' lookup value.
   @return true if this lookup is the 'Data Area' lookup value, false otherwise
   */
  public boolean isDataArea();

  /**
   Checks whether or not this lookup is the 'Page Data Model' lookup value.
   @return true if this lookup is the 'Page Data Model' lookup value, false otherwise
   */
  public boolean isPageDataModel();

  /**
   Checks whether or not this lookup is the 'Current To-Do Information' lookup value.
   @return true if this lookup is the 'Current To-Do Information' lookup value, false otherwise
   */
  public boolean isCurrentToDoInformation();
}
