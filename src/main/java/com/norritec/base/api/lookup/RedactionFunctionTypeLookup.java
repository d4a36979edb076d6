/*
 * Lists the four redaction function types as lookup constants resolved through LookupHelper, plus
 * one check per type for implementers to answer.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for REDACT-FUNC-TYPE-FLG
 */
public interface RedactionFunctionTypeLookup extends Lookup {

  /**
   * Shared by all callers; its four fields stay null until initialize() runs, and under the equals
   * contract a check against a null field returns false for any non-null lookup.
   */
  static Constants constants = new Constants();

  public boolean isMaskDate();

  public boolean isRegularExpression();

  public boolean isMaskNumber();

  public boolean isMask();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName MASK_DATE;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * MASK_DATE = LookupHelper.getLookupInstance(RedactionFunctionTypeLookup.class, "MSDT")
     */
    public RedactionFunctionTypeLookup MASK_DATE;
    public RedactionFunctionTypeLookup REGULAR_EXPRESSION;
    public RedactionFunctionTypeLookup MASK_NUMBER;
    public RedactionFunctionTypeLookup MASK;

    /**
     * MASK and MASK_NUMBER are fetched with distinct codes, MASK and MSKN, so they are two
     * separate values rather than one.
     */
    public void initialize() {
      MASK_DATE = LookupHelper.getLookupInstance(RedactionFunctionTypeLookup.class, "MSDT");
      REGULAR_EXPRESSION = LookupHelper.getLookupInstance(RedactionFunctionTypeLookup.class, "REGX");
      MASK_NUMBER = LookupHelper.getLookupInstance(RedactionFunctionTypeLookup.class, "MSKN");
      MASK = LookupHelper.getLookupInstance(RedactionFunctionTypeLookup.class, "MASK");
    }
  }
}
