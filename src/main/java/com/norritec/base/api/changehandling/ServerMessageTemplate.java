package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.shared.common.ServerMessage;

/**
 * A message that a declarative rule gives when it is violated: a message number of a category and
 * the parameters to fill in, which are only known once a change violates the rule.
 */
public class ServerMessageTemplate {

  private final MessageCategory_Id category;

  private final int messageNumber;

  private final ServerMessageParameter[] parameters;

  /**
   * A message given as it is, whatever the change; null for a message built from the parameters.
   */
  private final ServerMessage fixedMessage;

  public ServerMessageTemplate(MessageCategory_Id category, int messageNumber, ServerMessageParameter[] parameters) {
    this.category = category;
    this.messageNumber = messageNumber;
    this.parameters = parameters == null ? new ServerMessageParameter[0] : parameters.clone();
    this.fixedMessage = null;
  }

  private ServerMessageTemplate(ServerMessage fixedMessage) {
    this.category = fixedMessage.getCategory() == null ? null : new MessageCategory_Id(fixedMessage.getCategory());
    this.messageNumber = fixedMessage.getNumber() == null ? 0 : fixedMessage.getNumber().intValue();
    this.parameters = new ServerMessageParameter[0];
    this.fixedMessage = fixedMessage;
  }

  /**
   * A template that gives the given, already complete message.
   */
  static ServerMessageTemplate of(ServerMessage message) {
    return new ServerMessageTemplate(message);
  }

  public MessageCategory_Id getCategory() {
    return category;
  }

  public int getMessageNumber() {
    return messageNumber;
  }

  public ServerMessageParameter[] getParameters() {
    return parameters.clone();
  }

  /**
   * Creates the message for a change in which the given property violated the rule.
   */
  public ServerMessage createMessage(ConditionChangeDetail detail, Property offendingProperty) {
    if (fixedMessage != null) {
      return fixedMessage;
    }
    MessageParameters messageParameters = new MessageParameters();
    for (ServerMessageParameter each : parameters) {
      each.addTo(messageParameters, detail, offendingProperty);
    }
    return ServerMessageFactory.Factory.newInstance().createMessage(category, messageNumber, messageParameters);
  }

  @Override
  public String toString() {
    return "message " + category + "/" + messageNumber;
  }
}
