/*
 * Builds a MIME email from state held on the component (sender, recipient lists, subject, body,
 * optional XSL stylesheet, file attachments and stored attachment ids) and sends it over SMTP.
 * send() reads file locations and a default sender from XAI options, validates and cleans the
 * input, then takes a permit from a shared fair semaphore so only a configured number of sends run
 * at once. doSend uses the SMTP host set on the instance if there is one; otherwise it tries the
 * named XAI senders in turn, each supplying host, user, password and charset through its contexts.
 * Each path builds the message with sendMessage, checks the recorded attachment sizes with the
 * installation's validation algorithm, and calls Transport.send inside a network-reporting
 * wrapper. Validation rewrites address lists and file names in place, so it must run before the
 * message is built.
 */
package com.norritec.base.domain.common.email;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.EmailConfigurationOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.XaiOptionLookup;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.common.attachment.Attachment;
import com.norritec.base.domain.common.attachment.Attachment_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectOptions;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.integration.XAIOptionCache;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.xaiui.XaiFileHelper;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.SystemConfig;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Holds the state of one message, which the setters, the send overloads and validation all read
 * and change; attachment sizes and bad addresses are appended and never cleared, so they
 * accumulate across sends on the same instance.
 */
public class EmailComponent_Impl extends GenericBusinessComponent implements EmailComponent {

	private static Logger logger = LoggerFactory.getLogger(EmailComponent.class);

	private static final String DEFAULT_CONTENT_TYPE = "text/html";
	/**
	 * Shared by every instance and created lazily by getSendingPermit; each send holds one permit
	 * for the duration of doSend.
	 */
	private static java.util.concurrent.Semaphore sendingPermit;
	/**
	 * Count of sends currently holding a permit, used only in the debug log line in send.
	 */
	private static int numSenders = 0;
	private static final int DFLT_NUM_CONCURRENT_SENDERS = 25;
	private static final java.util.regex.Pattern SMTP_URI =
		java.util.regex.Pattern.compile("(?:(smtps{0,1}):[\\/]*)?(\\[.+\\]|[^:]+)(?::(\\d+))?");
	/**
	 * These two application properties, checked in this order by getFrom, take precedence over the
	 * from address set on the instance.
	 */
	private static final String PROP_MAIL_FROM = "mail.from";
	private static final String PROP_MAIL_SMTP_FROM = "mail.smtp.from";

	/**
	 * File names may be relative until validateAttachments prepends the configured attachment
	 * directory to them.
	 */
	private List<EmailAttachment> _attachments = new ArrayList<EmailAttachment>();
	private String _contentType = DEFAULT_CONTENT_TYPE;
	private String _smtpHost = null;
	private String _smtpUser = null;
	private String _smtpPassword = null;
	private EmailInternetAddress _from = null;
	private String _message = null;
	private String _charset = null;
	/**
	 * Ids of XAI senders tried in list order when no SMTP host is set on the instance.
	 */
	private List<String> _senders = new ArrayList<String>();
	private EmailSubject _subject = null;
	private List<EmailInternetAddress> _cc = new ArrayList<EmailInternetAddress>();
	private List<EmailInternetAddress> _bcc = new ArrayList<EmailInternetAddress>();
	private List<EmailInternetAddress> _to = new ArrayList<EmailInternetAddress>();
	private String _xslFileName = null;
	/**
	 * Receives every recipient that removeBadAddress drops from the to, cc and bcc lists.
	 */
	private List<EmailInternetAddress> _badAddresses = new ArrayList<EmailInternetAddress>();
	/**
	 * These three locations and the default sender are reloaded by fetchXAIOptions at the start of
	 * each send.
	 */
	private String sEmailXSLFileLocation;
	private String sXSLFileLocation;
	private String sAttachmentFileLocation;
	private String defaultEmailSender;
	/**
	 * One entry per attachment built, holding its size in kilobytes; filled while the message is
	 * built and read by getTotalBytes and the installation validation algorithm.
	 */
	private List<EmailServiceAttachmentData> attachmentSizeList = new ArrayList<EmailServiceAttachmentData>();
	private EmailServiceAttachmentData emailAttachDataObj = null;

	/**
	 * Synchronized so only one semaphore is ever created; after that the option is not read again.
	 * The semaphore is fair, so waiting senders get permits in arrival order. Examples: an option
	 * value of "10" gives 10 permits, "abc" fails to parse and keeps 25, "0" fails the
	 * greater-than-zero check and is reset to 25.
	 */
	static synchronized java.util.concurrent.Semaphore getSendingPermit() {

		if (sendingPermit == null) {

			//
			// Gather the number of concurrent senders to permit. This is configured in a
			// feature configuration option (as defined by
			// EmailConfigurationOptionTypeLookup.NUM_CONCURRENT_SENDERS lookup value). This is
			// defaulted if not defined or the option contains an invalid
			// (non-integer or < 1 value).
			//

			// Retrieve the option
			int numConcurrentSenders = DFLT_NUM_CONCURRENT_SENDERS;

			// With several options of this type, the one with the highest sequence is used; a
			// missing option leaves the default in place.
			FeatureConfigurationOptionInfo option =
				FeatureConfigurationOptionsCache.getHighestSequenceOptionFor(ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION,
					EmailConfigurationOptionTypeLookup.constants.NUM_CONCURRENT_SENDERS);
			if (option != null) {

				// Attempt to parse the option value
				try {
					// A parse failure keeps the default; a parsed value below 1 is reset by the
					// check that follows.
					numConcurrentSenders = Integer.parseInt(option.getValue());
				}
				catch (NumberFormatException e) {

					// Log error
					logger.error("Could not parse feature configuration "
						+ ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION.value() + " option "
						+ option.getId() + " value '" + option.getValue() + "' as an integer", e);
				}
			}

			// Honor the default if specified value is invalid
			if (numConcurrentSenders < 1) {

				// Log error
				logger.error("Number of concurrent email senders must be greater than zero. "
					+ "Feature Configuration Option "
					+ EmailConfigurationOptionTypeLookup.constants.NUM_CONCURRENT_SENDERS.toString()
					+ " is set to " + String.valueOf(numConcurrentSenders) + ". Using default value "
					+ DFLT_NUM_CONCURRENT_SENDERS);

				// Use default
				numConcurrentSenders = DFLT_NUM_CONCURRENT_SENDERS;
			}

			// Create the semaphore to use with the specified number of permits (fair)
			sendingPermit = new java.util.concurrent.Semaphore(numConcurrentSenders,
				true);
		}

		return sendingPermit;
	}

