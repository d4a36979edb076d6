package com.norritec.base.messaging.impl.http;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.Feature;

import org.glassfish.jersey.client.oauth2.OAuth2ClientSupport;

/**
 * Standard OAuth authentication for Client
 *
 */
public class OAuthBehaviors implements Behaviors{

	/** 
	 * The OAuth Access Token to be used for establishing Trust.
	 * */
	private String accessToken;
	
	/**
	 * The token is stored as given and passed to the OAuth2 feature on every createClient call, so
	 * every client built by this instance carries the same token.
	 */
	public OAuthBehaviors(String token){
		super();
		accessToken = token;
	}

	/**
	 *  Returns a client with the <code>org.glassfish.jersey.client.oauth2.OAuth2ClientSupport</code> feature registered.
	 *  @see org.glassfish.jersey.client.oauth2.OAuth2ClientSupport#feature(String)
	 *  
	 * @return a client with the OAuth2 feature registered.
	 */
	public Client createClient() {
		final Feature feature = OAuth2ClientSupport.feature(accessToken);
		return ClientBuilder.newBuilder().register(feature).build();
	}
	

}
