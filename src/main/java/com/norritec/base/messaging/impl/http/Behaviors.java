package com.norritec.base.messaging.impl.http;

import javax.ws.rs.client.Client;

/**
 * Used to generate the client behavior. The behaviors
 * regulate the functioning and list of features that can be set on the 
 * <code>javax.ws.rs.client.Client</code>
 *
 */
public interface Behaviors {
	
	/**
	 * The factory Method to generate the client.
	 * 
	 * @return the client
	 */
	Client createClient();
}
