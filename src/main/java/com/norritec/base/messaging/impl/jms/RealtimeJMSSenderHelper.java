/*
 * Sends realtime JMS messages through transacted JMS sessions. It keeps one connection, session
 * and producer per sender name and reuses them across sends until they are closed. send prepares
 * the resources for each message's descriptor, marks that sender dirty and hands the message to
 * sendWith; commit and rollback then act only on dirty senders. After a commit, an online session
 * closes everything while a batch session keeps its resources open; a rollback always closes them.
 * close empties every map and the properties cache, so the next send builds fresh resources.
 */
package com.norritec.base.messaging.impl.jms;

import com.norritec.base.messaging.impl.SenderHelper;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.Context;

public class RealtimeJMSSenderHelper extends AbstractRealtimeJMSSenderHelper {

  private static final Logger logger = LoggerFactory.getLogger(RealtimeJMSSenderHelper.class);

  /**
   * Naming context shared by every method and overwritten before each use; the private send relies
   * on the value ensureCorrectJMSResources just set for the same descriptor.
   */
  Context context;

  /**
   * These three maps are keyed by sender name and are filled together when resources are created.
   */
  private Map<String, Connection> connections = new HashMap(3);
  private Map<String, MessageProducer> producers = new HashMap(3);
  private Map<String, javax.jms.Session> sessions = new HashMap(3);

  /**
   * Senders that took part in a send since the last close; every value stored is TRUE, and only
   * close clears the map.
   */
  private Map<String, Boolean> isDirty = new HashMap(3);

  // ===========================================================================================
  public void send(List<RealtimeJMSMessage> messages) {

    int cnt = 0; // counts only messages successfully handed to the session
    // The list is cleared in finally, so it is emptied even when a send fails and the exception
    // propagates; in that case the count below is never logged.
    try {
      for (RealtimeJMSMessage message : messages) {
        // Resources must exist before the private send looks them up by sender name.
        ensureCorrectJMSResources(message.getDescriptor());
        send(message);
        cnt++;
      }
    } finally {
      messages.clear();
    }
    logger.debug(cnt + "  message(s) sent");
  }

  // ===========================================================================================
  public void close() {
    logger.debug("Closing All JMS objects "
        + (isOnlineConnection() ? "(Online Session)" : "(Batch Session)"));

    // Producers close before the sessions that made them, and sessions before the connections that
    // own them.
    closeProducers();
    closeSessions();
    closeConnections();

    // With the flags cleared, a later commit or rollback skips senders whose sessions are gone.
    clearDirty();

    super.clearPropertiesCache();
  }

  // ===========================================================================================
  public void commit() {
    try {
      logger.debug("Issuing JMS commit - number of Dirty Senders : " + isDirty.size());

      // Senders never sent to have no entry and are skipped; in batch mode the flags stay set
      // after the commit, so a later commit includes these senders again.
      for (String senderName : isDirty.keySet()) {
        commitSender(senderName);
      }
    }

    finally {
      // We are committing session/transaction
      // If this is online transaction
      // close all resources right away
      if (isOnlineConnection()) {
        logger.debug("Online Session, Closing all Resources directly after jms commits");
        // Note we may not have JMS connections/session/producers open
        // at all, but we close anyway to be safe
        close();
      } else {
        // batch: keep all the resources open for reuse until the Thread is finished all together.
        logger.debug("In batch not closing JMS Resources until end of thread");
      }
      super.clearPropertiesCache();
    }
  }

  private boolean isOnlineConnection() {
    com.norritec.base.support.context.Session session = SessionHolder.getSession();
    // With no current session the work counts as batch, so resources stay open after a commit.
    if (session == null) {
      return false;
    }
    return session.isOnlineConnection();
  }

  // ===========================================================================================
  public void rollback() {
    try {
      logger.debug("Issuing JMS rollback - number of Dirty Senders : " + isDirty.size());

      for (String senderName : isDirty.keySet()) {
        rollbackSender(senderName);
      }
    } finally {
      // Regardless of the outcome, I will close all the resources.
      logger.debug("Closing all Resources directly after jms rollbacks");
      // Runs whether or not a rollback throws, so failed work never leaves sessions open for
      // reuse.
      close();
      super.clearPropertiesCache();
    }
  };

