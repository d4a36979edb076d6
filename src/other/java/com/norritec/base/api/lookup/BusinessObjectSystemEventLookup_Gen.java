/*
 * Implements the business object system event checks for post-process, preprocess, info, audit and
 * validate as comparisons with the interface's constants through the inherited equals. It is
 * abstract, so it is used through a subclass, as BusinessObjectSystemEventLookup_Impl does.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class BusinessObjectSystemEventLookup_Gen extends AbstractRootLookup implements BusinessObjectSystemEventLookup{

  @Deprecated
  protected BusinessObjectSystemEventLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_SEVT_FLG                   ";
  }

  public boolean isPostProcess() {
    return equals(constants.POST_PROCESS);
  }

  public boolean isPreprocess() {
    return equals(constants.PREPROCESS);
  }

  public boolean isInfo() {
    return equals(constants.INFO);
  }

  public boolean isAudit() {
    return equals(constants.AUDIT);
  }

  public boolean isValidate() {
    return equals(constants.VALIDATE);
  }
}
