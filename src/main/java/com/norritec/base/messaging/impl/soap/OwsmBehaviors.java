/*
 * Sets up a JAX-WS Service and request context from the descriptor's security policies.
 * createService attaches the policy names as a SecurityPoliciesFeature when there are any, and
 * applySecurity later copies each policy's property map into the dispatch request context. Both
 * read the same policy collection from the descriptor, so the names and the properties come from
 * the same policies.
 */
package com.norritec.base.messaging.impl.soap;

import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import weblogic.wsee.jws.jaxws.owsm.SecurityPoliciesFeature;

public class OwsmBehaviors implements Behaviors {
	private SoapSenderDescriptor senderDescriptor;

	public OwsmBehaviors(SoapSenderDescriptor senderDescriptor) {
		this.senderDescriptor = senderDescriptor;
	}

	@Override
	public void applySecurity(BindingProvider dispatch, SOAPMessage soapRequest)
			throws Exception {
		// Properties are merged in policy iteration order, so a key set by two policies keeps the
		// value from the later one.
		Collection<AbstractUrlBasedSenderDescriptor.Policy> policies = senderDescriptor.getSecurityPolicies();
		if (!policies.isEmpty()) {
			Iterator<AbstractUrlBasedSenderDescriptor.Policy> it = policies.iterator();
			while (it.hasNext()) {
				AbstractUrlBasedSenderDescriptor.Policy policy = it.next();
				Map<String, String> properties = policy.getProperties();
				dispatch.getRequestContext().putAll(properties);
			}
		}
	}

	@Override
	public Service createService() {
		Collection<AbstractUrlBasedSenderDescriptor.Policy> policies = senderDescriptor.getSecurityPolicies();
		if (!policies.isEmpty()) {
			// Names keep iteration order; with policies A and B the feature receives {"A", "B"},
			// and with no policies the plain Service below is created instead.
			List<String> names = new ArrayList<>();
			Iterator<AbstractUrlBasedSenderDescriptor.Policy> it = policies.iterator();
			while (it.hasNext()) {
				names.add(it.next().getName());
			}
			return Service.create(senderDescriptor.getServiceName(),
					new SecurityPoliciesFeature(names.toArray(new String[names
							.size()])));
		} else {
			return Service.create(senderDescriptor.getServiceName());
		}
	}
}
