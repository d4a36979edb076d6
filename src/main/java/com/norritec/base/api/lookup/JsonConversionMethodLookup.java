package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface JsonConversionMethodLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a STANDARD_API_CONVERSION Otherwise, return false. */
  public boolean isStandardApiConversion();

  /**
   * @return true if the object is a OUAF_JSON_ROOTLESS_CONVERSION Otherwise, return false.
   */
  public boolean isOuafJsonRootlessConversion();

  /** @return true if the object is a OUAF_JSON_CONVERSION Otherwise, return false. */
  public boolean isOuafJsonConversion();

  /** @return true if the object is a XSL_TRANSFORMATION Otherwise, return false. */
  public boolean isXslTransformation();

  public static class Constants {
    public JsonConversionMethodLookup STANDARD_API_CONVERSION;

    /**
     * OUAF_JSON_ROOTLESS_CONVERSION ("F1RL") and OUAF_JSON_CONVERSION ("F1OJ") are separate codes;
     * neither check matches the other.
     */
    public JsonConversionMethodLookup OUAF_JSON_ROOTLESS_CONVERSION;

    public JsonConversionMethodLookup OUAF_JSON_CONVERSION;

    public JsonConversionMethodLookup XSL_TRANSFORMATION;

    /**
     * Until this runs, all four fields are null and every is-method compares against null.
     */
    public void initialize() {
      STANDARD_API_CONVERSION =
          LookupHelper.getLookupInstance(JsonConversionMethodLookup.class, "F1SD");
      OUAF_JSON_ROOTLESS_CONVERSION =
          LookupHelper.getLookupInstance(JsonConversionMethodLookup.class, "F1RL");
      OUAF_JSON_CONVERSION =
          LookupHelper.getLookupInstance(JsonConversionMethodLookup.class, "F1OJ");
      XSL_TRANSFORMATION =
          LookupHelper.getLookupInstance(JsonConversionMethodLookup.class, "F1XL");
    }
  }
}
