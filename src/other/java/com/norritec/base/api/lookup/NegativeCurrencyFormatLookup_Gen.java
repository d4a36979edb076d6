/*
 * Abstract base for negative currency formats. It names CUR_NEG_FMT_FLG and supplies the three
 * flag tests that NegativeCurrencyFormatLookup_Impl chains to pick a sample display string.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class NegativeCurrencyFormatLookup_Gen extends AbstractRootLookup implements
        NegativeCurrencyFormatLookup {

  @Deprecated
  protected NegativeCurrencyFormatLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "CUR_NEG_FMT_FLG               ";
  }

  @Override
  public boolean isNegativeAfter() {
    // A value equal to none of the three constants fails every test, which makes the subclass
    // throw.
    return this.equals(constants.NEGATIVE_AFTER);
  }

  @Override
  public boolean isSymbolSignNumber() {
    return this.equals(constants.SYMBOL_SIGN_NUMBER);
  }

  @Override
  public boolean isNegativeParenthesis() {
    return this.equals(constants.NEGATIVE_PARENTHESIS);
  }
}
