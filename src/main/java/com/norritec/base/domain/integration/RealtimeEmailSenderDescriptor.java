/*
 * Reads an email sender's settings from an XaiSender and hands them to the RealtimeEmailSender it
 * creates. initialize copies the sender id, active flag and encoding, collects the sender's
 * context values by type code, and takes the values under SMHO, SMUS and SMPW as the SMTP host,
 * user and password. The host is expanded and validated through URIHelper, and a failure is logged
 * and rethrown as UnallowedURLException. The sender keeps a reference to this descriptor and reads
 * the SMTP getters on each send, so initialize must run before sending, and later setter calls
 * affect later sends.
 */
package com.norritec.base.domain.integration;

import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.messaging.impl.DynamicUrlManager;
import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.UnallowedURLException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A realtime email sender descriptor for reparsing of the descriptor config for email.
 *
 *
 */
public class RealtimeEmailSenderDescriptor implements IRealtimeSenderDescriptor {

  private final static Logger logger = LoggerFactory.getLogger(RealtimeEmailSenderDescriptor.class);
  private String senderName;
  private boolean isActive;
  private String messageEncoding;
  private String smtpHostName;
  private String smtpUserName;
  private String smtpPassword;

  static DynamicUrlManager dynamicUrlManager = new DynamicUrlManager();

  @Override
  public IRealtimeSender createSender() {

    IRealtimeSender sender = new RealtimeEmailSender();
    // The sender keeps this descriptor, not copies of its values.
    sender.intialize(this);
    return sender;
  }

  @Override
  public void initialize(XaiSender xaiSender) throws UnallowedURLException {

    senderName = xaiSender.getId().getIdValue();
    isActive = xaiSender.getIsActive().value();
    messageEncoding = xaiSender.getMessageEncoding().value();

    // A code missing from the contexts leaves its field null, and the email sender skips null or
    // blank values, so it leaves the payload's own smtp element unchanged.
    Map<String, String> contextMap = buildContextMap(xaiSender);
    smtpHostName = contextMap.get("SMHO");
    smtpUserName = contextMap.get("SMUS");
    smtpPassword = contextMap.get("SMPW");

    // A blank or missing host is neither expanded nor validated.
    if (StringUtilities.notEmptyOrBlank(smtpHostName)) {

      try {
        // The raw host is replaced by its expanded and validated form.
        smtpHostName = URIHelper.getExpandedAndValidatedValue(smtpHostName).toString();
      } catch (URIHelper.URIHelperException e) {
        // Fields assigned above stay set when this exception is thrown.
        ServerMessage errMessage = MessageRepository.invalidRequestContextURL(smtpHostName);
        logger.error(errMessage);
        throw new UnallowedURLException(errMessage.toString());
      }
    }
  }

  private Map<String, String> buildContextMap(XaiSender xSender) {
    XaiSenderContexts list = xSender.getContexts();

    Map<String, String> contextMap = new HashMap<String, String>();
    for (Iterator<?> iter = list.iterator(); iter.hasNext();) {
      SenderContext context = (SenderContext) iter.next();
      // Codes are trimmed before use as keys, so padded codes still match the lookups above; if a
      // code repeats, the last context wins.
      String currentContextType = context.getSenderContextType().trimmedValue();
      String currentValue = context.getContextValue().trim();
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
