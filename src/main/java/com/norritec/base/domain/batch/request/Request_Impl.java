package com.norritec.base.domain.batch.request;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Business behaviour of the request entity; the persistent fields live in {@link Request_Per}.
 */
public abstract class Request_Impl extends AbstractBusinessEntity<Request> {

	/**
	 * The cast succeeds for the persistent subclass, which implements Request.
	 */
	protected Request thisEntity() {
		return (Request) this;
	}
}
