package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @generated
 */
public abstract class ServiceTaskTypeStatusLookup_Gen extends AbstractRootLookup
    implements
      ServiceTaskTypeStatusLookup {

  /**
   * @deprecated
   */
  @Deprecated
  protected ServiceTaskTypeStatusLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "F1_STASK_TYPE_STATUS_FLG      ";
  }

  public boolean isInactive() {
    return this
        .equals(ServiceTaskTypeStatusLookup.constants.INACTIVE);
  }

  public boolean isActive() {
    return this
        .equals(ServiceTaskTypeStatusLookup.constants.ACTIVE);
  }


}
