package com.oracle.ouaf.ws.legacy;

import com.oracle.ouaf.ws.IwsServiceDefinition;
import com.oracle.ouaf.ws.RemoteService;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.w3c.dom.Document;

/**
 * Remote service that performs no processing of the response document.
 * 
 */
public class LegacyService extends RemoteService {

	/**
	 * A {@link Logger}
	 */
	private final static Logger tracer = LoggerFactory.getLogger("TRACER");

	/**
	 * This service does not perform any internal manipulation of the response
	 * and always returns null
	 * 
	 * @see com.oracle.ouaf.ws.RemoteService#processResponseDocument(com.oracle.ouaf.ws.IwsServiceDefinition.Operation,
	 *      java.lang.String)
	 */
	@Override
	protected Document processResponseDocument(IwsServiceDefinition.Operation operation, String response)
			throws Exception {
		// The response string is not parsed here; callers always receive null as the response
		// document.
		return null;
	}

}
