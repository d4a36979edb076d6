/*
 * Builds a Jersey client that registers HTTP basic authentication only when the descriptor's
 * security type is NOTSET or BASIC and a user name passes StringUtilities.notEmptyOrBlank. Any
 * other security type, or a rejected user name, yields a client with no authentication feature.
 */
package com.norritec.base.messaging.impl.http;

import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;

/**
 * The standard behaviors for an HTTP Client.
 *
 */
public class StandardBehaviors implements Behaviors {
	/**
	 * The super class sender descriptor.
	 */
	private AbstractUrlBasedSenderDescriptor senderDescriptor;
	
	/**
	 * Only the security type, user name and password are read from the descriptor, each time
	 * createClient runs.
	 */
	public StandardBehaviors(RealtimeHttpSenderDescriptor descriptor){
		super();
		senderDescriptor = descriptor;
	}
	
	
	/**
	 * Creates a client using basic authentication when a user name is set.
	 * 
	 * @return The client
	 */
	public Client createClient(){
		final ClientBuilder builder = ClientBuilder.newBuilder(); 
		switch(senderDescriptor.getSecurityType()) {
	        case NOTSET:
	        case BASIC:
	        	// A rejected user name leaves the switch before any feature is registered, so
	        	// BASIC without a user name builds an unauthenticated client.
	        	if (!StringUtilities.notEmptyOrBlank(senderDescriptor.getUserName())){
	        		break;
	        	}
	            // The password is passed through Cryptography.decryptIfNeeded before use, while
	            // the user name is used as stored.
	            final HttpAuthenticationFeature httpBasicAuth = HttpAuthenticationFeature.basic(
	            		senderDescriptor.getUserName(),
	            		Cryptography.decryptIfNeeded(
	            				senderDescriptor.getPassword()));
	            builder.register(httpBasicAuth);
	            break;
	        // Any other security type falls through to a plain build from this class.
	        default:
	            break;
		}
		return builder.build();
		
	}

}
