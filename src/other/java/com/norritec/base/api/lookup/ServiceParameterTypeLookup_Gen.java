package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public class ServiceParameterTypeLookup_Gen extends AbstractRootLookup
    implements
      ServiceParameterTypeLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected ServiceParameterTypeLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "SVC_PARM_TYPE                 ";
  }

  public boolean isInputOutput() {
    return this
        .equals(ServiceParameterTypeLookup.constants.INPUT_OUTPUT);
  }

  public boolean isOutput() {
    return this
        .equals(ServiceParameterTypeLookup.constants.OUTPUT);
  }

  public boolean isInput() {
    return this
        .equals(ServiceParameterTypeLookup.constants.INPUT);
  }


}
