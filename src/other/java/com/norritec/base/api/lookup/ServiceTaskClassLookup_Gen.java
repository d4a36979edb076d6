package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public abstract class ServiceTaskClassLookup_Gen extends AbstractRootLookup
    implements
      ServiceTaskClassLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected ServiceTaskClassLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "F1_SVC_TASK_CL_FLG            ";
  }

  public boolean isSelfService() {
    return this
        .equals(ServiceTaskClassLookup.constants.SELF_SERVICE);
  }

  public boolean isDefault() {
    return this
        .equals(ServiceTaskClassLookup.constants.DEFAULT);
  }


}
