/*
 * Abstract base for negative number formats. It names NBR_NEG_FMT_FLG and provides the before,
 * after and parenthesis tests that NegativeNumberFormatLookup_Impl checks in turn.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class NegativeNumberFormatLookup_Gen extends AbstractRootLookup implements
        NegativeNumberFormatLookup {

  @Deprecated
  protected NegativeNumberFormatLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "NBR_NEG_FMT_FLG               ";
  }

  @Override
  public boolean isNegativeParenthesis() {
    // Each test matches only its own constant through equals, so at most one is expected to hold
    // for a given value.
    return this.equals(constants.NEGATIVE_PARENTHESIS);
  }

  @Override
  public boolean isNegativeAfter() {
    return this.equals(constants.NEGATIVE_AFTER);
  }

  @Override
  public boolean isNegativeBefore() {
    return this.equals(constants.NEGATIVE_BEFORE);
  }
}
