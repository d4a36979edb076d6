package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface ContextMenuUsageLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Context Menu Use' lookup (ContextMenuUsageLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'None' lookup value.
     */
    public ContextMenuUsageLookup NONE;
    /**
     The 'Default' lookup value.
     */
    public ContextMenuUsageLookup DEFAULT;
    /**
     The 'Override' lookup value.
     */
    public ContextMenuUsageLookup OVERRIDE;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // The fields stay null until this method runs, and nothing in this class calls it. Until
      // then, comparing a lookup with one of these fields gives false under the equals contract.
      // Each code is exactly four characters.
      NONE    = LookupHelper.getLookupInstance(ContextMenuUsageLookup.class, "F1NO");
      DEFAULT = LookupHelper.getLookupInstance(ContextMenuUsageLookup.class, "F1DF");
      // The code "F1CM" is not built from the constant name, so the name cannot be used to find
      // the code. The fields are public and not final, so a second call replaces them for every
      // user of the shared instance.
      OVERRIDE = LookupHelper.getLookupInstance(ContextMenuUsageLookup.class, "F1CM");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'None' lookup value.
   @return true if this lookup is the 'None' lookup value, false otherwise
   */
  public boolean isNone();

  /**
   Checks whether or not this lookup is the 'Default' lookup value.
   @return true if this lookup is the 'Default' lookup value, false otherwise
   */
  public boolean isDefault();

  /**
   Checks whether or not this lookup is the 'Override' lookup value.
   @return true if this lookup is the 'Override' lookup value, false otherwise
   */
  public boolean isOverride();
}
