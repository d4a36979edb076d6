package com.norritec.base.domain.batch.request;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;

/**
 * A log entry of a request (table F1_REQ_LOG), owned by the request.
 */
public interface RequestLog extends CompositeKeyedBusinessEntity<RequestLog>, OwnedChildEntity<RequestLog>, Versioned {
}
