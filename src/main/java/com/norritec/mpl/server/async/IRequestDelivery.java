package com.norritec.mpl.server.async;

import com.norritec.mpl.request.IRequest;

/**
 * Takes the requests of the receivers for execution.
 */
public interface IRequestDelivery {

	public void deliverRequest(IRequest pRequest);
}
