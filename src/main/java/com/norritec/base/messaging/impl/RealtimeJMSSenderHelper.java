/*
 * Sends real-time messages over JMS inside a transaction, keeping one connection, transacted
 * session and producer per sender name for reuse across sends. send(List) opens or reuses the
 * JNDI-resolved connection, destination, session and producer for each message's descriptor, marks
 * that sender dirty, and lets the message write itself through that session and producer. Nothing
 * is delivered until commit(), which flushes the framework session and commits each dirty sender's
 * session, or until rollback(), which discards that work. close() then tears down producers,
 * sessions and connections. sendPing builds its own short-lived objects to probe a destination and
 * leaves the cached ones alone.
 */
package com.norritec.base.messaging.impl;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Helper class for send JMS messages. This class provides methods to obtain the necessary JMS artifacts and constructs from a
 * {@link com.norritec.base.domain.xai.xaiSender.XaiSender XAI Sender} and manages resources created to send a message.
 */
public class RealtimeJMSSenderHelper {

	// Instance Variables
	private static final Logger logger = LoggerFactory.getLogger(RealtimeJMSSenderHelper.class);
	/**
	 * Body of the probe message that sendPing writes, as bytes or as text depending on the
	 * descriptor.
	 */
	private static final String PING_MESSAGE = "PING";
	/**
	 * These four maps are keyed by sender name and stay null until the first store creates them,
	 * so every reader checks for null first.
	 */
	private Map<String, Connection> connections;
	private Map<String, MessageProducer> producers;
	private Map<String, Session> sessions;
	/**
	 * Holds TRUE for each sender whose session received work since the last commit, rollback or
	 * close; a sender absent from the map has nothing pending.
	 */
	private Map<String, Boolean> isDirty;

	// Methods

	/** Send a real time message. */
	private void send(RealtimeJMSMessage message) {
		logger.debug("Sending message " + message);
		String senderName = message.getSenderName();
		// Expects getSession to have already stored a session and producer under this sender name.
		message.send((Session) sessions.get(senderName), (MessageProducer) producers.get(senderName));
	}

	/** Send all the specified messages. */
	public void send(List<RealtimeJMSMessage> messages) {
		// Counts only messages sent without error; the debug line below is skipped if any send
		// throws.
		int cnt = 0;
		if (messages != null) {
			try {
				for (RealtimeJMSMessage message : messages) {
					// Opens or reuses this sender's session and producer and marks the sender
					// dirty before the message is written.
					this.getSession(message.getDescriptor());
					this.send(message);
					cnt++;
				}
			} finally {
				// The caller's list is emptied even when a send fails partway, so messages not yet
				// sent are dropped from it as well.
				messages.clear();
			}
			logger.debug(cnt + "  message(s) sent");
		}
	}

	/** Stores a connection for sender name. */
	private void setConnection(String senderName, Connection connection) {
		if (connections == null) {
			connections = new HashMap<String, Connection>(3);
		}
		connections.put(senderName, connection);
	}

	/** Stores a producer for sender name. */
	private void setProducer(String senderName, MessageProducer producer) {
		if (producers == null) {
			producers = new HashMap<String, MessageProducer>(3);
		}
		producers.put(senderName, producer);
	}

	/** Stores a session for sender name. */
	private void setSession(String senderName, Session value) {
		if (sessions == null) {
			sessions = new HashMap<String, Session>(3);
		}
		sessions.put(senderName, value);
	}

	/** Get or create a session based on the name properties. */
	private void getSession(RealtimeJMSSenderDescriptor descriptor) {
		String senderName = descriptor.getSenderName();
		// A cached pair is reused only when both the session and the producer exist for the name.
		// If either is missing, a new connection, session and producer are built and overwrite the
		// map entries.
		Session session = sessions == null ? null : (Session) sessions.get(senderName);
		MessageProducer producer = producers == null ? null : (MessageProducer) producers.get(senderName);
		if ((session == null) || (producer == null)) {
			// The naming context is needed only for the factory and destination lookups, so the
			// finally block closes it whether or not they succeed, and close failures are ignored.
			Context context = this.getInitialContext(descriptor);
			Connection connection;
			Destination destination;
			try {
				connection = this.getConnection(context, descriptor);
				destination = this.getDestination(context, descriptor.getDestinationName());
			} finally {
				try {
					context.close();
				} catch (NamingException e) {
					// Do nothing
				}
			}
			try {
				// In a transacted session the provider holds sends until commit() or rollback()
				// runs on it. The acknowledge-mode argument is ignored for transacted sessions.
				session = connection.createSession(Boolean.TRUE.booleanValue(), Session.SESSION_TRANSACTED);
				producer = session.createProducer(destination);
			} catch (JMSException e) {
				// Lookup failures already surface as LoggedException from the helper methods,
				// while JMS failures here are wrapped using the root cause's message.
				throw new LoggedException(this.getMessage(e, "Error creating JMS session/producer:"), e);
			}
			this.setConnection(senderName, connection);
			this.setProducer(senderName, producer);
			this.setSession(senderName, session);
		}
		// The sender is marked dirty on every call, including reuse of a cached session, so that
		// commit and rollback reach it.
		this.setDirty(senderName);
	}

