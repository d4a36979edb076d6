package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.support.api.OwnedChildEntity;

/**
 * A characteristic row of a bundle, owned by the bundle.
 */
public interface BundleCharacteristic extends CompositeKeyedBusinessEntity<BundleCharacteristic>, OwnedChildEntity<BundleCharacteristic> {
}
