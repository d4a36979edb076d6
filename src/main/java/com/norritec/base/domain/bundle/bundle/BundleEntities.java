package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.SimpleEntityList;

/**
 * BundleEntity rows owned by a Bundle.
 */
public interface BundleEntities extends SimpleEntityList<BundleEntity> {

  public Bundle getOwner();
}
