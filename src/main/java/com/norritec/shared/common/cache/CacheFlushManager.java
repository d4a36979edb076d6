package com.norritec.shared.common.cache;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Passes cache flush requests to every running server. Each server starts a listener with the
 * {@link FlushMessageExecutor} that flushes its caches; a flush requested anywhere then reaches all
 * of them.
 * <p>
 * Between servers the requests travel on a JMS topic, whose connection factory and topic are
 * looked up in JNDI under the names given by the settings {@value #CONNECTION_FACTORY_PROPERTY}
 * and {@value #TOPIC_PROPERTY}. When the setting {@value #JMS_DISABLED_PROPERTY} is true, or the
 * names are not set, a request reaches only the listener of this process.
 */
public final class CacheFlushManager {

	static final String JMS_DISABLED_PROPERTY = "com.oracle.ouaf.flush.jms.disabled";
	static final String CONNECTION_FACTORY_PROPERTY = "com.oracle.ouaf.flush.jms.connectionFactory";
	static final String TOPIC_PROPERTY = "com.oracle.ouaf.flush.jms.topic";

	private static final Logger logger = LoggerFactory.getLogger(CacheFlushManager.class);

	private static final Object lock = new Object();

	private static FlushMessageExecutor executor;
	private static Connection listenerConnection;

	private CacheFlushManager() {
	}

	/**
	 * Starts delivering flush requests to the executor, in place of any executor started before.
	 * @param flushMessageExecutor flushes this server's caches
	 */
	public static void startListener(FlushMessageExecutor flushMessageExecutor) {
		synchronized (lock) {
			stopListener();
			executor = flushMessageExecutor;
			if (isJmsEnabled()) {
				try {
					listenerConnection = subscribe(flushMessageExecutor);
				} catch (NamingException | JMSException e) {
					logger.error("Unable to listen for cache flush requests on the topic "
							+ ApplicationProperties.getNullableProperty(TOPIC_PROPERTY)
							+ "; only flushes requested in this process will be handled", e);
				}
			}
			logger.info("Cache flush listener started with " + flushMessageExecutor.getClass().getName());
		}
	}

	/**
	 * Stops delivering flush requests to this process.
	 */
	public static void stopListener() {
		synchronized (lock) {
			if (listenerConnection != null) {
				try {
					listenerConnection.close();
				} catch (JMSException e) {
					logger.warn("Error closing the cache flush listener's connection", e);
				}
				listenerConnection = null;
			}
			if (executor != null) {
				logger.info("Cache flush listener stopped");
			}
			executor = null;
		}
	}

	/**
	 * Asks every running server to flush all its caches.
	 * @return true if the request was sent, or handed to this process's listener; false if it
	 *         reached no one, so that the caller has to flush its caches itself
	 */
	public static boolean requestFlush() {
		FlushMessage message = new FlushMessage();
		if (isJmsEnabled()) {
			try {
				publish(message);
				logger.info("Cache flush requested: " + message);
				return true;
			} catch (NamingException | JMSException e) {
				logger.error("Unable to send the cache flush request " + message, e);
			}
		}
		FlushMessageExecutor local;
		synchronized (lock) {
			local = executor;
		}
		if (local == null) {
			logger.info("No cache flush listener in this process; the flush request " + message + " is not delivered");
			return false;
		}
		local.execute(message);
		return true;
	}

	private static boolean isJmsEnabled() {
		return !ApplicationProperties.getNullableBooleanProperty(JMS_DISABLED_PROPERTY)
				&& ApplicationProperties.getNullableProperty(CONNECTION_FACTORY_PROPERTY) != null
				&& ApplicationProperties.getNullableProperty(TOPIC_PROPERTY) != null;
	}

	private static Connection subscribe(FlushMessageExecutor flushMessageExecutor) throws NamingException, JMSException {
		InitialContext context = new InitialContext();
		ConnectionFactory factory = (ConnectionFactory) context.lookup(ApplicationProperties.getProperty(CONNECTION_FACTORY_PROPERTY));
		Topic topic = (Topic) context.lookup(ApplicationProperties.getProperty(TOPIC_PROPERTY));
		Connection connection = factory.createConnection();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageConsumer consumer = session.createConsumer(topic);
		consumer.setMessageListener(received -> deliver(flushMessageExecutor, received));
		connection.start();
		return connection;
	}

	private static void deliver(FlushMessageExecutor flushMessageExecutor, Message received) {
		try {
			if (received instanceof ObjectMessage && ((ObjectMessage) received).getObject() instanceof FlushMessage) {
				FlushMessage message = (FlushMessage) ((ObjectMessage) received).getObject();
				logger.info("Cache flush request received: " + message);
				flushMessageExecutor.execute(message);
			} else {
				logger.warn("Ignoring a message on the cache flush topic that is not a flush request: " + received);
			}
		} catch (JMSException | RuntimeException e) {
			logger.error("Error handling a cache flush request", e);
		}
	}

	private static void publish(FlushMessage message) throws NamingException, JMSException {
		InitialContext context = new InitialContext();
		ConnectionFactory factory = (ConnectionFactory) context.lookup(ApplicationProperties.getProperty(CONNECTION_FACTORY_PROPERTY));
		Topic topic = (Topic) context.lookup(ApplicationProperties.getProperty(TOPIC_PROPERTY));
		Connection connection = factory.createConnection();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageProducer producer = session.createProducer(topic);
			producer.send(session.createObjectMessage(message));
		} finally {
			connection.close();
		}
	}
}
