package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.SimpleEntityList;

/**
 * BundleLog rows owned by a Bundle.
 */
public interface BundleLogs extends SimpleEntityList<BundleLog> {

  public Bundle getOwner();
}
