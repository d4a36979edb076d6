/*
 * Holds the SOAP settings read from a context map (security type, timestamp flag, SOAPAction and
 * one-way mode) and derives the service and port names from the sender id. createSender hands this
 * descriptor to a new SoapSender, which is then ready for send.
 */
package com.norritec.base.messaging.impl.soap;

import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor;
import com.norritec.base.messaging.impl.IRealtimeSender;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class SoapSenderDescriptor extends AbstractUrlBasedSenderDescriptor {
	private static final String SEND = "Send";

	private static String namespace = "http://ouaf.oracle.com/";

	private boolean createTimestamp = false;

	private int expiresOffset = 60000;

	private boolean oneWay = false;

	private String soapAction;

	@Override
	public IRealtimeSender createSender() {
		IRealtimeSender sender = new SoapSender();
		sender.intialize(this);
		return sender;
	}

	

	@Override
	public void initialize(Map<String, String> contextMap) {
		// NOTSET is passed as the default for SecurityType.valueOf, for use when the value is
		// missing or unrecognised.
		String type = contextMap.get("STYP");
		securityType = SecurityType.valueOf(type, SecurityType.NOTSET);
		// Only "Y", in any case, enables the timestamp; a missing or other value means false.
		createTimestamp = "Y".equalsIgnoreCase((contextMap.get("TMSC")));
		soapAction = contextMap.get("SACT");
		// A configured SACT value wins; otherwise the first value of the "soapAction" HTTP header
		// is used, or null if that header is absent or empty.
		if (soapAction == null)
			soapAction = getSoapActionFromHeaders();
		// The sender is one-way only when the value equals "Send" ignoring case; any other or
		// missing value means request-response.
		oneWay = SEND.equalsIgnoreCase(contextMap.get("HTTM"));
	}

	private String getSoapActionFromHeaders() {
		@SuppressWarnings("unchecked")
		List<String> headers = getHttpHeaders().get("soapAction");
		if (headers != null && !headers.isEmpty())
			return headers.get(0);
		return null;
	}

	public QName getPortName() {
		// For sender id Orders the port is QName(namespace + "Orders", "OrdersPort"), and
		// getServiceName uses the same namespace with "OrdersService".
		return new QName(namespace + this.senderId, this.senderId + "Port");
	}

	public QName getServiceName() {
		return new QName(namespace + this.senderId, this.senderId
				+ "Service");
	}

	public boolean isCreateTimestamp() {
		return createTimestamp;
	}

	public int getExpiresOffset() {
		return expiresOffset;
	}

	public String getSoapAction() {
		return soapAction;
	}

	public boolean isOneWay() {
		return oneWay;
	}

}
