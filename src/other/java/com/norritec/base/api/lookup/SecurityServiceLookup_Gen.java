package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public class SecurityServiceLookup_Gen extends AbstractRootLookup
    implements
      SecurityServiceLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected SecurityServiceLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "SEC_SVC_FLG                   ";
  }

  public boolean isNotSecurable() {
    return this
        .equals(SecurityServiceLookup.constants.NOT_SECURABLE);
  }

  public boolean isSecurable() {
    return this
        .equals(SecurityServiceLookup.constants.SECURABLE);
  }


}
