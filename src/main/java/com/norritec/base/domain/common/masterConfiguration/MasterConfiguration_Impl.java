package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the persistent master configuration.
 */
public abstract class MasterConfiguration_Impl extends AbstractBusinessEntity<MasterConfiguration> {
}
