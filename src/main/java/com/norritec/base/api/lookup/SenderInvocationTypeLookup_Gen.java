package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public class SenderInvocationTypeLookup_Gen extends AbstractRootLookup
    implements
      SenderInvocationTypeLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected SenderInvocationTypeLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "SENDER_INVOC_TYPE_FLG         ";
  }

  public boolean isMpl() {
    return this
        .equals(SenderInvocationTypeLookup.constants.MPL);
  }

  public boolean isRealTime() {
    return this
        .equals(SenderInvocationTypeLookup.constants.REAL_TIME);
  }


}
