package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public class SelectTypeLookup_Gen extends AbstractRootLookup
    implements
      SelectTypeLookup {
  private static final int FIELD_SIZE = 2;

  /**
   * @deprecated
   */
  @Deprecated
  protected SelectTypeLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "SELECT_TYPE_FLG               ";
  }

  public int getFieldSize() {
    return FIELD_SIZE;
  }

  public boolean isSingleRowSelect() {
    return this
        .equals(SelectTypeLookup.constants.SINGLE_ROW_SELECT);
  }

  public boolean isMultiRowSelect() {
    return this
        .equals(SelectTypeLookup.constants.MULTI_ROW_SELECT);
  }

}
