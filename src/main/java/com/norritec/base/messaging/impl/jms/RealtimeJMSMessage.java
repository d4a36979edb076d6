/*
 * Holds one outbound JMS payload together with the descriptor and message type it was created
 * with, and sends it on a session and producer supplied by the caller. send runs inside
 * NetworkReporterUtil.executeNetworkCall, whose info object counts bytes sent and received. Within
 * that call it builds a bytes or text message as the descriptor says and sets the producer
 * priority for the message type. It then copies the descriptor's name:value headers into string
 * properties, sends, and returns the JMS message ID. JMS errors surface as LoggedException.
 */
package com.norritec.base.messaging.impl.jms;

import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.messaging.impl.SenderHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

public class RealtimeJMSMessage {
	private static final Logger logger = LoggerFactory
			.getLogger(RealtimeJMSMessage.class);
	
	private String payload;
	
	private String messageType;
	
	private RealtimeJMSSenderDescriptor descriptor;
	
	/**
	 * The message type may be null; it is used only as the argument to descriptor.getPriority,
	 * both when sending and in toString.
	 */
	public RealtimeJMSMessage(String aPayload, RealtimeJMSSenderDescriptor aDescriptor,String aMessageType){
		payload = aPayload;
		descriptor = aDescriptor;
		messageType = aMessageType;
	}

	/**
	 * Sends this message using the given session and producer.
	 * 
	 * @return Message ID
	 */
	public String send(final Session session, final MessageProducer producer){
		
		logger.debug("Sending Message using Session : " + session + " and Producer : " + producer);
		try{
			return NetworkReporterUtil.executeNetworkCall("JMS", descriptor.getProviderURL(), info -> {
				// Construct Message
				final Message message = createMessage(session);
				
				try{
					// Bytes sent are counted from payload.getBytes() in the platform default
					// charset regardless of message type, so the figure need not match what the
					// message body holds.
					info.incrementBytesSent(payload.getBytes().length);
					
					// Send Message
					producer.setPriority(descriptor.getPriority(messageType));
					// Priority is set on the producer rather than the message, so it stays in
					// effect for later sends on that producer until it is changed.
					populateJMSHeaders(message);
					producer.send(message);
					// The message ID is read after send because the provider assigns it during
					// send; its length is reported as bytes received.
					String result = message.getJMSMessageID();
					
					info.incrementBytesReceived(result.getBytes().length);
					
					return result;
				}catch(JMSException e){
					logger.error("Error sending message:" + this, e);
					throw new LoggedException(SenderHelper.getMessage(e, "Error sending message:"), e);
				}
			});
		}catch(Exception e){
			// Failures from the network call are logged together with this message's toString,
			// which includes the payload, and rethrown as LoggedException.
			logger.error("Error sending message:" + this, e);
			throw new LoggedException(SenderHelper.getMessage(e, "Error sending message:"), e);
		}
	}
	
	/**
	 * 
	 * @param session JMS session
	 * @return the message containing the payload
	 */
	private Message createMessage(final Session session){
		// Creating a JMSMessage of type 'BytesMessage' or 'TextMessage' depending on descriptor
		try{
			Message msg;
			// A bytes message gets either writeUTF, a length-prefixed string in the BytesMessage
			// UTF format, or raw default-charset bytes, depending on isUtf8Encoding; text messages
			// ignore that flag.
			if (descriptor.isBytesMessage()) {
				msg = session.createBytesMessage();
				if (descriptor.isUtf8Encoding()) {
					((BytesMessage) msg).writeUTF(payload);
				} else {
					((BytesMessage) msg).writeBytes(payload.getBytes());
				}
			} else {
				msg = session.createTextMessage();
				((TextMessage) msg).setText(payload);
			}
			return msg;
		}catch(JMSException e){
			throw new LoggedException(SenderHelper.getMessage(e, "Error creating message:"), e);
		}
	}
	
	private void populateJMSHeaders(Message msg){
		// Handling JMS Headers in the Descriptor
		Iterator iter = descriptor.getJMSHeaders().iterator();
		while(iter.hasNext()){
			String header = (String)iter.next();
			
			// Each header is split at its first colon: "Region:EU:West" gives the property Region
			// with the value "EU:West".
			int pos = header.indexOf(":");
			
			// Entries with no colon, or with the colon as the last character such as "Region:",
			// are skipped; a leading colon such as ":x" passes with an empty name.
			if((pos >= 0) && (pos < header.length() - 1)){
				try{
					msg.setStringProperty(header.substring(0, pos), header.substring(pos + 1));
				}catch (JMSException e){
					logger.error("Error populating headers:" + this, e);
					throw new LoggedException(SenderHelper.getMessage(e, "Error populating headers:"), e);
				}
			}
			
		}
	
	}
	
	public String getSenderName() {
		return descriptor.getSenderName();
	}
	
	public RealtimeJMSSenderDescriptor getDescriptor() {
		return descriptor;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Payload = " + payload);
		sb.append(", Priority = " + descriptor.getPriority(messageType));
		sb.append(", Sender = '" + descriptor.getSenderName().trim() + "'");
		sb.append(", UTF8 = " + descriptor.isUtf8Encoding());
		sb.append(", Type = " + (descriptor.isBytesMessage() ? "Bytes" : "Text"));
		
		// Handling JMS Headers in the Descriptor
		Iterator iter = descriptor.getJMSHeaders().iterator();
		// Uses the same colon rule as populateJMSHeaders, so only headers that would actually be
		// set are shown.
		while(iter.hasNext()){
			String header = (String)iter.next();
			int pos = header.indexOf(":");
			if((pos >= 0) && (pos < header.length() - 1)){
				sb.append(", Header " + header.substring(0, pos) + "=" + header.substring(pos + 1));
			}
		}
		
		return sb.toString();
	}
}