	@Override
	public boolean addAttachment(EmailAttachment attachment) {

		// The add methods append to whatever list the field currently references, which after a
		// setter is the caller's own list.
		return _attachments.add(attachment);
	}

	@Override
	public boolean addSender(String sender) {

		return _senders.add(sender);
	}

	@Override
	public boolean addCcAddress(EmailInternetAddress ccAddress) {

		return _cc.add(ccAddress);
	}

	@Override
	public boolean addBccAddress(EmailInternetAddress bccAddress) {

		return _bcc.add(bccAddress);
	}

	@Override
	public boolean addToAddress(EmailInternetAddress toAddress) {

		return _to.add(toAddress);
	}

	@Override
	public List<EmailAttachment> getAttachments() {

		return _attachments;
	}

	@Override
	public void setAttachments(List<EmailAttachment> attachments) {

		// The attachment loops in validation and message building iterate this list directly, so
		// it must be non-null by the time send runs.
		_attachments = attachments;
	}

	public List<EmailInternetAddress> getBcc() {

		return _bcc;
	}

	public void setBcc(List<EmailInternetAddress> bcc) {

		_bcc = bcc;
	}

	public List<EmailInternetAddress> getCc() {

		return _cc;
	}

	public void setCc(List<EmailInternetAddress> cc) {

		_cc = cc;
	}

	public String getContentType() {

		return _contentType;
	}

	public void setContentType(String contentType) {

		// A blank type is rejected with a logged exception, so a send overload given an
		// EmailMessage with a blank content type fails before anything is sent.
		if (StringUtilities.isBlankOrNull(contentType)) {
			throw LoggedException.raised(logger, "Cannot set content type to blank value");
		}

		_contentType = contentType;
	}

	public String getSmtpHost() {

		return _smtpHost;
	}

	/**
	 * A non-blank host here makes doSend use these SMTP settings and skip the sender list
	 * entirely.
	 */
	public void setSmtplHost(String emailHost) {

		_smtpHost = emailHost;
	}

	public String getSmtpPassword() {

		return _smtpPassword;
	}

	public void setSmtpPassword(String emailPassword) {

		// The value may be stored encrypted; createMimeMessage passes it through
		// Cryptography.decryptIfNeeded before authenticating.
		_smtpPassword = emailPassword;
	}

	public String getSmtpUser() {

		return _smtpUser;
	}

	public void setSmtpUser(String emailUser) {

		_smtpUser = emailUser;
	}

	/**
	 * The application properties win over the instance's address; when one is set, a new address
	 * is returned on every call with only setAddress called on it.
	 */
	@Override
	public EmailInternetAddress getFrom() {

		// Check mail.from property first
		String from =
			NullHelper.firstNonNull(new String[] {ApplicationProperties.getNullableProperty(PROP_MAIL_FROM),
				ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_FROM)});
		if (from != null) {
			EmailInternetAddress address = new EmailInternetAddress();
			address.setAddress(from);
			return address;
		}

