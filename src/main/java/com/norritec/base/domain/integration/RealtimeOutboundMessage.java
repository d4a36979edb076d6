/*
 * Defines the business component for sending outbound messages in real time. It carries the
 * message to send as properties: the outbound message, an XML data area, the message type, the
 * external system id, the message text, and persist and trap-exception flags. Two create methods
 * return a String. Callers get an implementation through the nested Factory.
 */
package com.norritec.base.domain.integration;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;

/**
 * This business component is used to send outbound messages in real time.
 * 
 */

public abstract interface RealtimeOutboundMessage extends BusinessComponent {

  public abstract String getServerMessage();

  public abstract void setOutboundMessage(OutboundMessage pOutboundMessage);

  public abstract OutboundMessage getOutboundMessage();

  public abstract void setBoXmlDataArea(Document pBoXmlDataArea);

  public abstract Document getBoXmlDataArea();

  /**
   * Maps each header name to its list of values; this interface offers only a getter for it.
   */
  public abstract Map<String, List<String>> getDynamicHttpHeaders();

  public abstract boolean isTrapException();

  public abstract void setTrapException(boolean pTrapException);

  public abstract boolean isPersist();

  public abstract void setPersist(boolean pPersist);

  public abstract String getExternalSystemId();

  public abstract void setExternalSystemId(String pExternalSystemId);

  public abstract String getMessage();

  public abstract void setMessage(String pMessage);

  public abstract String getOutboundMessageType();

  public abstract void setOutboundMessageType(String pOutboundMessageType);

  @Deprecated
  public abstract Map<String, String> getExtraParameters();

  /**
   * The four arguments match the type, external system id, message and persist properties, which
   * also have setters here.
   */
  public abstract String create(String pOutboundMessageType, String pExternalSystemId, String pMessage,
      boolean pPersistData) throws ApplicationError;

  public abstract String create() throws ApplicationError;

  public static class Factory {
    public static RealtimeOutboundMessage newInstance() {
      // Asks the current session from SessionHolder for the component registered for this
      // interface, so a session must be available when this is called.
      return SessionHolder.getSession().getBusinessComponent(RealtimeOutboundMessage.class);
    }
  }
}
