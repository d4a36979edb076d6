/*
 * Declares the message log's accessors so that MessageLog_Impl can build a server message from
 * them. toServerMessage iterates getParameters, reads the message key for category and number, and
 * copies program name, calling sequence, table and field onto the result. Each accessor works only
 * once MessageLog_Per overrides it with its stored values.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Abstract base for the message log entity. Every accessor throws UnsupportedOperationException
 * until persistence code overrides it, so a subclass without that code fails at runtime.
 */
public abstract class MessageLog_Gen extends AbstractBusinessEntity<MessageLog> {
  /**
   * The cast succeeds only when the runtime class implements MessageLog.
   */
  protected MessageLog thisEntity() {
    return (MessageLog)this;
  }

  public MessageLog_Id getId () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Message */
  public Message getMessage () {

    // toServerMessage takes the message category id and number from this entity's key.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Message Severity */
  public MessageSeverityLookup getMessageSeverity () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Program Name */
  public String getProgramName () {

    // toServerMessage passes this value to createMessage; the next three become the call sequence,
    // table name and field name of the result.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Calling Program Sequence */
  public String getCallingProgramSequence () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Table */
  public String getTable () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Field */
  public String getField () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  public void setDTO(MessageLog_DTO lowestDto) {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  public MessageLog_DTO getDTO() {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /**
   * Besides toServerMessage, MessageLogParameter_Per.getOwningLists returns this list as the owner
   * of each parameter.
   */
  public MessageLogParameters getParameters() {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /**
   * MessageLog_Per overrides this generic form and hands the DTO to setDTOEtc.
   */
  public void setDTO(DataTransferObject<MessageLog> dto) {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

}
