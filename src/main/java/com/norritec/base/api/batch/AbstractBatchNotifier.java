package com.norritec.base.api.batch;

import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.api.Query;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.installation.InstallationProductMetadata;
import com.norritec.base.api.installation.InstallationProductRepository;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.api.lookup.XaiOptionLookup;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.StatisticsHelper;
import com.norritec.base.domain.common.message.MessageLog;
import com.norritec.base.domain.xai.xaiOption.XaiOption;
import com.norritec.base.domain.xai.xaiOption.XaiOption_Id;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 
 * Implements the core behaviors of a BatchNotifier:
 * <ul>
 * <li>Batch job status inquiry</li>
 * <li>Generation of subject and body text for the different notification types (success and failure)</li>
 * <li>Generation of the Body text prefix: which includes batch status, job summary, thread details</li>
 * <li>Return of the processing/submission parameters</li>
 * <li>Email sending</li>
 * </ul>
 * 
 */
public abstract class AbstractBatchNotifier implements BatchNotifier {

  private static final Logger logger = LoggerFactory.getLogger(AbstractBatchNotifier.class);

  /**
   * Holder class, so the static block below runs once, on the first access to MAIL_PROPS (the
   * first send), not when the notifier class loads. Mail settings are then fixed for the life of
   * the class loader, and later property or sender changes are not picked up.
   */
  static class PropertyHolder {

    static final Properties MAIL_PROPS = new Properties();

    static {
      // Mail properties used for SMTP requests made by email notifiers. When a mail host is set in the
      // application properties, the application properties are used; otherwise the settings are taken from
      // the default email sender definition.

      String mailHost = NullHelper.firstNonNull(ApplicationProperties.getNullableProperty(PROP_MAIL_HOST),
          ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_HOST));

