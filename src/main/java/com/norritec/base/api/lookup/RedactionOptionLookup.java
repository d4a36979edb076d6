package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for REDACT-OPT-FLG
 */
public interface RedactionOptionLookup extends Lookup {

  /**
   * Shared by every caller, since interface fields are implicitly static and final.
   */
  static Constants constants = new Constants();

  public boolean isDontApplyRedactionRules();

  public boolean isApplyRedactionRules();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName DONT_APPLY_REDACTION_RULES;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * DONT_APPLY_REDACTION_RULES = LookupHelper.getLookupInstance(RedactionOptionLookup.class,
     * "NRDT")
     */
    public RedactionOptionLookup DONT_APPLY_REDACTION_RULES;
    public RedactionOptionLookup APPLY_REDACTION_RULES;

    /**
     * Both fields are null until this runs, and each has its own separate code.
     */
    public void initialize() {
      DONT_APPLY_REDACTION_RULES = LookupHelper.getLookupInstance(RedactionOptionLookup.class,
          "NRDT");
      APPLY_REDACTION_RULES = LookupHelper.getLookupInstance(RedactionOptionLookup.class, "RDCT");
    }
  }
}