		return _from;
	}

	public void setFrom(EmailInternetAddress from) {

		_from = from;
	}

	public String getMessage() {

		return _message;
	}

	public void setMessage(String message) {

		_message = message;
	}

	public void setCharset(String charset) {

		// When set, this charset wins over the character encoding supplied by a sender context in
		// sendMessage.
		_charset = charset;
	}

	public String getCharset() {

		return _charset;
	}

	public List<String> getSenders() {

		return _senders;
	}

	public void setSenders(List<String> senders) {

		_senders = senders;
	}

	public EmailSubject getSubject() {

		return _subject;
	}

	public void setSubject(EmailSubject subject) {

		_subject = subject;
	}

	public List<EmailInternetAddress> getTo() {

		return _to;
	}

	public void setTo(List<EmailInternetAddress> to) {

		_to = to;
	}

	public String getXslFileName() {

		return _xslFileName;
	}

	public void setXslFileName(String xslFileName) {

		// A relative name is made absolute in validateXSLFile, which replaces the stored name.
		_xslFileName = xslFileName;
	}

	public List<EmailInternetAddress> getBadAddresses() {

		return _badAddresses;
	}

	/**
	 * Stores the stylesheet name and then delegates, so the XSL is applied by the later send.
	 */
	public void send(EmailInternetAddress from, List<EmailInternetAddress> to, List<EmailInternetAddress> cc,
		List<EmailInternetAddress> bcc, EmailSubject subject, EmailMessage message, String xslFileName,
		List<EmailAttachment> attachment) throws MessagingException {

		setXslFileName(xslFileName);
		send(from, to, cc, bcc, subject, message, attachment);
	}

	/**
	 * Overwrites every field with the arguments; a null message leaves the earlier body, content
	 * type and charset in place.
	 */
	public void send(EmailInternetAddress from, List<EmailInternetAddress> to, List<EmailInternetAddress> cc,
		List<EmailInternetAddress> bcc, EmailSubject subject, EmailMessage message, List<EmailAttachment> attachment)
		throws MessagingException {

		setFrom(from);
		// The setters store the caller's lists, so removeBadAddress later removes invalid entries
		// from those same lists.
		setTo(to);
		setCc(cc);
		setBcc(bcc);
		setSubject(subject);
		if (message != null) {
			setMessage(message.getText());
			setContentType(message.getContentType());
			setCharset(message.getCharset());
		}
		setAttachments(attachment);
		send();
	}

	/**
	 * Loop through the list of configured senders, stopping at the first one that succeeds. Each
	 * failure is logged as a warning; if every sender failed, the last failure is thrown after the
	 * loop. With no configured senders the default email
	 * sender is used.
	 */
	private void sendUsingEmailSenders() throws MessagingException {

		List<String> emailSenderList = getSenders();
		// Read before the loop because an empty list is what selects the default sender below.
		int emailSenderListSize = this.getListLength(emailSenderList);

		// Last exception thrown by sendUsingEmailSender in the loop below
		MessagingException mex = null;

		for (String emailSender : emailSenderList) {
			try {
				sendUsingEmailSender(emailSender);
			}
			catch (MessagingException me) {
				logger.warn(me);
				mex = me;

				continue;
			}

			// Reached only when the send succeeded, so failures from earlier senders in the loop
			// are dropped and not thrown.
			mex = null;
			break;
		}

		if (mex != null)
			throw mex;

		// Example: with senders A and B, if A fails and B succeeds nothing is thrown; if both
		// fail, B's exception is thrown and A's is only logged.
		if (emailSenderListSize == 0) {
			// sender list is empty.

			if (StringUtilities.isBlankOrNull(defaultEmailSender)) {
				throw new MessagingException("No Sender information specified");
			}
			else {
				// Any failure of the default sender propagates directly, with no warning logged
				// here.
				sendUsingEmailSender(defaultEmailSender);
			}
		}
	}

	private void doSend() throws MessagingException {

		// A blank host falls through to the sender list, so instance credentials and charset are
		// ignored in that case.
		if (StringUtilities.notEmptyOrBlank(this.getSmtpHost())) {

			// Create the MIME message
			Message mimeMsg = this.sendMessage(this.getSmtpHost().trim(), this.getSmtpUser(), this.getSmtpPassword(),
				this.getCharset());

			// Validate
			this.validateEmailAttachmentForSizeandCount();

			// Issue digester call and send
			String action = EmailComponent_Impl.class.getName() + " Send";
			// Timing starts after the message is built and attachments are validated, so the
			// logged call covers only the network send.
			long startTime = AggregatingLogger.logCallStart(null, action);

			// Send under a network call
			try {
				// The wrapper is told the sum of the attachment sizes recorded while building the
				// message before Transport.send runs inside it.
				NetworkReporterUtil.executeNetworkCall("email", this.getSmtpHost().trim(),
					info -> {

						// Increment the bytes sent
						info.incrementBytesSent(this.getTotalBytes());

						// Send the email & return
						Transport.send(mimeMsg);
						return null;
					});

				// Log success
				AggregatingLogger.logCallCompletion(null, action, startTime);
			}

			// Log failure
			catch (Throwable e) {
				// Catches Throwable so completion is logged with the failure before anything is
				// rethrown.
				AggregatingLogger.logCallCompletion(null, action, startTime, e);

				// Rethrow as a possible messaging exception / log
				if (e instanceof MessagingException) {
					// A MessagingException propagates unchanged, any other Exception is wrapped in
					// one, and any remaining Throwable is wrapped by LoggedException.
					throw (MessagingException) e;
				}
				else if (e instanceof Exception) {
					throw new MessagingException("Exception sending email", (Exception) e);
				}
				else {
					throw LoggedException.wrap(logger, "Exception sending email", e);
				}
			}
		}
		else {
			sendUsingEmailSenders();
		}
	}

	/**
	 * Sums the kilobyte sizes recorded by setTotalSize; e.g. attachments of 3000 and 500 bytes
	 * were recorded as 3 and 0, giving 3.
	 */
	private long getTotalBytes() {

		// Count all the bytes
		long size = 0L;
		for (EmailServiceAttachmentData each : this.getTotalSize()) {
			size += each.getAttachmentDataSize();
		}

		return size;
	}

	/*****************************************************************************************
	 * 
	 * Perform the actual send
	 * 
	 *****************************************************************************************/

	public void send() throws MessagingException {

		// logDebug writes only when the request traces to standard out.
		logDebug("sending an email");

		// Must run before isInputValid, which uses the attachment and XSL locations loaded here.
		fetchXAIOptions();

		// Validation runs before a permit is requested, so invalid input never waits for a permit.
		isInputValid();

		logger.debug("there are " + getSendingPermit().availablePermits() + " permits available");
		try {
			// Blocks until a permit is free; the counter is only bumped once the permit is held.
			getSendingPermit().acquire();
			numSenders++;
			logger.debug("permit acquired.  There are " + numSenders + " active senders");
		}
		catch (InterruptedException e) {
			// The permit was not acquired on interrupt, so the release in the finally block below
			// is never reached for this case.
			throw new MessagingException("Thread interrupted", e);
		}

		try {
			doSend();
		}
		finally {
			numSenders--;
			// Released in finally so a failed send still frees its permit for the next waiting
			// sender.
			getSendingPermit().release();
		}
	}

	private void fetchXAIOptions() {

		// Each location is null when its option is blank, which makes the path helpers leave
		// relative names alone.
		sEmailXSLFileLocation = getNormalizedFileLocation(XaiOptionLookup.constants.EMAIL_X_S_L_FILE_LOCATION);
		// The system XSL directory is the fallback when no email-specific XSL location is
		// configured.
		sXSLFileLocation = SystemConfig.getXslDirectory();
		sAttachmentFileLocation = getNormalizedFileLocation(XaiOptionLookup.constants.EMAIL_ATTACHMENT_FILE_LOCATION);
		defaultEmailSender =
			XAIOptionCache.getXAIOptionValue(XaiOptionLookup.constants.DEFAULT_EMAIL_SENDER.value());
	}

	/**
	 * Turns the option value into a URL through XaiFileHelper and then into an absolute file path;
	 * a blank option gives null.
	 */
	private String getNormalizedFileLocation(XaiOptionLookup lookupValue) {

		String rawValue = XAIOptionCache.getXAIOptionValue(lookupValue.value());

		if (StringUtilities.isBlankOrNull(rawValue)) {
			return null;
		}

		URL urlValue = XaiFileHelper.buildNormalizedFileURL(rawValue);

		try {
			java.io.File file = new java.io.File(urlValue.toURI());

			return file.getAbsolutePath();
		}
		catch (URISyntaxException e) {
			// A URL that cannot be converted to a URI is wrapped in a logged exception rather than
			// a MessagingException.
			throw LoggedException.wrap(logger, "Unexpected URISyntaxException", e);
		}

	}

	/**
	 * Collects host, user, password and charset from the sender's contexts; if several contexts
	 * have the same type, the last one read wins.
	 */
	private void sendUsingEmailSender(String emailSender) throws MessagingException {

		logDebug("sending using email sender: " + emailSender);

		String mailHost = null;
		String mailUser = null;
		String mailPassword = null;
		String charset = null;

		Iterator<SenderContext> xaiSenderContextsIter = fetchSenderDetails(emailSender);

		while (xaiSenderContextsIter.hasNext()) {
			SenderContext senderContext = xaiSenderContextsIter.next();

			if (senderContext.getSenderContextType().isSmtpHostName()) {
				// The host is trimmed and, when non-blank, expanded and checked by URIHelper; a
				// blank value is kept as it is, without checking.
				mailHost = senderContext.getContextValue().trim();
				// validate the mailHost Details
				if (StringUtilities.notEmptyOrBlank(mailHost)) {
					try {
						mailHost = URIHelper.getExpandedAndValidatedValue(mailHost).toString();
					}
					catch (URIHelper.URIHelperException e) {
						// A host that URIHelper rejects is logged and reported as a
						// MessagingException carrying the repository message text.
						ServerMessage errMessage = MessageRepository.invalidRequestContextURL(mailHost);
						logger.error(errMessage);
						throw new MessagingException(errMessage.toString());
					}
				}

			}
			if (senderContext.getSenderContextType().isSmtpUserName()) {
				mailUser = senderContext.getContextValue();
			}
			if (senderContext.getSenderContextType().isSmtpPassword()) {
				mailPassword = senderContext.getContextValue();
			}
			if (senderContext.getSenderContextType().isCharacterEncoding()) {
				charset = senderContext.getContextValue();
			}

		}

		// Null here means no context of the SMTP host type was found for this sender.
		if (mailHost == null) {
			throw new MessagingException("Mail Host not specified");
		}

		Message mimeMsg = this.sendMessage(mailHost, mailUser, mailPassword, charset);

		// Validate
		try {
			// Any failure from the size and count check becomes a MessagingException carrying only
			// its message text, so sendUsingEmailSenders can log it and try the next sender.
			this.validateEmailAttachmentForSizeandCount();
		}
		catch (Exception e) {
			throw new MessagingException(e.getMessage());
		}

		// The host name serves as the logged action, with the start time taken from
		// System.nanoTime.
		long startTime = System.nanoTime();

		// Send under a network call
		try {
			NetworkReporterUtil.executeNetworkCall("email", mailHost,
				info -> {

					// Increment the bytes sent
					info.incrementBytesSent(this.getTotalBytes());

					// Send the email & return
					Transport.send(mimeMsg);
					return null;
				});

			// Log success
			AggregatingLogger.logCallCompletion(null, mailHost, startTime);
		}

		// Log failure
		catch (Throwable e) {
			// Same failure mapping as in doSend: log completion with the error, then rethrow as a
			// MessagingException where possible.
			AggregatingLogger.logCallCompletion(null, mailHost, startTime, e);

			// Rethrow as a possible messaging exception / log
			if (e instanceof MessagingException) {
				throw (MessagingException) e;
			}
			else if (e instanceof Exception) {
				throw new MessagingException("Exception sending email", (Exception) e);
			}
			else {
				throw LoggedException.wrap(logger, "Exception sending email", e);
			}
		}
	}

	/**
	 * A missing sender entity and a sender without contexts are both reported as "Mail Host not
	 * specified".
	 */
	private Iterator<SenderContext> fetchSenderDetails(String emailSender) throws MessagingException {
		XaiSender_Id senderId = new XaiSender_Id(emailSender);
		XaiSender xaiSender = senderId.getEntity();

		if (xaiSender == null) {
			throw new MessagingException("Mail Host not specified");
		}

		XaiSenderContexts xaiSenderContexts = xaiSender.getContexts();

		if (xaiSenderContexts == null) {
			throw new MessagingException("Mail Host not specified");
		}

		Iterator<SenderContext> xaiSenderContextsIter = xaiSenderContexts.iterator();
		return xaiSenderContextsIter;
	}

	/**
	 * Builds the complete message without sending it; the caller does the Transport.send. Building
	 * also records attachment sizes through setTotalSize.
	 */
	private Message sendMessage(String mailHost, String mailUser, String mailPassword, String charset)
		throws MessagingException {

		MimeMessage msg = this.createMimeMessage(mailHost, mailUser, mailPassword);

		try {
			// The sender comes from getFrom, so the application properties override the instance's
			// address here as well.
			msg.setFrom(new InternetAddress(this.getFrom().getAddress(),
				this.getFrom().getPersonal(), this.getFrom().getCharset()));
		}
		catch (java.io.UnsupportedEncodingException e) {
			throw new MessagingException(
				"unsupported encoding specified for Sender Personal");
		}
		// Each call replaces any recipients of that type, and an empty list sets an empty
		// recipient list.
		this.populateRecipientAddress(msg, Message.RecipientType.TO, this.getTo());
		this.populateRecipientAddress(msg, Message.RecipientType.CC, this.getCc());
		this.populateRecipientAddress(msg, Message.RecipientType.BCC, this.getBcc());

		EmailSubject subject = this.getSubject();
		// The subject header is set only when the subject text is non-empty.
		if (subject != null && StringUtilities.notEmpty(subject.getText())) {
			msg.setSubject(this.getSubject().getText(), subject.getCharset());
		}

		BodyPart messageBodyPart = new MimeBodyPart();
		String body = this.getMessage();

		if (StringUtilities.notEmptyOrBlank(this.getXslFileName())) {
			try {
				// The body is treated as XML input to the stylesheet, and the transformed output
				// becomes the body.
				body = this.transform(this.getXslFileName(), body);
			}
			catch (TransformerException e) {
				// Keeps the transformer's stack trace on the new exception so the original failure
				// site stays visible in logs.
				MessagingException me = new MessagingException(e.getMessage());
				me.setStackTrace(e.getStackTrace());
				throw me;
			}
		}
		// Use the message charset if specified, otherwise the sender's character encoding. It is
		// appended to the content type of the body part below.
		String messageCharset = this.getCharset() != null ? this.getCharset() : charset;
		// Example: content type "text/html" with charset "UTF-8" gives "text/html;charset=UTF-8";
		// without a charset, the type is used alone.
		if (body != null) {
			StringBuffer sb = new StringBuffer(this.getContentType());

			if (StringUtilities.notEmptyOrBlank(messageCharset)) {
				sb.append(";charset=").append(messageCharset);
			}

			messageBodyPart.setContent(body, sb.toString());
		}
		else {
			// A null body still produces a first body part, empty and typed text/html.
			messageBodyPart.setContent("", DEFAULT_CONTENT_TYPE);
		}
		// The body is always the first part, followed by file attachments and then stored
		// attachments by id.
		Multipart multipart = new MimeMultipart();
		multipart.addBodyPart(messageBodyPart);

		this.populateAttachments(multipart);
		this.populateAttachmentIdList(multipart);

		msg.setContent(multipart);
		return msg;
	}

	private MimeMessage createMimeMessage(String mailHost, String mailUser, String mailPassword) {

		// System properties are defaults beneath the entries put here, so mail settings given as
		// system properties apply unless overridden below.
		Properties props = new Properties(System.getProperties());

		// Parse the mail host, accepted as [<scheme>:[/...]]<host>[:<port>], where the host may
		// be a hostname, an IP address or an IPV6 address enclosed in [] to tell it apart from
		// the port. An "smtps" scheme enables SSL; an explicit port sets mail.smtp.port.
		java.util.regex.Matcher matcher = SMTP_URI.matcher(mailHost);
		// find is used rather than matches, so a host string only has to start with a matching
		// form; if nothing matches, no host property is put here.
		if (matcher.find()) {

			// Group values, all of them are optionals
			String scheme = matcher.group(1);
			String host = matcher.group(2);
			String port = matcher.group(3);

			// Log the parsed values when tracing
			if (this.getSession().getRequestContext().traceStandardOut()) {
				logger.info("mailHost: '" + mailHost + "', scheme: '"
					+ (scheme != null ? scheme : "") + "', host: '"
					+ (host != null ? host : "") + "', port: '" + (port != null ? port : "")
					+ "'");
			}

			// Always override these based on the scheme
			if ("smtps".equals(scheme)) {
				// The smtps scheme turns on both SSL and STARTTLS.
				props.put("mail.smtp.ssl.enable", "true");
				props.put("mail.smtps.starttls.enable", "true");
			}

			// Set the host
			props.put("mail.smtp.host", host);
			if (port != null) {
				props.put("mail.smtp.port", port);
			}

			// If the scheme is smtps
			if ("smtps".equals(scheme)) {
				props.put("mail.smtp.ssl.enable", "true");
				props.put("mail.smtps.starttls.enable", "true");
			}
		}

		// Establish Authentication info
		EmailAuthenticator mailAuthenticator = null;
		if (StringUtilities.notEmptyOrBlank(mailUser)
			&& StringUtilities.notEmptyOrBlank(mailPassword)) {
			// Authentication is enabled only when both user and password are non-blank; otherwise
			// the session gets a null authenticator.
			props.put("mail.smtp.auth", "true");
			mailAuthenticator =
				new EmailAuthenticator(mailUser, Cryptography.decryptIfNeeded(mailPassword));
		}

		// enable mail debugging when tracing to standard out
		if (this.getSession().getRequestContext().traceStandardOut()) {
			// JavaMail protocol debugging follows the same request trace flag used for logDebug.
			props.put("mail.debug", "true");
		}

		// Setup the session
		Session session = Session.getInstance(props, mailAuthenticator);

		MimeMessage msg = new MimeMessage(session);
		return msg;
	}

	/**
	 * Entries without a file name are skipped; names are absolute by now if an attachment
	 * directory was configured. Each file is read fully to record its size in kilobytes, e.g. 1536
	 * bytes is 1.5 and rounds to 2.
	 */
	private void populateAttachments(Multipart multipart) throws MessagingException {

		for (EmailAttachment attachment : this.getAttachments()) {

			String attachmentFileName = attachment.getFileName();

			if (StringUtilities.isBlankOrNull(attachmentFileName)) {
				continue;
			}

			// Create the message body part
			MimeBodyPart messageBodyPart = new MimeBodyPart();

			// Attachment source
			FileDataSource fds = new FileDataSource(attachmentFileName);
			DataSource source = (DataSource) fds;

			// define the data source and the dataHandler
			messageBodyPart.setDataHandler(new DataHandler(source));

			// convert the content to byte arrays
			ByteArrayOutputStream attachmentContents = new ByteArrayOutputStream();

			BufferedInputStream inputFileStream = null;

			try {
				InputStream attachmentInputStream = messageBodyPart.getInputStream();
				// The file is copied through a 10 KB buffer until read returns no more bytes.
				byte[] buffer = new byte[10240];

				int bytesRead = -1;

				inputFileStream = new BufferedInputStream(attachmentInputStream);

				while ((bytesRead = inputFileStream.read(buffer)) > 0) {
					attachmentContents.write(buffer, 0, bytesRead);
				}
			}
			catch (IOException e) {
				throw LoggedException.wrap(logger, "Unexpected IOException", e);
			}
			finally {
				// The stream is closed even when reading fails, and a failure while closing is
				// also wrapped.
				if (inputFileStream != null) {
					try {
						inputFileStream.close();
					}
					catch (IOException e) {
						throw LoggedException.wrap(logger, "Unexpected IOException", e);
					}
				}
			}
			byte[] fileInBytes = attachmentContents.toByteArray();

			float byteLength = fileInBytes.length;
			long fileSize;
			fileSize = Math.round(byteLength / 1024);
			setTotalSize(fileSize);


			// set the filename
			messageBodyPart.setFileName(fds.getFile().getName());

			// set the content id used for inline images
			String contentId = attachment.getContentId();
			// When non-empty, the attachment's content id becomes the Content-ID header, so the
			// HTML body can reference the attachment inline.
			if (contentId.length() > 0) {
				messageBodyPart.setHeader("Content-ID", contentId);
			}

			// Add the body part to the multipart
			multipart.addBodyPart(messageBodyPart);
		}
	}

	/**
	 * Adds a part for each attachment whose id is non-blank and whose stored data is non-blank; an
	 * unknown id aborts the build. An EmailAttachment with both a file name and an id yields two
	 * parts.
	 */
	private void populateAttachmentIdList(Multipart multipart) throws MessagingException {

		for (EmailAttachment attachment : this.getAttachments()) {

			DataHandler dataHandlerObj = null;
			DataSource ds = null;

			// Create the message body part
			MimeBodyPart messageBodyPart = new MimeBodyPart();
			byte[] base64DecodedBytes = null;
			String attachmentId = attachment.getAttachmentId();

			// check the mandatory attachmentId
			if (StringUtilities.notEmptyOrBlank(attachmentId)) {
				// fetch the attachmentId details
				Attachment_Id attachId = new Attachment_Id(attachmentId);
				Attachment attachEntity = attachId.getEntity();

				// throw an exception if id is not valid
				if (null == attachEntity) {
					throw new MessagingException("Attachment Id is Invalid");
				}

				// extract the content and metadata
				String attachmentClobData = attachEntity.getAttachmentData();

				if (StringUtilities.notEmptyOrBlank(attachmentClobData)) {

					// finding the options of the BO that attachid is pointing to for example BO
					// option supported file extension.
					BusinessObject attachmentBasedBO = attachEntity.fetchBusinessObject();
					// Type, extension and binary flag come from options on the business object the
					// attachment belongs to; a missing option reads as "", so a missing binary
					// flag parses as false.
					String fileExtension =
						getAttachmentBasedBoOption(attachmentBasedBO,
							BusinessObjectOptionLookup.constants.SUPPORTED_FILE_EXTENSION);
					String contentType =
						getAttachmentBasedBoOption(attachmentBasedBO,
							BusinessObjectOptionLookup.constants.CONTENT_TYPE);
					boolean isEncodedFlag =
						Boolean.parseBoolean(getAttachmentBasedBoOption(
							attachmentBasedBO,
							BusinessObjectOptionLookup.constants.BINARY));

					try {
						// Establishing the dataHandler and content type dynamically
						base64DecodedBytes = isEncodedFlag ? Base64Encoder.decodedBytes(attachmentClobData) : attachmentClobData.getBytes();

						// decide whether the encoded string file or flat string file and set the
						// dataHandler and content type dynamically
						if (isEncodedFlag) {
							// Binary content goes through a byte-array data source, while text
							// content is handed to the DataHandler as a string with the option's
							// content type.
							ds = new ByteArrayDataSource(base64DecodedBytes, contentType);
							dataHandlerObj = new DataHandler(ds);
							messageBodyPart.setDataHandler(dataHandlerObj);
						}
						else {
							dataHandlerObj = new DataHandler(new String(attachmentClobData), contentType);
							messageBodyPart.setDataHandler(dataHandlerObj);
						}

						// record the decoded size in KB
						float byteLength = base64DecodedBytes.length;
						long fileSize;
						fileSize = Math.round(byteLength / 1024);
						setTotalSize(fileSize);

					}
					catch (Exception ie) {
						throw new MessagingException("Unable to build attachment " + attachmentId, ie);
					}

					// set the filename and its extension
					messageBodyPart.setFileName(attachEntity.getAttachmentFileName() + "."
						+ fileExtension);

					// set the content id used for inline images
					String contentId = attachment.getAttachmentId();
					// For stored attachments, the attachment id itself serves as the Content-ID.
					if (contentId.length() > 0) {
						messageBodyPart.setHeader("Content-ID", contentId);
					}

					// Add the body part to the multipart
					multipart.addBodyPart(messageBodyPart);
				}
			}
		}
	}

	/**
	 * Returns the value of the first option of the requested type, or "" when none matches.
	 */
	private String getAttachmentBasedBoOption(BusinessObject attachmentBasedBO,
		BusinessObjectOptionLookup businessObjLookupVal) {

		BusinessObjectOptions attachmentBasedBOOptions = attachmentBasedBO.getOptions();

		for (BusinessObjectOption attachmentBasedBOOption : attachmentBasedBOOptions.asSet()) {
			if (businessObjLookupVal.equals(attachmentBasedBOOption.fetchIdBusinessObjectOptionType()))
				return attachmentBasedBOOption.fetchIdBusinessObjectOptionValue();
		}
		return "";
	}

	/**
	 * Checks run in order: from address, recipients (which removes bad entries), XSL file, then
	 * attachment files; the last two may rewrite stored file names.
	 */
	private void isInputValid() throws MessagingException {

		if (this.getFrom() == null) {
			throw new MessagingException("No From Address Specified");
		}

		// Uses the same cheap checks and RFC 822 parse as the recipient addresses.
		if (!isValidEmailAddress(this.getFrom().getAddress())) {
			throw new MessagingException("No Valid From Address Specified");
		}

		validateSendingAddress();
		validateXSLFile();
		validateAttachments();
	}

	/**
	 * A blank file name is skipped here and later in populateAttachments; otherwise the path is
	 * resolved and the file must exist and be readable.
	 */
	private void validateAttachments() throws MessagingException {

		for (EmailAttachment attachment : this.getAttachments()) {

			String attachmentFileName = attachment.getFileName();
			if (!StringUtilities.isBlankOrNull(attachmentFileName)) {
				appendAttachmentFilePath(attachment);

				// get the attachment file name again, since the path may have been
				// prepended
				attachmentFileName = attachment.getFileName();

				if (!isValidFile(attachmentFileName)) {
					throw new MessagingException("Invalid Attachment File nameSpecified");
				}
			}
		}
	}

	/**
	 * Runs the installation's email validation algorithm over the recorded attachment sizes
	 * through a call-stack jump; it must follow sendMessage so that the sizes exist.
	 */
	private void validateEmailAttachmentForSizeandCount() {

		RunnableWithResult codeToRun = new RunnableWithResult() {

			public void run() {

				Installation installation = InstallationHelper.getInstallation();
				installation.executeEmailServiceValidationAlgorithm(getTotalSize());
			}
		};
		executeCallStackJump(codeToRun);
	}

	/**
	 * An absolute name is kept; a relative one gets the configured directory prepended, e.g.
	 * "inv.pdf" with "/data/att" gives "/data/att/inv.pdf". Without a configured directory the
	 * name stays relative to the working directory.
	 */
	private void appendAttachmentFilePath(EmailAttachment attachment) {

		String attachmentFileName = attachment.getFileName();

		File newFile = new File(attachmentFileName);

		if (newFile.isAbsolute()) {
			return;
		}

		if (StringUtilities.notEmptyOrBlank(sAttachmentFileLocation)) {
			File attachmentDir = new File(sAttachmentFileLocation);
			String dir = attachmentDir.getPath();

			attachment.setFileName(dir + File.separator + attachmentFileName);
		}
	}

	/**
	 * AddressException is a MessagingException subclass, so isInputValid propagates it as a send
	 * failure.
	 */
	private void validateSendingAddress() throws AddressException {
		// drop invalid addresses, then require at least one to, cc or bcc recipient
		removeBadAddress(this.getTo());
		removeBadAddress(this.getCc());
		removeBadAddress(this.getBcc());
		if ((this.getListLength(this.getTo()) == 0) && (this.getListLength(this.getCc()) == 0)
			&& (this.getListLength(this.getBcc()) == 0)) {
			throw new AddressException("No Valid To, CC or BCC Addresses Specified");
		}

	}

	private void validateXSLFile() throws MessagingException {

		if (StringUtilities.isBlankOrNull(getXslFileName())) {
			return;
		}

		// An XSL requires HTML content and a non-blank body to transform.
		if (!"text/html".equalsIgnoreCase(this.getContentType())) {
			throw new MessagingException("Content Type should be 'text/html'  if XSL is specified");
		}
		if (StringUtilities.isBlankOrNull(this.getMessage())) {
			throw new MessagingException("message should not be null  if XSL is specified");
		}

		// prepend the configured XSL directory if the file name is relative
		appendXSLFilePath();

		if (!isValidFile(this.getXslFileName())) {
			throw new MessagingException("Invalid XSL File Specified");
		}
	}

	/**
	 * The email XSL location is tried first, then the system XSL directory; an absolute name, or a
	 * relative name with neither configured, is left unchanged.
	 */
	private void appendXSLFilePath() {

		String sXSLFile = this.getXslFileName();
		File newFile = new File(sXSLFile);

		if (newFile.isAbsolute()) {
			return;
		}

		if (StringUtilities.notEmptyOrBlank(sEmailXSLFileLocation)) {
			setXslFileName(XaiFileHelper.appendFilePath(sXSLFile, sEmailXSLFileLocation));
		}
		else if (StringUtilities.notEmptyOrBlank(sXSLFileLocation)) {
			setXslFileName(XaiFileHelper.appendFilePath(sXSLFile, sXSLFileLocation));
		}
	}

	/**
	 * Walks backwards so removing an index never shifts elements not yet visited; e.g. with [ok,
	 * bad, ok] only index 1 is removed. Removed entries are added to the bad address list.
	 */
	private void removeBadAddress(List<EmailInternetAddress> addressList) {

		if (addressList == null) {
			return;
		}

		int iListSize = addressList.size();
		for (int iLoop = iListSize - 1; iLoop >= 0; iLoop--) {
			EmailInternetAddress emailAddress = addressList.get(iLoop);
			if (!isValidEmailAddress(emailAddress.getAddress())) {
				_badAddresses.add(emailAddress);
				addressList.remove(iLoop);
			}
		}

	}

	/**
	 * Treats a null list as empty.
	 */
	private int getListLength(@SuppressWarnings("rawtypes") List list) {

		if (list == null) {
			return 0;
		}

		return list.size();
	}

	/**
	 * Returns false only for a blank name; a missing or unreadable file throws with its own
	 * message, so callers' "invalid" errors appear only for blank names.
	 */
	private static boolean isValidFile(String fileName) throws javax.mail.MessagingException {

		if (StringUtilities.isBlankOrNull(fileName)) {
			return false;
		}

		File file = new File(fileName);

		if (!file.exists()) {
			throw new javax.mail.MessagingException("File " + fileName + " does not exist");
		}

		if (!file.canRead()) {
			throw new javax.mail.MessagingException("File " + fileName + " cannot be read");
		}

		return true;

	}

	private static boolean isValidEmailAddress(String emailAddress) {

		//
		// a cheap check of the address
		//
		// 1. an @ should be present
		if (emailAddress == null)
			return false;
		if (emailAddress.indexOf("@") < 0)
			return false;

		// 2. there should be at least one .(dot) present
		if (emailAddress.indexOf(".") < 0)
			return false;

		// 3. the last dot-separated field should have 2 or more chars
		if (!lastEmailFieldTwoCharsOrMore(emailAddress))
			return false;

		// use rfc822 rules to assert general composition
		try {
			new InternetAddress(emailAddress);
		}
		catch (javax.mail.internet.AddressException ae) {
			return false;
		}

		return true;
	}

	/**
	 * StringTokenizer skips empty tokens, so the last non-empty field after a dot is measured;
	 * null arises only when the string has no non-dot characters.
	 */
	private static boolean lastEmailFieldTwoCharsOrMore(String emailAddress) {

		StringTokenizer st = new StringTokenizer(emailAddress, ".");
		String lastToken = null;
		while (st.hasMoreTokens()) {
			lastToken = st.nextToken();
		}
		if (lastToken == null) {
			return false;
		}

		return (lastToken.length() >= 2);
	}

	/**
	 * Supplies the same fixed user name and decrypted password whenever the mail session asks for
	 * credentials.
	 */
	private static class EmailAuthenticator extends javax.mail.Authenticator {

		private javax.mail.PasswordAuthentication authentication;

		public EmailAuthenticator(String username, String password) {
			authentication = new javax.mail.PasswordAuthentication(username, password);
		}

		@Override
		protected javax.mail.PasswordAuthentication getPasswordAuthentication() {

			return authentication;
		}
	}

	/**
	 * Converts each entry with its personal name and charset; an unsupported charset is wrapped in
	 * a logged exception rather than a MessagingException.
	 */
	private void populateRecipientAddress(Message msg, Message.RecipientType recipientType,
		List<EmailInternetAddress> addrList) throws javax.mail.internet.AddressException,
		javax.mail.MessagingException {

		List<javax.mail.Address> mimeAddressList = new ArrayList<javax.mail.Address>();

		for (EmailInternetAddress address : addrList) {

			try {
				javax.mail.internet.InternetAddress newAddress =
					new javax.mail.internet.InternetAddress(address.getAddress(),
						address.getPersonal(), address.getCharset());

				mimeAddressList.add(newAddress);
			}
			catch (java.io.UnsupportedEncodingException e) {
				throw LoggedException.wrap(logger, "Unable to create InternetAddress", e);
			}
		}

		msg.setRecipients(recipientType,
			mimeAddressList.toArray(new Address[mimeAddressList.size()]));
	}

	/**
	 * Compiles the stylesheet file on each call, feeds the body text in as the XML source and
	 * returns the transformed output as a string.
	 */
	private String transform(String pXSLFileName, String pXML) throws javax.xml.transform.TransformerException {

		TransformerFactory newTransformerFactory = XMLParserHelper.getTransformerFactory();
		newTransformerFactory.setErrorListener(new ExceptionThrowingTRAXErrorListener());

		StreamSource xslStream = new StreamSource(new File(pXSLFileName));
		Templates templateObject = newTransformerFactory.newTemplates(xslStream);
		Transformer xmlTransformer = templateObject.newTransformer();
		StreamSource inputSource = new StreamSource();
		inputSource.setReader(new StringReader(pXML));

		StringWriter myWriter = new StringWriter();
		StreamResult result = new StreamResult(myWriter);

		// perform transformation
		xmlTransformer.transform(inputSource, result);
		return myWriter.toString();
	}

	/**
	 * Returns the list of per-attachment sizes, not a sum; getTotalBytes does the summing.
	 */
	public List<EmailServiceAttachmentData> getTotalSize() {
		return attachmentSizeList;
	}

	/**
	 * Appends a new size entry rather than replacing one, so each attachment built adds one
	 * record.
	 */
	public void setTotalSize(long totalSize) {
		emailAttachDataObj = EmailServiceAttachmentData.Factory.newInstance();
		emailAttachDataObj.setAttachmentDataSize(totalSize);
		attachmentSizeList.add(emailAttachDataObj);
	}

	/**
	 * The session runs the wrapped task through its call-stack jump, and the result is read
	 * afterwards; validateEmailAttachmentForSizeandCount ignores it.
	 */
	private <T> T executeCallStackJump(RunnableWithResult<T> runnable) {

		getSession().notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);
		return runnable.getResult();
	}

	private FrameworkSession getSession() {

		return (FrameworkSession) SessionHolder.getSession();
	}

	/**
	 * Passes run straight through to the wrapped task; the session receives this wrapper rather
	 * than the task itself.
	 */
	public static final class JumpToFWRunner implements Runnable {

		private Runnable runnable;

		private JumpToFWRunner(Runnable runnable) {

			this.runnable = runnable;
		}

		public void run() {

			this.runnable.run();
		}
	}

	/**
	 * Reads the trace flag from the current request context held by SessionHolder.
	 */
	private static boolean shouldDebug() {

		return ((FrameworkSession) SessionHolder.getSession()).getRequestContext().traceStandardOut();
	}

	private static void logDebug(String message) {

		if (!shouldDebug()) {
			return; // only log when tracing to standard out
		}

		logger.info(message);
	}
}
