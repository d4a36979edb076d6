package com.norritec.base.domain.gdpr;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Business methods of an erasure schedule log entry; it adds none to those of every entity.
 */
public abstract class ObjectErasureScheduleLog_Impl extends AbstractBusinessEntity<ObjectErasureScheduleLog> {
}
