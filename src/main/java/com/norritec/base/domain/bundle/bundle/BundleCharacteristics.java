package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.SimpleEntityList;

/**
 * BundleCharacteristic rows owned by a Bundle.
 */
public interface BundleCharacteristics extends SimpleEntityList<BundleCharacteristic> {

  public Bundle getOwner();
}
