package com.norritec.base.domain.batch.request;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;

/**
 * A characteristic of a request (table F1_REQ_CHAR), owned by the request.
 */
public interface RequestCharacteristic extends CompositeKeyedBusinessEntity<RequestCharacteristic>,
		OwnedChildEntity<RequestCharacteristic>, Versioned {
}
