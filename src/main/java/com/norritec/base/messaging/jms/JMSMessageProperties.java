/*
 * Captures a JMS message's body length, user properties and header fields once, in the
 * constructor, as display values for browse mode; the getters only return these snapshots.
 * Timestamps become strings using the JVM's current offset, and the redelivered flag becomes
 * "true" or "false". Each property keeps its name, value and runtime class name.
 */
package com.norritec.base.messaging.jms;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

/**
 * Contains message properties to view in browse mode
 */
public class JMSMessageProperties {

	private static final Logger logger = LoggerFactory.getLogger(JMSMessageProperties.class);
	/**
	 * Prints millisecond precision with an offset such as "+02:00"; a zero offset prints "+00:00",
	 * not "Z".
	 */
	private static DateTimeFormatter formatter =
			DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
	private Set<JMSMessageProperty> properties = new HashSet<JMSMessageProperty>();
	private String messageId;
	private String type;
	private String timestamp;
	private int prority;
	private String correlationID;
	private String expirationTime;
	private String redelivered;
	private long length;

	public JMSMessageProperties(Message message) throws JMSException {
		
		// Length counts characters for a TextMessage (0 when its text is null) and bytes for a
		// BytesMessage; any other message type keeps the default 0.
		if(message instanceof TextMessage) {
			String text = ((TextMessage) message).getText();
			length = text == null ? 0 : text.length();
		}
		else if(message instanceof BytesMessage)
			length = ((BytesMessage)message).getBodyLength();

		Enumeration propertyNames = message.getPropertyNames();
		if (propertyNames.hasMoreElements()) {
			while (propertyNames.hasMoreElements()) {
				String propertyName = (String) propertyNames.nextElement();
				Object propertyValue = message.getObjectProperty(propertyName);
				// The fully qualified class name, for example "java.lang.Integer" for an int
				// property.
				String propertyType = propertyValue.getClass().getName();
				properties
						.add(new JMSMessageProperty(propertyName, propertyValue,
								propertyType));
			}
		}
		messageId = message.getJMSMessageID();
		prority = message.getJMSPriority();
		// The offset comes from the current time, not from the message time; for example, epoch
		// millisecond 0 at offset +00:00 formats as "1970-01-01T00:00:00.000+00:00".
		ZonedDateTime ldt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(message.getJMSTimestamp()),
				OffsetDateTime.now().getOffset());
		timestamp = ldt.format(formatter);
        redelivered = Boolean.toString(message.getJMSRedelivered());
        correlationID = message.getJMSCorrelationID();
        type = message.getJMSType();
        // JMS uses 0 for a message that never expires, which is shown here as an empty string.
        if(message.getJMSExpiration() > 0l){
        	ldt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(message.getJMSExpiration()),
    				OffsetDateTime.now().getOffset());
        	expirationTime = ldt.format(formatter);
        }
        else
        	expirationTime = "";
	}

	public Set<JMSMessageProperty> getProperties() {
		return properties;
	}

	/**
	 * A non-static inner class, so each instance holds a reference to its enclosing
	 * JMSMessageProperties; it does not override equals, so the HashSet keeps every entry added.
	 */
	public class JMSMessageProperty {

		String name;
		Object value;
		String type;

		public JMSMessageProperty(String name, Object value, String type) {
			super();
			this.name = name;
			this.value = value;
			this.type = type;
		}

		public String getName() {
			return name;
		}

		public Object getValue() {
			return value;
		}

		public String getType() {
			return type;
		}

	}

	public String getMessageId() {
		return messageId;
	}

	public long getLength() {
		return length;
	}

	public static Logger getLogger() {
		return logger;
	}

	public int getPrority() {
		return prority;
	}

	public String isRedelivered() {
		return redelivered;
	}

	public String getCorrelationID() {
		return correlationID;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getType() {
		return type;
	}

	public String getExpirationTime() {
		return expirationTime;
	}
	
	
	
}
