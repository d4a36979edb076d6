/*
 * Holds the settings one realtime JMS sender needs, read from an XAI sender record, and passes
 * itself to each RealtimeJMSSender it creates. initialize must run first. It trims the sender id,
 * reads the active flag and encoding, and collects the sender's context entries into a map and a
 * header list. It then takes JNDI and destination details from the sender's JMS connection, queue
 * or topic. A per-sender query maps each outbound message type to its priority code, which
 * getPriority turns into a JMS priority.
 */
package com.norritec.base.messaging.impl.jms;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.OutboundMessagePriorityLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.messaging.impl.IRealtimeSender;
import com.norritec.base.messaging.impl.IRealtimeSenderDescriptor;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.UnallowedURLException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RealtimeJMSSenderDescriptor implements IRealtimeSenderDescriptor {

  private static Logger logger = LoggerFactory.getLogger(RealtimeJMSSenderDescriptor.class);
  private static final int TEN = 10;
  private static final int NINE = 9;
  private static final int FOUR = 4;

  /**
   * Compared with the sender's message encoding ignoring case; a match sets utf8Encoding.
   */
  private static final String UTF_8_ENCODING = "UTF8";
  private String senderName;
  private boolean isActive;
  /**
   * Defaults to true; initialize clears it only when the BMSG context value is N in any case, so a
   * missing BMSG context keeps bytes messages.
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
   * Maps a trimmed message type id to its trimmed raw priority code; null until
   * populatePriorityMap runs, which only happens when the provider URL is non-blank.
   */
  private Map messageTypePriorityMap;
  /**
   * Gets one entry per JMSH context, in context order with duplicates kept; initialize adds to it
   * without clearing it first.
   */
  private Collection<String> jmsHeaders = new ArrayList();

  public RealtimeJMSSenderDescriptor() {
    super();
  }

  public IRealtimeSender createSender() {
    // Each call builds a new sender and hands it this descriptor, so every sender created here
    // reads the same settings.
    IRealtimeSender sender = new RealtimeJMSSender();
    sender.intialize(this);

    return sender;
  }

  /**
   * Must run before the getters return useful values. A provider URL that URIHelper rejects is
   * logged and rethrown as UnallowedURLException, which leaves the fields after it unset.
   */
  @SuppressWarnings("unchecked")
  public void initialize(com.norritec.base.domain.xai.xaiSender.XaiSender xaiSender)
      throws UnallowedURLException {
    senderName = xaiSender.getId().getIdValue().trim();
    isActive = xaiSender.getIsActive().value();
    utf8Encoding = UTF_8_ENCODING.equalsIgnoreCase(xaiSender.getMessageEncoding().value());

    Map<String, String> contextMap = buildContextMap(xaiSender);

    user = contextMap.get("JMSU");
    password = contextMap.get("JMSP");

    if ("N".equalsIgnoreCase(contextMap.get("BMSG"))) {
      bytesMessage = false;
    }

    initialContextFactory = xaiSender.fetchXaiJmsConnection().getXaiJndiServer()
        .getInitialContextFactory();
    providerURL = xaiSender.fetchXaiJmsConnection().getXaiJndiServer().getProviderUrl();
    // Connection factory, destination and priority map are only filled when the provider URL is
    // non-blank; otherwise they stay null.
    if (StringUtilities.notEmptyOrBlank(providerURL)) {
      try {
        providerURL = URIHelper.getExpandedAndValidatedValue(providerURL).toString();
      } catch (URIHelper.URIHelperException e) {
        ServerMessage errMessage = MessageRepository.invalidRequestContextURL(providerURL);
        logger.error(errMessage);
        throw new UnallowedURLException(errMessage.toString());
      }
      connectionFactoryName = xaiSender.fetchXaiJmsConnection().getJndiConnectionFactory();

      String classId = xaiSender.getXaiClass().getId().getTrimmedValue();
      // The class id picks the destination: the first id takes the queue name, the second the
      // topic name, and any other id leaves destinationName null.
      if ("RTJMSQSNDR".equals(classId)) {
        destinationName = xaiSender.fetchXaiJmsQueue().getQueueName();
      } else if ("RTJMSTSNDR".equals(classId)) {
        destinationName = xaiSender.fetchXaiJmsTopic().getTopicName();
      }

      populatePriorityMap(xaiSender.getId());
    }
  }

  @SuppressWarnings("unchecked")
  private void populatePriorityMap(final XaiSender_Id xaiSenderId) {
    // Get message profile and message type, then dump into a Map
    Map<String, String> tempMap = new HashMap();
    // If two rows share a message type, the later row's priority replaces the earlier one; the
    // field is assigned only after every row has been read.
    for (Iterator it = getOutBoundMessageList(xaiSenderId).iterator(); it.hasNext();) {
      QueryResultRow row = (QueryResultRow) it.next();

      String messageType = ((OutboundMessageType_Id) row.getId("messageType",
          OutboundMessageType.class)).getTrimmedValue();

      String priority = row.getLookup("messagePriority",
          OutboundMessagePriorityLookup.class).trimmedValue();

      tempMap.put(messageType, priority);
    }
    messageTypePriorityMap = tempMap;
  }

  @SuppressWarnings("unchecked")
  private List getOutBoundMessageList(final XaiSender_Id xaiSenderId) {
    SessionExecutable<List> executable = new SessionExecutable<List>() {
      public List execute() {
        // Joins each outbound message profile of this sender to its message type; the result names
        // messageType and messagePriority are the keys populatePriorityMap reads back.
        Query query = createQuery(
            "from OutboundMessageProfile profile, OutboundMessageType type "
                + "where type = profile.id.type and profile.xaiSenderId =  :xaiSenderId",
            "Getting sender definition");
        query.bindId("xaiSenderId", xaiSenderId);
        query.addResult("messageType", "type.id");
        query.addResult("messagePriority", "type.outboundMessagePriority");

        return query.list();
      }
    };
    // Runs the query in the current session rather than in a new one.
    return executable.doInCurrentSession();
  }

  private Map<String, String> buildContextMap(
      com.norritec.base.domain.xai.xaiSender.XaiSender xSender) {
    XaiSenderContexts list = xSender.getContexts();
    Map<String, String> contextMap = new HashMap();

    for (Iterator iter = list.iterator(); iter.hasNext();) {
      SenderContext context = (SenderContext) iter.next();
      String currentContextType = context.getSenderContextType().trimmedValue();
      String currentValue = context.getContextValue().trim();

      // JMSH may occur many times, so every value goes into jmsHeaders while the map keeps only
      // the last; for any other repeated type the later value also wins.
      if ("JMSH".equals(currentContextType)) {
        // Multiple JMS Headers
        jmsHeaders.add(currentValue);
      }
      contextMap.put(currentContextType, currentValue);
    }
    return contextMap;
  }

  public Map getMessageTypePriorityMap() {
    return messageTypePriorityMap;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean isUtf8Encoding() {
    return utf8Encoding;
  }

  public String getSenderName() {
    return senderName;
  }

  public boolean isBytesMessage() {
    return bytesMessage;
  }

  public String getConnectionFactoryName() {
    return connectionFactoryName;
  }

  public String getDestinationName() {
    return destinationName;
  }

  public String getPassword() {
    return password;
  }

  public String getUser() {
    return user;
  }

  public String getInitialContextFactory() {
    return initialContextFactory;
  }

  public String getProviderURL() {
    return providerURL;
  }

  /**
   * The loop always divides at least once. Code 50 gives 5 and priority 4; 150 gives 15, then 1,
   * and priority 8; 5 gives 0 and priority 9. A type with no entry passes null to parseInt, which
   * throws NumberFormatException, so 4 is returned.
   */
  public int getPriority(Object outboundMessageType) {
    String priority = (String) getMessageTypePriorityMap().get(outboundMessageType);

    try {
      Integer sendPriority = Integer.parseInt(priority);
      // Reduce to a single leading digit and invert it onto the JMS 0-9 scale
      do {
        sendPriority /= TEN;
      } while (sendPriority >= TEN);
      return NINE - sendPriority;
    } catch (NumberFormatException e) {
      return FOUR;
    }
  }

  public Collection getJMSHeaders() {
    return jmsHeaders;
  }
}
