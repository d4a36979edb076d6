/*
 * Gives the pending-export bundle information component its defaults: parameter-type validation
 * does nothing and cannot be overridden, setRetrieveIcon ignores its argument, and
 * getEntityInstanceInfo returns null unless a subclass overrides it.
 */
package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @see PendingExportBundleInformationAlgComp
 */
public abstract class PendingExportBundleInformationAlgComp_Gen
  extends AbstractAlgorithmComponent implements PendingExportBundleInformationAlgComp {

  public PendingExportBundleInformationAlgComp_Gen() {
  }

  @Override
  protected final void validateParameterTypes() {
    // intentionally blank
  }

  public void setRetrieveIcon(boolean retrieveIcon) {
    // blank intentionally
  }

  public com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo getEntityInstanceInfo() {
    return null;
  }
}