	/** Test to see if the server is up. */
	public void sendPing(RealtimeJMSSenderDescriptor senderDescriptor) {
		// Only locals are used, so a ping never touches the cached per-sender objects or the dirty
		// flags.
		Context context = null;
		Connection connection = null;
		Destination destination = null;
		Session session = null;
		MessageProducer producer = null;
		Message msg = null;
		try {
			context = this.getInitialContext(senderDescriptor);
			connection = this.getConnection(context, senderDescriptor);
			destination = this.getDestination(context, senderDescriptor.getDestinationName());
			session = connection.createSession(Boolean.TRUE.booleanValue(), Session.SESSION_TRANSACTED);
			producer = session.createProducer(destination);

			if (senderDescriptor.isBytesMessage()) {
				msg = session.createBytesMessage();
				((BytesMessage) msg).writeUTF(PING_MESSAGE);
			} else {
				msg = session.createTextMessage();
				((TextMessage) msg).setText(PING_MESSAGE);
			}
			producer.send(msg);
			// Rolling back the transacted session discards the ping, so it is never delivered.
			// Success only shows that the lookups, connection, session creation and send all
			// worked.
			session.rollback();
		} catch (Exception e) {
			// Any failure, including a LoggedException from a lookup, is wrapped again. getMessage
			// takes the root cause's message, so this prefix appears only when that message is
			// null.
			throw new LoggedException(this.getMessage(e, "Error openning JMS connection:"), e);
		} finally {
			// Children are closed before their parents. The first close error is swallowed and
			// skips the closes after it in this block.
			try {
				if (producer != null) {
					producer.close();
				}
				if (session != null) {
					session.close();
				}
				if (connection != null) {
					connection.close();
				}
				if (context != null) {
					context.close();
				}
			} catch (Exception e) {
			} finally {
				context = null;
				connection = null;
				destination = null;
				session = null;
				producer = null;
			}
		}
	}

	/** Gets the current transaction's dirty state. */
	private Boolean isDirty() {
		// Returns TRUE as soon as one entry is TRUE; a null or empty map means there is nothing to
		// commit or roll back.
		if ((isDirty != null) && (!isDirty.isEmpty())) {
			for (Iterator it = isDirty.keySet().iterator(); it.hasNext();) {
				if (((Boolean) isDirty.get(it.next())).booleanValue()) {
					return Boolean.TRUE;
				}
			}
		}
		return Boolean.FALSE;
	}

	/** Sets the current transaction's dirty state. */
	private void setDirty(String senderName) {
		if (isDirty == null) {
			isDirty = new HashMap<String, Boolean>(3);
		}
		isDirty.put(senderName, Boolean.TRUE);
	}

	/** Commit the current transaction. */
	public void commit() {
		// When no sender is dirty, all work is skipped, including the flush.
		if (this.isDirty().booleanValue()) {
			logger.debug("Issuing JMS commit");
			((FrameworkSession) SessionHolder.getSession()).flush("before JMS commit");
			for (Iterator it = isDirty.keySet().iterator(); it.hasNext();) {
				String senderName = (String) it.next();
				if (((Boolean) isDirty.get(senderName)).booleanValue()) {
					Session session = sessions == null ? null : (Session) sessions.get(senderName);
					if (session != null) {
						try {
							// Sessions commit one at a time. If one throws, later sessions stay
							// uncommitted and clearDirty is skipped, which leaves the flags set
							// for a following rollback.
							session.commit();
						} catch (JMSException e) {
							throw new LoggedException(this.getMessage(e, "Error commiting JMS message:"), e);
						}
					}
				}
			}
			this.clearDirty();
		}
	}

	/** Rollback the current transaction. */
	public void rollback() {
		if (this.isDirty().booleanValue()) {
			logger.debug("Issuing JMS rollback");
			for (Iterator it = isDirty.keySet().iterator(); it.hasNext();) {
				String senderName = (String) it.next();
				if (((Boolean) isDirty.get(senderName)).booleanValue()) {
					Session session = sessions == null ? null : (Session) sessions.get(senderName);
					try {
						if (session != null) {
							// A failed rollback is logged and the loop moves on to the next
							// sender.
							session.rollback();
						}
					} catch (JMSException e) {
						logger.error("Rollback failed senderName='"
								+ senderName.trim() + "'");
					} finally {
						// The sender is removed whether or not its rollback succeeded, so it is
						// not retried. Removing through the iterator keeps the loop valid.
						it.remove();
					}
				}
			}
		}
	}

	/** Close all data sources. */
	public void close() {
		logger.debug("Closing JMS objects");
		// Producers close first, then sessions, then connections, so each object closes before the
		// one that created it; each step empties its map.
		closeProducers();
		closeSessions();
		closeConnections();
		this.clearDirty();
	}

	/** Clear the dirty state of all senders. */
	private void clearDirty() {
		if (isDirty != null) {
			isDirty.clear();
		}
	}

