/*
 * Abstract base, so it is used only through a subclass. It answers the two task-class checks by
 * comparing getLookup() with the shared constants at call time.
 */
package com.norritec.base.api.lookup;

public abstract class ServiceTaskClassLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<ServiceTaskClassLookup> {

  public String fieldName() { return "F1_SVC_TASK_CL_FLG            "; }

  public boolean isDefault() {
    return getLookup().equals(ServiceTaskClassLookup.constants.DEFAULT);
  }

  public boolean isSelfService() {
    return getLookup().equals(ServiceTaskClassLookup.constants.SELF_SERVICE);
  }


}
