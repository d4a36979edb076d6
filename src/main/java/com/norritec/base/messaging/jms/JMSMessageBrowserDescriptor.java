/*
 * Collects the settings needed to browse a JMS queue from an XaiSender. These are its trimmed id
 * as the sender name, the user and password from its context entries keyed "JMSU" and "JMSP", and
 * the JNDI initial context factory, provider URL, connection factory and queue name from its JMS
 * connection and queue. initialize fills these fields, and until it runs every getter returns
 * null. createBrowser hands this same object to a new JMSMessageBrowser, so the browser reads
 * whatever state the descriptor holds.
 */
package com.norritec.base.messaging.jms;

import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.UnallowedURLException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JMSMessageBrowserDescriptor {
	
    private static Logger logger = LoggerFactory.getLogger(JMSMessageBrowserDescriptor.class);

	private String senderName;
	private String connectionFactoryName;
	private String queueName;
	private String providerURL;
	private String initialContextFactory;
	private String user;
	private String password;

	public JMSMessageBrowser createBrowser() {
	    JMSMessageBrowser browser = new JMSMessageBrowser();
	    browser.setBrowserDescriptor(this);
	    return browser;
	}

  /**
   * The connection factory and queue name are set only when the provider URL is non-blank and
   * passes URIHelper validation; otherwise they stay null.
   */
  public void initialize(XaiSender xaiSender) throws UnallowedURLException {

        this.senderName = xaiSender.getId().getTrimmedValue();

        Map<String, String> contextMap = buildContextMap(xaiSender);
        this.user = contextMap.get("JMSU");
        this.password = contextMap.get("JMSP");
        this.initialContextFactory = xaiSender.fetchXaiJmsConnection().getXaiJndiServer().getInitialContextFactory();
        this.providerURL = xaiSender.fetchXaiJmsConnection().getXaiJndiServer().getProviderUrl();

        if (StringUtilities.notEmptyOrBlank(this.providerURL)) {
                    try {
                        this.providerURL = URIHelper.getExpandedAndValidatedValue(this.providerURL).toString();
                    } catch (URIHelper.URIHelperException e) {
                        ServerMessage errMessage = MessageRepository.invalidRequestContextURL(this.providerURL);
                        logger.error(errMessage);
                        throw new UnallowedURLException(errMessage.toString());
                    }
            this.connectionFactoryName = xaiSender.fetchXaiJmsConnection().getJndiConnectionFactory();

            // A sender without a JMS queue leaves queueName null.
            if (xaiSender.fetchXaiJmsQueue() != null) {
              this.queueName = xaiSender.fetchXaiJmsQueue().getQueueName();
            }
        }
    }
  
    /**
     * Maps each context's trimmed type to its trimmed value. With duplicate types the later entry
     * in iteration order overwrites the earlier one, so two "JMSU" entries keep the second.
     */
    private Map<String, String> buildContextMap(XaiSender xSender) {
        XaiSenderContexts list = xSender.getContexts();
        Map<String, String> contextMap = new HashMap<String, String>();

        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SenderContext context = (SenderContext) iter.next();
            String currentContextType = context.getSenderContextType().trimmedValue();
            String currentValue = context.getContextValue().trim();
            contextMap.put(currentContextType, currentValue);
        }
        return contextMap;
    }

  public String getSenderName() {
    return senderName;
  }

  public String getConnectionFactoryName() {
    return connectionFactoryName;
  }

  public String getQueueName() {
    return queueName;
  }

  public String getProviderURL() {
    return providerURL;
  }

  public String getInitialContextFactory() {
    return initialContextFactory;
  }

  public String getUser() {
    return user;
  }

  public String getPassword() {
    return password;
  }

}
