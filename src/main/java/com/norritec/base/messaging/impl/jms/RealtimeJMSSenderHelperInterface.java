package com.norritec.base.messaging.impl.jms;

import java.util.List;

/**
 * Sends realtime JMS messages in transacted sessions; commit or rollback ends the transaction, and
 * close releases every resource.
 */
public interface RealtimeJMSSenderHelperInterface {

  /**
   * Sends the passed in messages in a session transaction. Note: message list will be cleared out
   * so must pass in a pre-instantiated list.
   * 
   * @param messages list of messages to send. List will be cleared at the end of the processing
   */
  public void send(List<RealtimeJMSMessage> messages);

  /**
   * Issues a JMS commit for every active session
   */
  public void commit();

  /**
   * Issues a rollback on every active session
   */
  public void rollback();

  /** Closes all open jms resources. */
  public void close();
}
