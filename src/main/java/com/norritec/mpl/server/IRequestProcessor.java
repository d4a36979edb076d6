package com.norritec.mpl.server;

import com.norritec.mpl.request.IRequest;
import com.norritec.xai.common.XAI_Exception;

/**
 * Runs the requests of one service (the name of the request element in the SOAP body) for the
 * server.
 */
public interface IRequestProcessor {

	/**
	 * @return the response XML
	 * @throws XAI_Exception when the request fails; the service's message, if any, is carried
	 */
	public String process(IRequest pRequest) throws XAI_Exception;
}