	/** Close all producers. */
	private void closeProducers() {
		if ((producers != null) && (!producers.isEmpty())) {
			for (Iterator it = producers.keySet().iterator(); it.hasNext();) {
				String senderName = (String) it.next();
				MessageProducer producer = (MessageProducer) producers.get(senderName);
				try {
					if (producer != null)
						producer.close();
				} catch (JMSException e) {
					// Do nothing
				} finally {
					producer = null;
					// Entries are removed through the iterator even when close fails, so the map
					// ends empty and getSession rebuilds from scratch.
					it.remove();
				}
			}
		}
	}

	/** Close all sessions. */
	private void closeSessions() {
		if ((sessions != null) && (!sessions.isEmpty())) {
			for (Iterator it = sessions.keySet().iterator(); it.hasNext();) {
				String senderName = (String) it.next();
				Session session = (Session) sessions.get(senderName);
				try {
					if (session != null)
						session.close();
				} catch (JMSException e) {
					// Do nothing
				} finally {
					session = null;
					it.remove();
				}
			}
		}
	}

	/** Close all connections. */
	private void closeConnections() {
		if ((connections != null) && (!connections.isEmpty())) {
			for (Iterator it = connections.keySet().iterator(); it.hasNext();) {
				String senderName = (String) it.next();
				Connection connection = (Connection) connections.get(senderName);
				try {
					if (connection != null)
						connection.close();
				} catch (JMSException e) {
					// Do nothing
				} finally {
					connection = null;
					it.remove();
				}
			}
		}
	}

	/** Get ConnectionFactory for connection name. */
	private ConnectionFactory getConnectionFactory(Context context, String name) throws LoggedException {
		try {
			return (ConnectionFactory) context.lookup(name);
		} catch (NamingException e) {
			throw new LoggedException(this.getMessage(e, "Could not lookup connection factory '" + name + "':"), e);
		}
	}

	/** Get JMS connection for descriptor. */
	private Connection getConnection(Context context, RealtimeJMSSenderDescriptor descriptor) throws LoggedException {
		logger.debug("Get Connection called for  " + descriptor.getSenderName());
		try {
			// Credentials are passed only when both user and password are non-blank; otherwise the
			// factory's no-argument createConnection is used. The stored password goes through
			// Cryptography.decryptIfNeeded first.
			if (StringUtilities.notEmptyOrBlank(descriptor.getUser())
					&& StringUtilities.notEmptyOrBlank(descriptor.getPassword())) {

				return this.getConnectionFactory(context, descriptor.getConnectionFactoryName()).createConnection(
						descriptor.getUser(), Cryptography.decryptIfNeeded(descriptor.getPassword()));
			}

			return this.getConnectionFactory(context, descriptor.getConnectionFactoryName()).createConnection();
		} catch (JMSException e) {
			throw new LoggedException(this.getMessage(e, "Could no create connection:"), e);
		}
	}

	/** Get JMS destination for name. */
	private Destination getDestination(Context context, String name) throws LoggedException {
		try {
			return (Destination) context.lookup(name);
		} catch (NamingException e) {
			throw new LoggedException(this.getMessage(e, "Could not lookup destination '" + name + "':"), e);
		}
	}

	/** Get context properties from descriptor. */
	private Properties getProperties(RealtimeJMSSenderDescriptor descriptor) {
		Properties properties = new Properties();
		properties.put("java.naming.factory.initial", descriptor.getInitialContextFactory());
		properties.put("java.naming.provider.url", descriptor.getProviderURL());

		// The same user and password, under the same both-non-blank rule, also authenticate the
		// JNDI context.
		if (StringUtilities.notEmptyOrBlank(descriptor.getUser())
				&& StringUtilities.notEmptyOrBlank(descriptor.getPassword())) {
			properties.put("java.naming.security.principal", descriptor.getUser());
			properties.put("java.naming.security.credentials", Cryptography.decryptIfNeeded(descriptor.getPassword()));
		}

		return properties;
	}

	/** Get initial context for descriptor. */
	private Context getInitialContext(RealtimeJMSSenderDescriptor descriptor) throws LoggedException {
		Properties properties = this.getProperties(descriptor);
		try {
			return new InitialContext(properties);
		} catch (NamingException e) {
			throw new LoggedException(this.getMessage(e, "Could not open InitialContext:"), e);
		}
	}

	/** Close all data sources. */
	protected void finalize() {
		// Releases any cached JMS objects if the helper is garbage-collected before close() was
		// called.
		this.close();
	}

	/** Get the more specific message. */
	static String getMessage(Throwable throwable, String message) {
		throwable = RealtimeJMSSenderHelper.getCause(throwable);
		// For example, a LoggedException whose root cause is a NamingException with message "not
		// bound" yields "not bound". A root cause with a null message yields the prefix followed
		// by the cause's toString().
		return throwable.getMessage() == null ? message + throwable : throwable.getMessage();
	}

	/** Get the root cause of the Throwable. */
	private static Throwable getCause(Throwable throwable) {
		if (null == throwable)
			return null;
		// Recurses down the cause chain and returns the deepest non-null throwable; it returns
		// null only when given null.
		Throwable cause = RealtimeJMSSenderHelper.getCause(throwable.getCause());
		if (null == cause)
			cause = throwable;
		return cause;
	}
}
