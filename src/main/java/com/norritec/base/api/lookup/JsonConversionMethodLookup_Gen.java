/*
 * Reports which of four JSON conversion methods a lookup value holds. Each is-method compares the
 * inherited getLookup() value by equals with one constant held in the shared
 * JsonConversionMethodLookup.constants object, and fieldName supplies the space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class JsonConversionMethodLookup_Gen
    extends AbstractComponentLookup<JsonConversionMethodLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "JSON_CONVRSN_METH_FLG         ";
  }

  public boolean isStandardApiConversion() {
    // The constants are public, mutable fields that only Constants.initialize() assigns, so before
    // that call this compares against null.
    return getLookup().equals(JsonConversionMethodLookup.constants.STANDARD_API_CONVERSION);
  }

  public boolean isOuafJsonRootlessConversion() {
    return getLookup().equals(JsonConversionMethodLookup.constants.OUAF_JSON_ROOTLESS_CONVERSION);
  }

  public boolean isOuafJsonConversion() {
    return getLookup().equals(JsonConversionMethodLookup.constants.OUAF_JSON_CONVERSION);
  }

  public boolean isXslTransformation() {
    return getLookup().equals(JsonConversionMethodLookup.constants.XSL_TRANSFORMATION);
  }
}