  // ===========================================================================================
  private void commitSender(String senderName) {
    // The naming context is looked up by sender name for each commit and closed in finally, even
    // if the commit throws.
    if (isDirty.get(senderName)) {
      try {
        context = getInitialContext(senderName);
        javax.jms.Session session = sessions.get(senderName);
        commitSenderSession(senderName, session);
      } finally {
        closeContext(context, senderName);
      }
    }
  }

  // ===========================================================================================
  private void rollbackSender(String senderName) {
    // Uses the same context handling as commitSender, closing the context even when the rollback
    // throws.
    if (isDirty.get(senderName)) {
      try {
        context = getInitialContext(senderName);
        javax.jms.Session session = sessions.get(senderName);
        rollbackSenderSession(senderName, session);
      } finally {
        closeContext(context, senderName);
      }
    }
  }

  // ===========================================================================================
  private void clearDirty() {
    logger.debug("Clear dirty");
    isDirty.clear();
  }

  // ===========================================================================================
  private void send(RealtimeJMSMessage message) {

    String senderName = message.getSenderName();
    // Uses the session and producer cached for this sender and the context last set for its
    // descriptor.
    sendWith(message, sessions.get(senderName), producers.get(senderName), context);
  }

  // ===========================================================================================
  private void ensureCorrectJMSResources(RealtimeJMSSenderDescriptor descriptor) {
    String senderName = descriptor.getSenderName();
    javax.jms.Session session = sessions.get(senderName);
    MessageProducer producer = producers.get(senderName);

    // The context is fetched even when cached resources are reused, because the private send needs
    // it.
    context = getInitialContext(descriptor);

    // Session and producer are stored together, so if either is missing both are rebuilt along
    // with a new connection, and the map entries are overwritten.
    if (null == session || null == producer) {
      try {
        logger.debug("Getting JMS Session (resources) for , senderName='" + senderName + "'");
        Connection connection = getConnection(context, descriptor);
        Destination destination = getDestination(context, descriptor.getDestinationName());

        // A transacted session holds the messages sent on it until commitSender or rollbackSender
        // acts on it.
        session = connection.createSession(true, javax.jms.Session.SESSION_TRANSACTED);
        producer = session.createProducer(destination);

        connections.put(senderName, connection);
        producers.put(senderName, producer);
        sessions.put(senderName, session);

      } catch (Exception e) {
        logger.error("Error creating JMS session, senderName='" + senderName + "'");

        // Any failure in lookup or creation is rethrown as LoggedException before the sender is
        // marked dirty.
        throw new LoggedException(
            "Error creating JMS session: " + SenderHelper.getMessage(e, ""), e);
      }
    } else {
      verboseLogging("Reusing Session    For Sender : " + senderName + " Session    Class : "
          + session);
      verboseLogging("Reusing Producer   For Sender : " + senderName + " Producer   Class : "
          + producer);
    }

    // mark the sender as having work to commit or roll back
    isDirty.put(senderName, Boolean.TRUE);
  }

  // ===========================================================================================
  private void closeProducers() {
    Iterator<String> it = producers.keySet().iterator();
    logger.debug("Closing " + producers.size() + " Producer(s)");
    while (it.hasNext()) {
      String senderName = it.next();
      MessageProducer producer = producers.get(senderName);
      context = getInitialContext(senderName);
      try {
        closeProducer(producer, senderName);
      } finally {
        closeContext(context, senderName);
      }

      producer = null;

      // Removing through the iterator empties the map entry by entry without a
      // ConcurrentModificationException.
      it.remove();
    }
    // should be an empty collection here.
  }

  // ===========================================================================================
  private void closeSessions() {
    logger.debug("Closing " + sessions.size() + " Session(s)");
    Iterator<String> it = sessions.keySet().iterator();
    while (it.hasNext()) {
      String senderName = it.next();
      Session session = sessions.get(senderName);
      // Each session close gets its own naming context, which is closed even if closing the
      // session throws.
      context = getInitialContext(senderName);
      try {
        closeSession(session, senderName);
      } finally {
        closeContext(context, senderName);
      }

      session = null;
      it.remove();
    }
  }

  // ===========================================================================================
  private void closeConnections() {
    logger.debug("Closing " + connections.size() + " Connection(s)");
    Iterator<String> it = connections.keySet().iterator();
    while (it.hasNext()) {
      String senderName = it.next();
      Connection connection = connections.get(senderName);

      // Connections are closed without looking up a naming context, unlike producers and sessions.
      closeConnection(connection, senderName);
      connection = null;
      it.remove();

    }
  }
}
