package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public class SendToLookup_Gen extends AbstractRootLookup
    implements
      SendToLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected SendToLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "TD_SEND_TO_FLG                ";
  }

  public boolean isUser() {
    return this
        .equals(SendToLookup.constants.USER);
  }

  public boolean isRole() {
    return this
        .equals(SendToLookup.constants.ROLE);
  }


}
