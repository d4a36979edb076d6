/*
 * Builds the outbound-message error and validation messages. Each public static method gets the
 * shared instance and asks the inherited message lookup for one fixed message number. The first
 * four methods return a ServerMessageTemplate from getDeclarativeMessage with an empty
 * ServerMessageParameter array. The rest return a ServerMessage from getMessage with a
 * MessageParameters object, which is empty or holds one value. The sender methods add that value
 * as an entity id, and the owner methods add it as a raw string.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.xai.XaiMessages;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.shared.common.ServerMessage;

/**
 * 
 * Used to get the Message Instance
 * 
 */
public class MessageRepository extends XaiMessages {

  /**
   * The shared instance used by every factory method below; it stays null until
   * getMessageRepositoryInstance is first called.
   */
  private static MessageRepository instance;

  /**
   * This method will return the Instance of MessageRepository
   * 
   * @return the shared MessageRepository instance
   */
  static MessageRepository getMessageRepositoryInstance() {
    // The instance is created on the first call, and every later call returns that same object.
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * Takes no parameters, so the template carries no substitution values; the next three methods
   * follow the same pattern with their own numbers.
   */
  public static ServerMessageTemplate extractProcessRequired() {
    MessageRepository repo = getMessageRepositoryInstance();
    ServerMessageParameter[] params = new ServerMessageParameter[] {};
    return repo.getDeclarativeMessage(11301, params);
  }

  public static ServerMessageTemplate batchNumberRequired() {
    MessageRepository repo = getMessageRepositoryInstance();
    ServerMessageParameter[] params = new ServerMessageParameter[] {};
    return repo.getDeclarativeMessage(11302, params);
  }

  public static ServerMessageTemplate downloadStatusRequired() {
    MessageRepository repo = getMessageRepositoryInstance();
    ServerMessageParameter[] params = new ServerMessageParameter[] {};
    return repo.getDeclarativeMessage(11303, params);
  }

  public static ServerMessageTemplate extractFlagRequired() {
    MessageRepository repo = getMessageRepositoryInstance();
    ServerMessageParameter[] params = new ServerMessageParameter[] {};
    return repo.getDeclarativeMessage(11304, params);
  }

  /**
   * From here on the methods return a finished ServerMessage built by getMessage rather than a
   * declarative template.
   */
  public static ServerMessage moveToCancelNotAllowed() {
    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    return repo.getMessage(11305, params);
  }

  /**
   * OutboundMessageMaintenance.getXSLDirectory raises this error when the configured XSL directory
   * is empty.
   */
  public static ServerMessage missingXSLFolder() {
    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    return repo.getMessage(11306, params);
  }

  public static ServerMessage xaiSenderRequired() {
    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    return repo.getMessage(11307, params);
  }

  public static ServerMessage batchControlRequired() {
    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    return repo.getMessage(11308, params);
  }

  public static ServerMessage realTimeProcessingMethodRequiredForRealTimeXaiSender(
    XaiSender_Id xaiSenderId) {

    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    // The sender id is passed as an entity id value, not as plain text, so the message gets the
    // identifier in its typed form.
    params.addEntityIdValues(xaiSenderId);
    return repo.getMessage(11309, params);

  }

  public static ServerMessage senderDefinedNameSpaceUriValueRequired(XaiSender_Id xaiSenderId) {

    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    // Same parameter handling as the real-time sender message, with a different message number.
    params.addEntityIdValues(xaiSenderId);
    return repo.getMessage(11504, params);

  }

  public static ServerMessage outboundMessageTypeOwnerShouldMatchSystemOwner(
    String outboundMessageType) {

    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    // The type code is added as a raw string because the caller has only the code, not an id
    // object.
    params.addRawString(outboundMessageType);
    return repo.getMessage(11333, params);

  }

  public static ServerMessage outboundMessageProfileOwnerShouldMatchSystemOwner(
    String outboundMessageProfile) {

    MessageRepository repo = getMessageRepositoryInstance();
    MessageParameters params = new MessageParameters();
    // Same as the type-owner message, but for a profile code under its own message number.
    params.addRawString(outboundMessageProfile);
    return repo.getMessage(11335, params);

  }

}
