package com.norritec.base.domain.integration;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * A realtime sender for email via the OUAF email service.
 *
 *
 */
public class RealtimeEmailSender implements IRealtimeSender {
  /**
   * Set by intialize, and send relies on it having been called first.
   */
  private RealtimeEmailSenderDescriptor senderDescriptor;

  @Override
  public IRealtimeSenderDescriptor getNewDescriptor() {

    return new RealtimeEmailSenderDescriptor();
  }

  @Override
  public void intialize(IRealtimeSenderDescriptor theSenderDescriptor) {

    this.senderDescriptor = (RealtimeEmailSenderDescriptor) theSenderDescriptor;
  }

  @Override
  public String send(String payload, Map<String, String> extraParameters, Map<String, List<String>> dynamicHttpHeaders)
      throws Exception {

    // A blank or null payload returns null without calling the email service.
    if (StringUtilities.isBlankOrNull(payload)) {
      return null;
    }
    
    StringBuffer sb = new StringBuffer();
    // The payload is wrapped so it matches the F1-EmailService input. The check is a plain prefix
    // test, so leading whitespace or an XML declaration leads to a second wrapper.
    if (!payload.startsWith("<F1-EmailService>")){
       sb.append("<F1-EmailService>").append(payload).append("</F1-EmailService>");
    } else {
       sb.append(payload);
    }
    
    Document emailDoc = Dom4JHelper.parseText(sb.toString());
    // "//" searches the whole document, and the first emailDocument in document order is used.
    Element node = (Element) emailDoc.selectSingleNode("//emailDocument");
    if (node == null) {
      throw new ApplicationError(MessageRepository.invalidSchema("\"emailDocument\" element not found,\n  submitted payload has to match 'F1-EmailService' expected input"));
    }
    // Sender-configured SMTP values only fill fields that are missing or blank, so values already
    // in the payload take precedence.
    if (StringUtilities.notEmptyOrBlank(senderDescriptor.getSmtpHostName())) {
      populateElementText(node, "smtpHost", senderDescriptor.getSmtpHostName());
    }
    if (StringUtilities.notEmptyOrBlank(senderDescriptor.getSmtpUserName())) {
      populateElementText(node, "smtpUser", senderDescriptor.getSmtpUserName());
    }
    if (StringUtilities.notEmptyOrBlank(senderDescriptor.getSmtpPassword())) {
      populateElementText(node, "smtpPassword", senderDescriptor.getSmtpPassword());
    }

    Document resultDoc = BusinessServiceDispatcher.execute(emailDoc, "F1-EmailService");
    // A null service result is passed on as null.
    if (resultDoc == null) {
      return null;
    }

    return resultDoc.asXML();
  }

  /**
   * Populates the Text of the element <code>name</code> if it is not already populated, if the <code>name</code>
   * element does not exist it is created.
   *
   * @param node
   *          element to add the child element if it is not present (must be non-null)
   * @param name
   *          the child element name (must be non-null)
   * @param value
   *          the text to be populated inside the child element
   */
  private void populateElementText(Element node, String name, String value) {
    Element el = node.element(name);
    if (el != null) {
      if (StringUtilities.isBlankOrNull(el.getText())) {
        // Whitespace-only text already in the element stays, and the value is appended after it.
        node.element(name).addText(value);
      }
    } else {
      node.addElement(name).addText(value);
    }

  }

}
