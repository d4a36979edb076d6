package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public abstract class SmsSendOptionTypeLookup_Gen extends AbstractRootLookup
    implements
      SmsSendOptionTypeLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected SmsSendOptionTypeLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "F1SS_OPT_TYP_FLG              ";
  }

  public boolean isPortType() {
    return this
        .equals(SmsSendOptionTypeLookup.constants.PORT_TYPE);
  }

  public boolean isOperationName() {
    return this
        .equals(SmsSendOptionTypeLookup.constants.OPERATION_NAME);
  }

  public boolean isPassword() {
    return this
        .equals(SmsSendOptionTypeLookup.constants.PASSWORD);
  }

  public boolean isUserName() {
    return this
        .equals(SmsSendOptionTypeLookup.constants.USER_NAME);
  }

  public boolean isServiceName() {
    return this
        .equals(SmsSendOptionTypeLookup.constants.SERVICE_NAME);
  }

  public boolean isServerUrl() {
    return this
        .equals(SmsSendOptionTypeLookup.constants.SERVER_URL);
  }


}
