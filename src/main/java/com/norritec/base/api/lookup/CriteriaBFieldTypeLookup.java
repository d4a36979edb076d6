package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface CriteriaBFieldTypeLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Criteria B Field Type Flag' lookup (CriteriaBFieldTypeLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Predefined Value' lookup value.
     */
    public CriteriaBFieldTypeLookup PREDEFINED_VALUE;
    /**
     The 'Temporary Storage' lookup value.
     */
    public CriteriaBFieldTypeLookup TEMPORARY_STORAGE;
    /**
     The 'Data Area' lookup value.
     */
    public CriteriaBFieldTypeLookup DATA_AREA;
    /**
     The 'Page Data Model' lookup value.
     */
    public CriteriaBFieldTypeLookup PAGE_DATA_MODEL;
    /**
     The 'CORDAPTIX User Interface' lookup value.
     */
    public CriteriaBFieldTypeLookup CORDAPTIX_USER_INTERFACE;
    /**
     The 'Current To-Do Information' lookup value.
     */
    public CriteriaBFieldTypeLookup CURRENT_TO_DO_INFORMATION;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // This lookup uses the same six codes as CriteriaAFieldTypeLookup, in a different order.
      // Each field gets its own call, so the order of these lines does not affect the values. Each
      // constant is requested with this interface's class, which keeps it typed to
      // CriteriaBFieldTypeLookup.
      PREDEFINED_VALUE  = LookupHelper.getLookupInstance(CriteriaBFieldTypeLookup.class, "SC  ");
      // Codes are blank-padded to four characters: "TS" and "SC" take two blanks each and "GUI"
      // takes one. The blanks belong to the code string.
      TEMPORARY_STORAGE = LookupHelper.getLookupInstance(CriteriaBFieldTypeLookup.class, "TS  ");
      DATA_AREA         = LookupHelper.getLookupInstance(CriteriaBFieldTypeLookup.class, "DTAR");
      PAGE_DATA_MODEL   = LookupHelper.getLookupInstance(CriteriaBFieldTypeLookup.class, "PDM ");
      CORDAPTIX_USER_INTERFACE = LookupHelper.getLookupInstance(CriteriaBFieldTypeLookup.class, "GUI ");
      CURRENT_TO_DO_INFORMATION = LookupHelper.getLookupInstance(CriteriaBFieldTypeLookup.class, "TODO");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Predefined Value' lookup value.
   @return true if this lookup is the 'Predefined Value' lookup value, false otherwise
   */
  public boolean isPredefinedValue();

  /**
   Checks whether or not this lookup is the 'Temporary Storage' lookup value.
   @return true if this lookup is the 'Temporary Storage' lookup value, false otherwise
   */
  public boolean isTemporaryStorage();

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
   Checks whether or not this lookup is the 'CORDAPTIX User Interface' lookup value.
   @return true if this lookup is the 'CORDAPTIX User Interface' lookup value, false otherwise
   */
  public boolean isCordaptixUserInterface();

  /**
   Checks whether or not this lookup is the 'Current To-Do Information' lookup value.
   @return true if this lookup is the 'Current To-Do Information' lookup value, false otherwise
   */
  public boolean isCurrentToDoInformation();
}
