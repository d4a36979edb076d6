package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.support.api.OwnedChildEntity;

/**
 * A entity row of a bundle, owned by the bundle.
 */
public interface BundleEntity extends CompositeKeyedBusinessEntity<BundleEntity>, OwnedChildEntity<BundleEntity> {
}
