package com.norritec.base.messaging.impl.http;

import com.norritec.shared.common.Cryptography;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.Feature;

import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;

/**
 * OAuth Client Credential support for Client
 *
 */
public class OAuthClientCredentialsBehaviors implements Behaviors{
	
	/**
	 * The parent sender descriptor. 
	 */
	private RealtimeHttpSenderDescriptor senderDescriptor;
	
	/**
	 * Constructor
	 * 
	 * @param descriptor
	 */
	public OAuthClientCredentialsBehaviors(RealtimeHttpSenderDescriptor descriptor){
		super();
		senderDescriptor = descriptor;
	}

	/**
	 * The OAuth Client Credential Client Factory.
	 * 
	 * @return client
	 */
	public Client createClient() {
		// Validation runs before any client is built, so a descriptor it rejects never produces a
		// client.
		senderDescriptor.validateOAuthParams();
		
		Client client;
		// When the token goes in the body, no authentication feature is registered on the client.
		if(senderDescriptor.isOAuthTokenInBody()){
			// In request body use ClientBuilder.newClient() -- That avoids the Feature.
			client = ClientBuilder.newClient();
		}else{
			
			// In request header use ClientBuilder.newBuilder().register(httpBasicAuth).build();			
			final Feature feature;
			
			// Push Secret as Bytes if the Descriptor has a value.
			if(senderDescriptor.getOauthClientSecretBytes() != null){
				// A byte secret takes precedence and is used as it is; only the string secret goes
				// through decryptIfNeeded.
				feature = HttpAuthenticationFeature.basic(
						senderDescriptor.getOAuthClientId(),
						senderDescriptor.getOauthClientSecretBytes());
			}else{
				
				// Push the decrypted Secret
				feature = HttpAuthenticationFeature.basic(
						senderDescriptor.getOAuthClientId(),
						Cryptography.decryptIfNeeded(senderDescriptor.getOAuthClientSecret()));
			}
			
			client = ClientBuilder.newBuilder().register(feature).build();
		}
		
		return client;
		
	}

}