      // Only when neither mail.host nor mail.smtp.host is an application property are the settings
      // taken from the default email sender; otherwise the sender definition is ignored entirely.
      if (mailHost == null) {
        setMailPropertiesFromXAIOptions();
      } else {
        setNonNullStringProp(PROP_MAIL_SMTP_HOST, mailHost);
        setNonNullStringProp(PROP_MAIL_SMTP_USER, ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_USER));
        setNonNullStringProp(PROP_MAIL_SMTP_PASSWORD,
            ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_PASSWORD));
        setNonNullStringProp(PROP_MAIL_SMTP_FROM, NullHelper.firstNonNull(
            ApplicationProperties.getNullableProperty(PROP_MAIL_FROM),
            ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_FROM)));
        // A port of 0 (the fallback when the property is absent) is not stored, leaving JavaMail
        // to its own default port.
        setNonZeroNumProp(PROP_MAIL_SMTP_PORT,
            ApplicationProperties.getNumericPropertyValue(PROP_MAIL_SMTP_PORT, "SMTP port number", 0));
      }
    }

    /**
     * Sets the mail properties from the default sender definition, if present
     */
    private static void setMailPropertiesFromXAIOptions() {
      Map<String, String> contextMap = buildContextMap();

      // Empty means no default sender, no such sender, or a sender with no contexts; nothing is
      // stored, so send() logs a warning and skips every message.
      if (contextMap.isEmpty())
        return;

      logger.info("Using mail server properties from mail sender context definition");
      String mailHost = contextMap.get(SenderContextTypeLookup.constants.SMTP_HOST_NAME.value());

      // Without a host nothing else is stored either, so user, password and From from the
      // application properties are ignored in this case.
      if (mailHost == null || mailHost.trim().length() == 0) {
        logger.info("No email hostname found - batch notification emails will not be sent");
        return;
      }

      setNonNullStringProp(PROP_MAIL_SMTP_HOST, mailHost);
      // Sender context values win over the application properties for user and password; the From
      // address always comes from the application properties, mail.from before mail.smtp.from.
      setNonNullStringProp(
          PROP_MAIL_SMTP_USER,
          NullHelper.firstNonNull(contextMap.get(SenderContextTypeLookup.constants.SMTP_USER_NAME.value()),
              ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_USER)));
      setNonNullStringProp(
          PROP_MAIL_SMTP_PASSWORD,
          NullHelper.firstNonNull(contextMap.get(SenderContextTypeLookup.constants.SMTP_PASSWORD.value()),
              ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_PASSWORD)));
      setNonNullStringProp(
          PROP_MAIL_SMTP_FROM,
          NullHelper.firstNonNull(ApplicationProperties.getNullableProperty(PROP_MAIL_FROM),
              ApplicationProperties.getNullableProperty(PROP_MAIL_SMTP_FROM)));
      setNonZeroNumProp(PROP_MAIL_SMTP_PORT,
          ApplicationProperties.getNumericPropertyValue(PROP_MAIL_SMTP_PORT, "SMTP port number", 0));
    }

    /**
     * Retrieves the configured XAI Default Sender values, if any, for use in setting up mail server properties
     */
    private static Map<String, String> buildContextMap() {
      Map<String, String> contextMap = new HashMap<String, String>();

      XaiOption_Id xaiOptionId = new XaiOption_Id(XaiOptionLookup.constants.DEFAULT_EMAIL_SENDER);
      XaiOption xaiOption = xaiOptionId.getEntity();
      if (xaiOption == null || StringUtilities.isEmptyOrNull(xaiOption.getValue())) {
        logger.warn("Default email sender is undefined - batch notification emails will not be sent");
        return contextMap;
      }

      logger.info("Will use default email sender " + xaiOption.getValue() + " to send email notifications");

      XaiSender_Id xaiSenderId = new XaiSender_Id(xaiOption.getValue());
      XaiSender xaiSender = SessionHolder.getSession().get(xaiSenderId);

      if (xaiSender == null) {
        logger.warn("XAI sender \"" + xaiOption.getValue() + "\" does not exist - batch notification emails will not be sent");
        return contextMap;
      }

      XaiSenderContexts list = xaiSender.getContexts();
      Iterator iter = list.iterator();

      while (iter.hasNext()) {
        SenderContext context = (SenderContext) iter.next();
        
        String currentContextType = context.getSenderContextType().trimmedValue();
        // Values are trimmed before use; if a context type repeats, the last one iterated
        // overwrites the earlier value.
        String currentValue = context.getContextValue().trim();
        contextMap.put(currentContextType, currentValue);
      }

      return contextMap;
    }

    /**
     * Sets a property in the mail properties object from a string, if the string is not null or blank; the value is
     * decrypted first if it is encrypted
     * 
     * @param key
     *          Name of the property being set
     * @param value
     *          Value of the property being set
     */
    private static void setNonNullStringProp(String key, String value) {
      // Blank values are skipped so they never override or clear a setting. Values are decrypted
      // before being stored, so MAIL_PROPS holds plain text.
      if (value != null && value.trim().length() > 0)
        MAIL_PROPS.put(key, Cryptography.decryptIfNeeded(value));
    }

    /**
     * Sets a property in the mail properties object from an integer, if the integer is greater than 0
     * 
     * @param key
     *          Name of the property being set
     * @param value
     *          Value of the property being set
     */
    private static void setNonZeroNumProp(String key, int value) {
      if (value > 0)
        MAIL_PROPS.put(key, String.valueOf(value));
    }
  }

  /**
   * Must be called before any other method; every other method reads the fields set here. batchRun
   * may be null when no run exists for the id, and the rest of the class treats that as an aborted
   * job.
   */
  @Override
  public void intialize(Session aSession, SubmissionParameters aSubmissionParameters, BatchRun_Id aBatchRunId) {
    session = aSession;
    submissionParameters = aSubmissionParameters;
    batchRunId = aBatchRunId;
    batchRun = session.get(batchRunId);
    batchControl = session.get(submissionParameters.getBatchControlId());
  }

  @Override
  public boolean ended(String emailMode) {
    // "ERROR" suppresses the success mail and "SUCCESS" suppresses the failure mail; any other
    // mode sends whichever applies. Returns false while the job is still running.
    if (wasJobSuccessful() && !emailMode.equals("ERROR")) {
      sendForJobSuccess();
      return true;
    } else if (wasJobInError() && !emailMode.equals("SUCCESS")) {
      sendForJobFailure();
      return true;
    }

    return false;
  }

  @Override
  public boolean hasJobEnded() {
    // A missing run counts as ended, so a caller polling this stops waiting.
    if (batchRun == null)
      return true;

    return (batchRun.getRunStatus().isComplete() || batchRun.getRunStatus().isError());
  }

  @Override
  public boolean wasJobSuccessful() {
    if (batchRun == null)
      return false;

    return batchRun.getRunStatus().isComplete();
  }

  @Override
  public boolean wasJobInError() {
    // A missing run counts as an error, so ended() sends the failure mail and the subject reads
    // "ABORTED".
    if (batchRun == null)
      return true;

    return batchRun.getRunStatus().isError();
  }

  @Override
  public Session getSession() {
    return session;
  }

  @Override
  public BatchRun getBatchRun() {
    return batchRun;
  }

  @Override
  public SubmissionParameters getSubmissionParameters() {
    return submissionParameters;
  }

  @Override
  public void sendForJobSuccess() {
    send(getToAddress(), getSubjectForJobSuccess(), getBodyForJobSuccess());
  }

  @Override
  public void sendForJobFailure() {
    send(getToAddress(), getSubjectForJobFailure(), getBodyForJobFailure());
  }

  @Override
  public void send(String toAddress, String subject, String body) {
    // Reset first so a skipped or failed send reports false from isLastEmailSent().
    lastEmailSent = false;

    if (PropertyHolder.MAIL_PROPS.getProperty(PROP_MAIL_SMTP_HOST) == null) {
      logger.warn("Email host has not been configured. Batch notification message not sent.");
    } else {
      // The address list is comma separated; each entry is parsed by InternetAddress, and a bad
      // entry fails the whole send.
      String[] addresses = toAddress.split(",");
      sendMessage(addresses, subject, body);
    }
  }

  /**
   * Create a new mail Session with a MimeMessage; if the host name or other access credentials are incorrect then an
   * exception will be thrown here.
   */
  private void sendMessage(String[] toAddresses, String subject, String body) {

    // The default session is shared across the JVM and keeps the properties it was first created
    // with.
    javax.mail.Session sess = javax.mail.Session.getDefaultInstance(PropertyHolder.MAIL_PROPS, null);
    String from = getFromAddress();

    MimeMessage message = new MimeMessage(sess);

    try {
      for (String toAddress : toAddresses) {
        message.addRecipient(Message.RecipientType.TO, new InternetAddress(toAddress));
      }

      // With no From address the From header is left to the mail session defaults.
      if (from != null) {
        message.setSender(new InternetAddress(from));
        message.setFrom(new InternetAddress(from));
      }

      message.setSubject(subject);
      message.setText(body);
      NetworkReporterUtil.executeNetworkCall("batchNotifierEmail", PropertyHolder.MAIL_PROPS.getProperty(PROP_MAIL_SMTP_HOST),
          info -> {
            // Counts body bytes in the platform default charset only; headers are not included.
            info.incrementBytesSent(body.getBytes().length);
            Transport.send(message);
            return null;
          });

      // Set only after Transport.send returns; any failure, including address parsing, is rethrown
      // as BatchNotificationException and leaves this false.
      lastEmailSent = true;

    } catch (Exception e) {
      throw new BatchNotificationException("Could not send notification email", e);
    }
  }

  @Override
  public boolean isLastEmailSent() {
    return lastEmailSent;
  }

  /**
   * Default implementation. Overriding is only required for customized notifiers.
   */
  @Override
  public String getFromAddress() {
    return null; // use system default
  }

  /**
   * Default implementation. Overriding is only required for customized notifiers.
   */
  @Override
  public String getToAddress() {
    return getSubmissionParameters().getNotificationEmailAddress();
  }

  /**
   * Default implementation. Overriding is only required for customized notifiers.
   */
  @Override
  public String getSubjectForJobSuccess() {
    // The id is trimmed because batch control ids may carry trailing padding.
    return "Batch Job " + batchControl.getId().getIdValue().trim() + " Ended SUCCESSFULLY"; // default
  }

  /**
   * Default implementation. Overriding is only required for customized notifiers.
   */
  @Override
  public String getSubjectForJobFailure() {
    if (batchRun == null) {
      return "Batch Job " + batchControl.getId().getIdValue().trim() + " ABORTED !!!";
    } else {

      return "Batch Job " + batchControl.getId().getIdValue().trim() + " Ended WITH ERRORS"; // default
    }
  }

  /**
   * Get the body text that will be used in the notification for a successful batch job. By default, it returns the
   * batch job content (via getBodyPrefix).
   * 
   * @return
   *         The text to include in the email message for a successful job
   */
  @Override
  public String getBodyForJobSuccess() {

    return getBodyPrefix();
  }

  /**
   * Get the body text that will be used in the notification for an unsuccessful batch job. By default, it returns the
   * batch job content (via getBodyPrefix).
   * 
   * @return
   *         The text to include in the email message for an unsuccessful job
   */
  @Override
  public String getBodyForJobFailure() {

    return getBodyPrefix();
  }

  /**
   * Get a text description of the batch job that will be used in both the body for successful jobs and the body for
   * unsuccessful jobs. This implementation provides general summary data, submission parameter values, soft parameters
   * and details for each thread.
   * 
   * @return
   *         The text to include in the email message
   */
  @Override
  public String getBodyPrefix() {
    // Section order in the mail: batch details, submission parameters, soft parameters, job
    // summary, thread details.
    String body = initializeBodyPrefixWithBatchDetails();
    body = appendSubmissionParametersToBodyPrefix(body);
    body = appendSoftParametersToBodyPrefix(body);
    body = appendJobSummaryToBodyPrefix(body);
    body = appendThreadDetailsToBodyPrefix(body);
    return body;
  }

  /**
   * Initializes the body prefix and adds the batch details to it.
   * 
   * @return
   *         initialized body prefix that contains the batch details.
   */
  private String initializeBodyPrefixWithBatchDetails() {
    String body = "Batch Code: " + batchControl.getId().getIdValue().trim() + "    "
        + batchControl.fetchLanguageDescription() + NL;

    // Refreshed on every call so productName, releaseId and domainName reflect the installation
    // when the body is built.
    setEnvironmentDetails();
    body += "Product Name: " + this.productName + NL;
    body += "Release ID: " + this.releaseId + NL;
    
    // The domain line is omitted when no domain is mapped for the submission language.
    if (StringUtilities.notEmptyOrBlank(domainName)) {
      body += "Domain Name: " + this.domainName + NL;
    }

    body += "Time: " + batchControl.getLastUpdateDateTime() + NL;

    body += "Program Name: " + batchControl.getProgramName() + NL;

    if (batchRun == null) {
      // No run record exists, so the next number from the batch control is shown as an estimate.
      body += "Run Number: " + batchControl.getNextBatchNumber() + " (estimated)" + NL;
    } else {
      body += "Status: " + batchRun.getRunStatus().getLookupValue().fetchLanguageDescription() + NL;
      body += "Run Number: " + batchRun.fetchIdBatchNumber() + NL;
    }

    body += NL;
    return body;
  }

  /**
   * Adds the submission parameters to the current body prefix.
   * 
   * @param input
   *          body prefix at the current processing state.
   * @return
   *         body prefix that contains the submission parameters.
   */
  private String appendSubmissionParametersToBodyPrefix(String input) {
    String body = input;
    body += "Submission Parameters" + NL;
    body += "=====================" + NL;
    body += "Thread Number: " + submissionParameters.getBatchThreadNumber() + NL;
    body += "Thread Count: " + submissionParameters.getThreadCount() + NL;
    body += "Rerun Number: " + submissionParameters.getBatchRerunNumber() + NL;
    body += "Business Date: " + submissionParameters.getProcessDate() + NL;
    body += "Maximum Number of records to commit: " + submissionParameters.getMaximumCommitRecords() + NL;
    body += "Maximum Time-out minutes: " + submissionParameters.getMaximumTimeoutMinutes() + NL;
    body += "User ID: " + submissionParameters.getUserId().getIdValue() + NL;
    body += "Language Code: " + submissionParameters.getLanguageId().getIdValue() + NL;
    body += "Trace Program Start: " + submissionParameters.getIsTracingProgramStart() + NL;
    body += "Trace Program Exit: " + submissionParameters.getIsTracingProgramEnd() + NL;
    body += "Trace SQL: " + submissionParameters.getIsTracingSQL() + NL;
    body += "Trace Standard Output: " + submissionParameters.getIsTracingStandardOut() + NL;

    return body;
  }

  /**
   * Adds the soft parameters to the current body prefix.
   * 
   * @param input
   *          body prefix at the current processing state.
   * @return
   *         body prefix that contains the soft parameters.
   */
  private String appendSoftParametersToBodyPrefix(String input) {
    String body = input;
    body += "Soft Parameters:" + NL;

    Properties extraParameters = submissionParameters.getExtraParameters();

    // Iterate through the soft parameters, masking the values of secured ones.
    Enumeration softKeys = extraParameters.keys();

    while (softKeys.hasMoreElements()) {
      String propName = (String) softKeys.nextElement();
      String propValue;

      if (submissionParameters.isSecured(propName)) {
        propValue = "********";
      } else {
        propValue = extraParameters.getProperty(propName);
      }

      body += "- " + propName + ": " + propValue + NL;
    }

    body += NL;

    return body;
  }

  /**
   * Adds the thread details to the current body prefix.
   * 
   * @param input
   *          body prefix at the current processing state.
   * @return
   *         body prefix that contains the thread details.
   */
  private String appendThreadDetailsToBodyPrefix(String input) {
    String body = input;
    body += "Thread Details" + NL;
    body += "==============" + NL;

    if (batchRun == null) {
      body += "No thread data available" + NL;
      return body;
    }

    for (BatchThread batchThread : batchRun.getThreads()) {
      StatisticsHelper threadStats = batchThread.computeStatistics();

      long recordsProcessed = threadStats.getRecordsProcessed();
      long recordsInError = threadStats.getRecordsInError();

      // Only the highest-numbered instance of each thread is reported, together with its messages.
      BatchThreadInstance batchThreadInstance = getCurrentThreadInstance(batchThread);
      body += "Thread Number: " + batchThread.getId().getBatchThreadNumber().intValue() + "    "
          + "Status: " + batchThread.getThreadStatus().getLookupValue().fetchLanguageDescription() + "    "
          + "Instance: " + (batchThreadInstance == null ? "none" : batchThreadInstance.fetchIdBatchInstance()) + "    "
          + "Records Processed: " + recordsProcessed + "    "
          + "Records In Error: " + recordsInError + NL;
      body += getFormattedInstanceMessages(batchThreadInstance, "- ");
      body += NL;
    }

    return body;
  }

  /**
   * Adds the summary details to the current body prefix.
   * 
   * @param input
   *          body prefix at the current processing state.
   * @return
   *         body prefix that contains the summary details.
   */
  private String appendJobSummaryToBodyPrefix(String input) {
    String body = input;
    body += "Job Summary" + NL;
    body += "===========" + NL;

    if (batchRun == null) {
      body += "No job data available" + NL;
    } else {
      StatisticsHelper jobStats = batchRun.computeStatistics();

      long recordsProcessed = jobStats.getRecordsProcessed();
      long recordsInError = jobStats.getRecordsInError();

      body += "Status: " + batchRun.getRunStatus().getLookupValue().fetchLanguageDescription() + "    "
          + "Records Processed: " + recordsProcessed + "    "
          + "Records In Error: " + recordsInError + NL;
    }

    body += NL;

    return body;
  }

  @Override
  public BatchThreadInstance getCurrentThreadInstance(BatchThread batchThread) {
    // No instance collection yields null, which getInstanceMessages turns into no messages.
    if (batchThread.getThreadInstances() == null) {
      return null;
    }

    BatchThreadInstance currentThreadInstance = null;

    Iterator existingInstances = batchThread.getThreadInstances().iterator();
    // Starting at zero means instances numbered 0 or below are never chosen; if all are, the
    // result is null.
    BigInteger highestInstanceNumber = BigInteger.ZERO;

    while (existingInstances.hasNext()) {
      BatchThreadInstance instance = (BatchThreadInstance) existingInstances.next();
      BigInteger instanceNumber = instance.getId().getBatchInstance();

      // Strictly greater, so on equal numbers the first one iterated is kept. Example: instances
      // 1, 3, 2 give instance 3.
      if (instanceNumber.compareTo(highestInstanceNumber) == 1) {
        highestInstanceNumber = instanceNumber;
        currentThreadInstance = instance;
      }
    }

    return currentThreadInstance;
  }

  @Override
  public String getFormattedInstanceMessages(BatchThreadInstance batchThreadInstance, String prefix) {
    String result = "";

    for (MessageLog messageLog : getInstanceMessages(batchThreadInstance, MESSAGES_RETRIEVAL_LIMIT)) {
      result += prefix + messageLog.toServerMessage().getMessageText() + NL;
    }

    return result;
  }

  @Override
  public List<MessageLog> getInstanceMessages(BatchThreadInstance batchThreadInstance, int retrievalLimit) {
    // Without an instance there is nothing to query, so an empty list is returned rather than
    // null.
    if (batchThreadInstance == null) {
      return new ArrayList<MessageLog>();
    }

    Query query = session.createQuery(
        "from MessageLog messageLog where messageLog.id.batchInstance = :batchInstance",
        AbstractBatchNotifier.class.getSimpleName());
    query.bindBigInteger("batchInstance", batchThreadInstance.fetchIdBatchInstance());

    // A limit of 0 or less returns every message for the instance.
    if (retrievalLimit > 0) {
      query.setMaxResults(retrievalLimit);
    }

    return query.list();
  }

  @Override
  public void setEnvironmentDetails() {
    // The first displayable product wins and ends the search; otherwise the last BASE-owned
    // product seen is used. Example: products A (BASE), B (not displayed), C (displayed) give C;
    // with A and D both BASE and neither displayed, D is used. If none match, the previous values
    // stay, which are null on the first call.
    List<InstallationProductMetadata> installationProductMetadatas = InstallationProductRepository.getInstalledProducts();

    for (InstallationProductMetadata installationProductMetadata : installationProductMetadatas) {
      if (installationProductMetadata.shouldBeDisplayed()) {
        this.productName = installationProductMetadata.getProductName();
        this.releaseId = installationProductMetadata.getReleaseId();
        break;
      } else if (installationProductMetadata.getCustomizationOwner()
          .equals(CustomizationOwnerLookup.constants.BASE.trimmedValue())) {
        this.productName = installationProductMetadata.getProductName();
        this.releaseId = installationProductMetadata.getReleaseId();
      }
    }

    // Keyed by the trimmed language id of the submission; null when that language has no mapped
    // domain.
    this.domainName = InstallationHelper.getLanguageMappedDomainNames().get(
        submissionParameters.getLanguageId().getTrimmedValue());
  }

  private static final String PROP_MAIL_HOST = "mail.host"; // Application property containing mail server name
  private static final String PROP_MAIL_FROM = "mail.from"; // Application property containing From address
  private static final String PROP_MAIL_SMTP_HOST = "mail.smtp.host"; // JavaMail property containing mail server name
  private static final String PROP_MAIL_SMTP_PORT = "mail.smtp.port"; // JavaMail property containing mail port
  private static final String PROP_MAIL_SMTP_FROM = "mail.smtp.from"; // JavaMail property containing mail From address
  private static final String PROP_MAIL_SMTP_USER = "mail.smtp.user"; // JavaMail property containing mail user name
  private static final String PROP_MAIL_SMTP_PASSWORD = "mail.smtp.password"; // JavaMail property containing mail
                                                                              // user password

  private static final String NL = "\n"; // Newline

  /**
   * Caps the messages listed per thread instance in the mail body.
   */
  private static final int MESSAGES_RETRIEVAL_LIMIT = 100; // Limit on the number of messages to retrieve

  private Session session;
  private SubmissionParameters submissionParameters;
  private BatchRun_Id batchRunId;
  private BatchRun batchRun;
  private BatchControl batchControl;
  private boolean lastEmailSent;
  
  private String productName;
  private String releaseId;
  private String domainName;
}
