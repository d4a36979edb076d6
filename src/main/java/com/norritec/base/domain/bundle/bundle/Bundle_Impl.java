package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Business methods of a bundle; it adds none to those of every entity.
 */
public abstract class Bundle_Impl extends AbstractBusinessEntity<Bundle> {
}
