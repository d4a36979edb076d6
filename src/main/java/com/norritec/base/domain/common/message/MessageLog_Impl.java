package com.norritec.base.domain.common.message;

import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A logged message: its text is rebuilt from the message and the logged parameters.
 */
public class MessageLog_Impl extends MessageLog_Gen {

  /**
   * The parameters are taken in the order of their sequence; a position with no logged parameter
   * (a blank value is not logged) stays empty, so the ones after it keep their places.
   */
  public ServerMessage toServerMessage() {
    List<MessageLogParameter> logged = new ArrayList<MessageLogParameter>();
    for (MessageLogParameter each : getParameters()) {
      logged.add(each);
    }
    logged.sort(Comparator.comparing(each -> each.getId().getMessageParameterSequence()));
    MessageParameters parameters = new MessageParameters();
    BigInteger position = BigInteger.ONE;
    for (MessageLogParameter each : logged) {
      for (; position.compareTo(each.getId().getMessageParameterSequence()) < 0; position = position.add(BigInteger.ONE)) {
        parameters.addMissingParameter();
      }
      parameters.addRawParameter(each.getObjectValue(), each.getMessageParameterType());
      position = position.add(BigInteger.ONE);
    }
    Message_Id messageId = getMessage().getId();
    ServerMessage message = ServerMessageFactory.Factory.newInstance().createMessage(messageId.getMessageCategoryId(),
        messageId.getMessageNumber().intValue(), parameters, getProgramName());
    message.setCallSequence(getCallingProgramSequence());
    message.setTableName(getTable());
    message.setFieldName(getField());
    return message;
  }
}
