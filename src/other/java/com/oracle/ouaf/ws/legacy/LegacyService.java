/*
 * Subclass of RemoteService that adds only a static logger obtained under the name TRACER.
 */
package com.oracle.ouaf.ws.legacy;

import com.oracle.ouaf.ws.RemoteService;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class LegacyService extends RemoteService { 

	private static final Logger tracer = LoggerFactory.getLogger("TRACER");

}
