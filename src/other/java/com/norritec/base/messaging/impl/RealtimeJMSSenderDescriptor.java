/*
 * Holds the JMS settings of one XAI sender. initialize reads them once from the sender entity, its
 * context values and its JMS connection, queue or topic records, and also loads a map from message
 * type to priority through a query. The helper and sender read these values through the getters to
 * build the JNDI context, connection and destination and to choose bytes or text messages.
 * getPriority turns the stored priority text for an outbound message type into a JMS priority. The
 * getters and getPriority give meaningful values only after initialize has run.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.OutboundMessagePriorityLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.context.SessionExecutable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Descriptor for JMS senders
 */
public class RealtimeJMSSenderDescriptor implements IRealtimeSenderDescriptor {

	// Constants
	private static final int TEN = 10;
	/**
	 * TEN, NINE and FOUR are used only by getPriority. FOUR is the fallback priority and equals
	 * the JMS default priority.
	 */
	private static final int NINE = 9;
	private static final int FOUR = 4;
	/**
	 * Compared case-insensitively with the sender's message encoding to set utf8Encoding.
	 */
	private static final String UTF_8_ENCODING = "UTF8";

	private String senderName;
	private boolean isActive;
	/**
	 * Messages are bytes messages unless the BMSG context value is N.
	 */
	private boolean bytesMessage = true;
	private boolean utf8Encoding;
	private String connectionFactoryName;
	private String destinationName;
	private String providerURL;
	private String initialContextFactory;
	private String user;
	private String password;
	/**
	 * Maps a trimmed message type id to its trimmed priority text; populatePriorityMap replaces
	 * the whole map.
	 */
	private Map messageTypePriorityMap;
	/**
	 * Gets one entry per JMSH context, in iteration order, including repeats.
	 */
	private Collection<String> jmsHeaders = new ArrayList<String>();;

	/**
	 * Creates the sender for the descriptor
	 * 
	 * @return IRealtimeSender for this descriptor
	 */
	public IRealtimeSender createSender() {
		IRealtimeSender sender = new RealtimeJMSSender();
		sender.intialize(this);
		return sender;
	}

	/**
	 * Initializes descriptor
	 * 
	 */
	public void initialize(XaiSender xaiSender) {
		senderName = xaiSender.getId().getIdValue();
		isActive = xaiSender.getIsActive().value();
		utf8Encoding = UTF_8_ENCODING.equalsIgnoreCase(xaiSender.getMessageEncoding().value());
		Map<String, String> contextMap = buildContextMap(xaiSender);
		// Context values are keyed by type: JMSU is the user, JMSP the password and BMSG the
		// message kind. A missing key leaves user or password null.
		user = contextMap.get("JMSU");
		password = contextMap.get("JMSP");

		if ("N".equalsIgnoreCase(contextMap.get("BMSG"))){
			bytesMessage = false;
		}

		initialContextFactory = xaiSender.fetchXaiJmsConnection().getXaiJndiServer().getInitialContextFactory();
		providerURL = xaiSender.fetchXaiJmsConnection().getXaiJndiServer().getProviderUrl();
		connectionFactoryName = xaiSender.fetchXaiJmsConnection().getJndiConnectionFactory();

		// If both a queue and a topic are set, the topic name wins because it is assigned last; if
		// neither is set, destinationName stays null.
		if (xaiSender.fetchXaiJmsQueue() != null) {
			destinationName = xaiSender.fetchXaiJmsQueue().getQueueName();
		}
		if (xaiSender.fetchXaiJmsTopic() != null) {
			destinationName = xaiSender.fetchXaiJmsTopic().getTopicName();
		}
		populatePriorityMap(xaiSender.getId());
	}

	/**
	 * Creates the message type/Priority map for this sender.
	 * 
	 * @param xaiSenderId
	 */
	private void populatePriorityMap(XaiSender_Id xaiSenderId) {
		// The map is built locally and assigned only at the end, so a failing query leaves the
		// previous map in place. A repeated message type keeps the last row's priority.
		Map<String, String> tempMap = new HashMap<String, String>();
		// Iterates through the list of outbound message to create the map
		for (Iterator it = getOutBoundMessageList(xaiSenderId).iterator(); it.hasNext();) {
			QueryResultRow row = (QueryResultRow) it.next();
			String messageType = ((OutboundMessageType_Id) row
					.getId("messageType",
							OutboundMessageType.class)).getTrimmedValue();
			String priority = row.getLookup("messagePriority",
					OutboundMessagePriorityLookup.class).trimmedValue();
			tempMap.put(messageType, priority);
		}
		// populates the MessageTypePriorityMap field with the new map
		messageTypePriorityMap = tempMap;
	}

