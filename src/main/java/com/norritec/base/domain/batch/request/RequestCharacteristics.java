package com.norritec.base.domain.batch.request;

import com.norritec.base.api.SimpleEntityList;

/**
 * The characteristics owned by one request.
 */
public interface RequestCharacteristics extends SimpleEntityList<RequestCharacteristic> {

	/** Returns the owning request. */
	Request getOwner();

	/** Adds a new child entity to this list. */
	boolean add(RequestCharacteristic child);

	/** Removes the child from this list. */
	boolean remove(RequestCharacteristic child);
}
