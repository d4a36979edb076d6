/*
 * Declares the ongoing-export flag as a Lookup type with two values, each fetched from
 * LookupHelper by this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OngoingExportLookup extends Lookup {
  static public class Constants {
    /** Disabled : Disabled.*/
    public OngoingExportLookup DISABLED;

    /** Enabled : Enabled.*/
    public OngoingExportLookup ENABLED;

    /**
     * Until this runs, DISABLED and ENABLED stay null, so accessor comparisons against them cannot
     * match.
     */
    public void initialize() {
      DISABLED = LookupHelper.getLookupInstance(OngoingExportLookup.class, "F1DS");
      ENABLED = LookupHelper.getLookupInstance(OngoingExportLookup.class, "F1EN");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isDisabled();

  boolean isEnabled();
}
