package com.norritec.base.domain.batch.request;

import com.norritec.base.api.SimpleEntityList;

/**
 * The logs owned by one request.
 */
public interface RequestLogs extends SimpleEntityList<RequestLog> {

	/** Returns the owning request. */
	Request getOwner();

	/** Adds a new child entity to this list. */
	boolean add(RequestLog child);

	/** Removes the child from this list. */
	boolean remove(RequestLog child);
}