	/**
	 * Queries for xai sender messagetype and message priority
	 * 
	 * @param xaiSenderId
	 * @return List of results
	 */
	private List getOutBoundMessageList(final XaiSender_Id xaiSenderId) {
		// Queries the outbound message profile table using the inputed xaiSenderId
		SessionExecutable<List> executable = new SessionExecutable<List>() {
			public List execute() {
				// Joins the sender's outbound message profiles to their types and returns rows
				// with the columns messageType and messagePriority.
				Query query = createQuery(
						"from OutboundMessageProfile profile, OutboundMessageType type "
								+ "where type = profile.id.type and profile.xaiSenderId =  "
								+ ":xaiSenderId");
				query.bindId("xaiSenderId", xaiSenderId);
				query.addResult("messageType", "type.id");
				query.addResult("messagePriority",
						"type.outboundMessagePriority");
				return query.list();
			}

		};
		return executable.doInCurrentSession();
	}

	private Map<String, String> buildContextMap(XaiSender xSender) {
		XaiSenderContexts list = xSender.getContexts();
		Map<String, String> contextMap = new HashMap<String, String>();
		String currentContextType;
		String currentValue;
		for (final Iterator iter = list.iterator(); iter.hasNext();) {
			SenderContext context = (SenderContext) iter.next();
			currentContextType = context.getId().getSenderContextType().trimmedValue();
			currentValue = context.getId().getContextValue().trim();

			if ("JMSH".equals(currentContextType)) {
				jmsHeaders.add(currentValue);
			}
			// A repeated context type overwrites the earlier value here, unlike the JMSH list,
			// which keeps every value.
			contextMap.put(currentContextType, currentValue);

		}
		return contextMap;
	}

	public Map getMessageTypePriorityMap() {
		return messageTypePriorityMap;
	}

	/*** @return Returns the isActive. */
	public boolean isActive() {
		return isActive;
	}

	/*** @return Returns the utf8Encoding. */
	public boolean isUtf8Encoding() {
		return utf8Encoding;
	}

	/** @return Returns the senderName. */
	public String getSenderName() {
		return senderName;
	}

	/** @return Returns the bytesMessage. */
	public boolean isBytesMessage() {
		return bytesMessage;
	}

	/** @return Returns the connectionFactoryName. */
	public java.lang.String getConnectionFactoryName() {
		return connectionFactoryName;
	}

	/** @return Returns the destinationName. */
	public java.lang.String getDestinationName() {
		return destinationName;
	}

	public java.lang.String getPassword() {
		return password;
	}

	public java.lang.String getUser() {
		return user;
	}

	/** @return Returns the initialContextFactory. */
	public java.lang.String getInitialContextFactory() {
		return initialContextFactory;
	}

	/** @return Returns the providerURL. */
	public java.lang.String getProviderURL() {
		return providerURL;
	}

	public int getPriority(Object outboundMessageType) {
		String priority = (String) getMessageTypePriorityMap().get(outboundMessageType);
		Integer sendPriority;
		try {
			// An unknown type gives a null map entry, and parsing null throws
			// NumberFormatException, so such a type falls back to priority 4.
			sendPriority = Integer.parseInt(priority);
			// Reduces the lookup priority to a single digit and inverts it to the JMS range 0-9
			// (0 lowest, 9 highest).
			do {
				// The value is always divided at least once. "5" gives 0 and priority 9, "50"
				// gives 5 and priority 4, and "150" gives 15, then 1, and priority 8.
				sendPriority = sendPriority / TEN;
			} while (sendPriority >= TEN);

			return NINE - sendPriority;
		} catch (NumberFormatException nfe) {
			return FOUR;
		}
	}

	public Collection getJMSHeaders() {
		return this.jmsHeaders;
	}

}
