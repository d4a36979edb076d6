/*
 * Declares the email business component. Callers fill its sender, recipient lists, subject, body,
 * charset, content type, SMTP settings and attachments through setters and add methods, then call
 * send(). Alternatively, they pass everything at once to one of the send overloads. Factory takes
 * the instance from the current session rather than constructing it, so a session must be active.
 */
package com.norritec.base.domain.common.email;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

import javax.mail.MessagingException;

/**
 * Sends an email: sender, recipients, subject, body (optionally made by an XSL transformation)
 * and attachments are set, then send is called. Addresses that cannot be sent to are left out and
 * reported by getBadAddresses.
 */
public interface EmailComponent extends BusinessComponent {

	boolean addAttachment(EmailAttachment attachment);

	boolean addSender(String sender);

	boolean addCcAddress(EmailInternetAddress ccAddress);

	boolean addBccAddress(EmailInternetAddress bccAddress);

	boolean addToAddress(EmailInternetAddress toAddress);

	List<EmailAttachment> getAttachments();

	void setAttachments(List<EmailAttachment> attachments);

	List<EmailInternetAddress> getBcc();

	void setBcc(List<EmailInternetAddress> bcc);

	List<EmailInternetAddress> getCc();

	void setCc(List<EmailInternetAddress> cc);

	String getContentType();

	void setContentType(String contentType);

	String getSmtpHost();

	void setSmtplHost(String emailHost);

	String getSmtpPassword();

	void setSmtpPassword(String emailPassword);

	String getSmtpUser();

	void setSmtpUser(String emailUser);

	/**
	 * The sender: the one configured in the application properties, else the one set.
	 */
	EmailInternetAddress getFrom();

	void setFrom(EmailInternetAddress from);

	String getMessage();

	void setMessage(String message);

	void setCharset(String charset);

	String getCharset();

	List<String> getSenders();

	void setSenders(List<String> senders);

	EmailSubject getSubject();

	void setSubject(EmailSubject subject);

	List<EmailInternetAddress> getTo();

	void setTo(List<EmailInternetAddress> to);

	String getXslFileName();

	void setXslFileName(String xslFileName);

	/**
	 * Addresses that were left out of sending because they could not be sent to.
	 */
	List<EmailInternetAddress> getBadAddresses();

	/**
	 * Takes every part in one call; xslFileName names the stylesheet whose transformation makes
	 * the body.
	 */
	void send(EmailInternetAddress from, List<EmailInternetAddress> to, List<EmailInternetAddress> cc,
			List<EmailInternetAddress> bcc, EmailSubject subject, EmailMessage message, String xslFileName,
			List<EmailAttachment> attachment) throws MessagingException;

	/**
	 * Same as the overload above but without an XSL file name, so the body is used as given.
	 */
	void send(EmailInternetAddress from, List<EmailInternetAddress> to, List<EmailInternetAddress> cc,
			List<EmailInternetAddress> bcc, EmailSubject subject, EmailMessage message,
			List<EmailAttachment> attachment) throws MessagingException;

	/**
	 * Sends using the values already set on this component.
	 */
	void send() throws MessagingException;

	public static class Factory {

		/**
		 * Looks the component up through SessionHolder's current session, so it can only be called
		 * where a session exists.
		 */
		public static EmailComponent newInstance() {
			return SessionHolder.getSession().getBusinessComponent(EmailComponent.class);
		}
	}
}
