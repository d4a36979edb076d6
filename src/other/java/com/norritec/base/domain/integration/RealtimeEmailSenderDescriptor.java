/*
 * Holds the settings of a realtime email sender, copied from an XaiSender record. initialize reads
 * the sender id, active flag and message encoding, then picks three SMTP settings out of the
 * sender's contexts by their context-type codes. createSender builds a new RealtimeEmailSender and
 * hands this descriptor to it, so initialize has to run first for the sender to see filled values.
 * The setters let the values be changed afterwards.
 */
package com.norritec.base.domain.integration;

import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RealtimeEmailSenderDescriptor implements IRealtimeSenderDescriptor {

	private String senderName;

	private boolean isActive;

	private String messageEncoding;

	private String smtpHostName;

	private String smtpUserName;

	private String smtpPassword;

	@Override
	public IRealtimeSender createSender() {
		// Each call returns a new sender; it receives the descriptor itself, so later setter calls
		// change the values it can see.
		IRealtimeSender sender = new RealtimeEmailSender();
		sender.intialize(this);
		return sender;
	}

	@Override
	public void initialize(XaiSender xaiSender) {
		this.senderName = xaiSender.getId().getIdValue();
		this.isActive = xaiSender.getIsActive().value();
		this.messageEncoding = xaiSender.getMessageEncoding().value();
		Map<String, String> contextMap = buildContextMap(xaiSender);
		// A context type absent from the record leaves the matching field null.
		this.smtpHostName = contextMap.get("SMHO");
		this.smtpUserName = contextMap.get("SMUS");
		this.smtpPassword = contextMap.get("SMPW");

	}

	/**
	 * Keys and values are trimmed; if two contexts share a type, the one read later replaces the
	 * earlier one in the map.
	 */
	private Map<String, String> buildContextMap(XaiSender xSender) {
		XaiSenderContexts list = xSender.getContexts();
		Map<String, String> contextMap = new HashMap<>();
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			SenderContext context = (SenderContext) iter.next();
			String currentContextType = context.getId().getSenderContextType().trimmedValue();
			String currentValue = context.getId().getContextValue().trim();
			contextMap.put(currentContextType, currentValue);
		}
		return contextMap;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public String getMessageEncoding() {
		return messageEncoding;
	}

	public void setMessageEncoding(String messageEncoding) {
		this.messageEncoding = messageEncoding;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSmtpHostName() {
		return smtpHostName;
	}

	public void setSmtpHostName(String smtpHostName) {
		this.smtpHostName = smtpHostName;
	}

	public String getSmtpPassword() {
		return smtpPassword;
	}

	public void setSmtpPassword(String smtpPassword) {
		this.smtpPassword = smtpPassword;
	}

	public String getSmtpUserName() {
		return smtpUserName;
	}

	public void setSmtpUserName(String smtpUserName) {
		this.smtpUserName = smtpUserName;
	}

}
