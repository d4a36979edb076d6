package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public class ShowAllRequestsLookup_Gen extends AbstractRootLookup
    implements
      ShowAllRequestsLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected ShowAllRequestsLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "F1_SHOW_ALL_REQ_FLG           ";
  }

  public boolean isYes() {
    return this
        .equals(ShowAllRequestsLookup.constants.YES);
  }


}
