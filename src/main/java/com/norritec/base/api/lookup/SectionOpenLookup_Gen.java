package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public class SectionOpenLookup_Gen extends AbstractRootLookup implements SectionOpenLookup {
  private static final int FIELD_SIZE = 10;

  /**
   * @deprecated
   */
  @Deprecated
  protected SectionOpenLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "F1_SE_UIHINT_SECTOPEN         ";
  }

  public int getFieldSize() {
    return FIELD_SIZE;
  }

  public boolean isFalse() {
    return this
        .equals(SectionOpenLookup.constants.FALSE);
  }

}
