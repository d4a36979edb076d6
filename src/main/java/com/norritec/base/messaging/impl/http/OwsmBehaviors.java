/*
 * Builds a Jersey client whose configuration carries OWSM policy references taken from the sender
 * descriptor's security policies. createClient makes a fresh ClientConfig and passes it to
 * initializePolicies, then builds the client from that same config. initializePolicies turns each
 * descriptor policy into a PolicyReferenceFeature holding one PropertyFeature per property entry.
 * It wraps all of them in a single PolicySetFeature stored under
 * AbstractPolicyFeature.ABSTRACT_POLICY_FEATURE. With no policies the config is left untouched and
 * a plain client results.
 */
package com.norritec.base.messaging.impl.http;

import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import oracle.wsm.metadata.feature.AbstractPolicyFeature;
import oracle.wsm.metadata.feature.PolicyReferenceFeature;
import oracle.wsm.metadata.feature.PolicySetFeature;
import oracle.wsm.metadata.feature.PropertyFeature;

import org.glassfish.jersey.client.ClientConfig;

public class OwsmBehaviors implements Behaviors {
	
	/**
	 * Typed as the superclass, so the constructor's RealtimeHttpSenderDescriptor must be a
	 * subtype; only getSecurityPolicies is read from it.
	 */
	private AbstractUrlBasedSenderDescriptor senderDescriptor; 
	
	public OwsmBehaviors(RealtimeHttpSenderDescriptor descriptor){
		super();
		senderDescriptor = descriptor;
	}
	
	
	/**
	 * This method sets up the referenced policies, and properties using OWSM policy features.
	 * 
	 * @param clientConfig The jax.rs WebClientConfiguration for this client
	 */
	private void initializePolicies(ClientConfig clientConfig) {
		List<PolicyReferenceFeature> policyFeatures = new ArrayList<PolicyReferenceFeature>();
		Collection<AbstractUrlBasedSenderDescriptor.Policy> policies = senderDescriptor.getSecurityPolicies();
		
		// When the descriptor lists no policies, the property is never set, so createClient builds
		// from an empty config.
		if(!policies.isEmpty())
		{
			for (Iterator<AbstractUrlBasedSenderDescriptor.Policy> it = policies.iterator(); it.hasNext();) {
				// A fresh list per policy keeps one policy's properties out of the next, e.g.
				// policies A{k=v} and B{} give A one PropertyFeature and B an empty array.
				List<PropertyFeature> propertyFeatures = new ArrayList<PropertyFeature>();
				AbstractUrlBasedSenderDescriptor.Policy policy = it.next();
				Map<String, String> properties = policy.getProperties();
				if(!properties.isEmpty())
				{
					Iterator<String> keys = properties.keySet().iterator();
					while (keys.hasNext()) {
						String key = keys.next();
						PropertyFeature propertyFeature = new PropertyFeature(key, properties.get(key));
						propertyFeatures.add(propertyFeature);
					}
				}
				// Every policy gets a reference even when it has no properties, passed as an empty
				// array.
				policyFeatures.add(new PolicyReferenceFeature(policy.getName(), propertyFeatures.toArray(new PropertyFeature[propertyFeatures.size()])));
			}
			// The set itself carries only an empty PropertyFeature array; all properties live on
			// the individual policy references.
			clientConfig.property(AbstractPolicyFeature.ABSTRACT_POLICY_FEATURE, new PolicySetFeature(policyFeatures.toArray(new PolicyReferenceFeature[policyFeatures.size()]),new PropertyFeature[0]));
		}
	}

	/**
	 *  Build the client with the configured security policies.
	 *
	 *
	 * @return the client
	 * 
	 */
	public Client createClient() {
		ClientConfig clientConfig = new ClientConfig();
		// Policies must be written into the config before ClientBuilder.newClient reads it, so
		// this call has to stay ahead of the build.
		this.initializePolicies(clientConfig);
		return ClientBuilder.newClient(clientConfig);
	}


}
