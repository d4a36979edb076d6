/*
 * Tests the redaction function type held by the base class against the four shared constants, one
 * equals call each; getLookup() must be non-null, since equals is invoked on it.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RedactionFunctionTypeLookup_Gen extends AbstractComponentLookup<RedactionFunctionTypeLookup> {

  @Override
  public String fieldName() {
    return "REDACT_FUNC_TYPE_FLG          ";
  }

  public boolean isMaskDate() {
    return getLookup().equals(RedactionFunctionTypeLookup.constants.MASK_DATE);
  }

  public boolean isRegularExpression() {
    return getLookup().equals(RedactionFunctionTypeLookup.constants.REGULAR_EXPRESSION);
  }

  public boolean isMaskNumber() {
    return getLookup().equals(RedactionFunctionTypeLookup.constants.MASK_NUMBER);
  }

  public boolean isMask() {
    return getLookup().equals(RedactionFunctionTypeLookup.constants.MASK);
  }

}
