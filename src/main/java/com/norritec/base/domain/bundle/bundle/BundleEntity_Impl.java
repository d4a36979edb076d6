package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Business methods of a bundled entity row; it adds none to those of every entity.
 */
public abstract class BundleEntity_Impl extends AbstractBusinessEntity<BundleEntity> {
}
