/*
 * Shared base for JMS sender helpers: it supplies the lookup, connection, send, commit, rollback
 * and close steps that subclasses combine, and leaves send and close abstract. A typical path
 * builds JNDI properties from a RealtimeJMSSenderDescriptor, cached per sender name, and opens an
 * InitialContext with them. It then looks up the connection factory and destination, creates a
 * connection with or without credentials, and hands each message to sendWith. Lookup and create
 * failures are logged and rethrown as LoggedException, while the close helpers only log their
 * errors. The properties cache is instance state shared by getProperties and both
 * getInitialContext overloads.
 */
package com.norritec.base.messaging.impl.jms;

import com.norritec.base.messaging.impl.SenderHelper;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

public abstract class AbstractRealtimeJMSSenderHelper implements RealtimeJMSSenderHelperInterface {
	
	private static final Logger logger = LoggerFactory
		    .getLogger(AbstractRealtimeJMSSenderHelper.class);
	
	// A cache of Initial Context Properties for each sender.
	private Map<String, Properties> propertiesCache = new HashMap<String, Properties>(3);
	
	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.messaging.impl.jms.RealtimeJMSSenderHelperInterface#send(java.util.List)
	 */
	public abstract void send(List<RealtimeJMSMessage> messages);
	
	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.messaging.impl.jms.RealtimeJMSSenderHelperInterface#close()
	 */
	public abstract void close();
	
	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.messaging.impl.jms.RealtimeJMSSenderHelperInterface#commit()
	 */
	public void commit() {
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.messaging.impl.jms.RealtimeJMSSenderHelperInterface#rollback()
	 */
	public void rollback() {
	}
	
	/**
	 * @param message RealtimeJMSMessage to process
	 * @param session JMS Session
	 * @param producer MessageProducer
	 * @param context JNDI Context
	 * 
	 * sends a message using the given sender name, session, producer and context
	 */
	protected void sendWith(final RealtimeJMSMessage message,
			final Session session, final MessageProducer producer,
			final Context context) {
		final String senderName = message.getSenderName();
		// The action string pairs the start and completion entries in AggregatingLogger and names
		// the concrete helper class, e.g. class X and sender S give "X sending message to S".
		final String action = getClass().getName() + " sending message to " + senderName;

		verboseLogging("Attempt to send message \n" + message);
		
		// The returned start time is handed back to logCallCompletion on both the success and
		// failure paths, so the completion entry matches this start.
		long startTime = AggregatingLogger.logCallStart(null, action);
		try {
			message.send(session, producer);
			// The context is closed right after a successful send and again in the catch block on
			// failure, so it does not stay open after sendWith returns or throws.
			this.closeContext(context, senderName);
			AggregatingLogger.logCallCompletion(null, action, startTime);
		} catch (final Exception e) {
			AggregatingLogger.logCallCompletion(null, action, startTime, e);
			this.closeContext(context, senderName);
			// On failure the abstract close() is called so the subclass can release its resources
			// before the LoggedException propagates; the original exception is kept as the cause.
			this.close();
			throw new LoggedException("Error sending message:\n" + message
					+ "\nerror: " + SenderHelper.getMessage(e, ""), e);
		}
	}
	
	/**
	 * @param senderName sender name
	 * @param session JMS Session
	 * 
	 * commit the given session
	 */
	protected void commitSenderSession(final String senderName, final Session session) {
		
		// A null session means there is nothing to commit, so the call returns silently.
		if (session == null) {
			return;
		}
		
		final String action = getClass().getName() + " committing " + senderName;
		verboseLogging("Committing, senderName='" + senderName + "'");
		
		long startTime = AggregatingLogger.logCallStart(null, action);
		try { 
			// A failed commit is recorded with AggregatingLogger, logged as an error and rethrown
			// as LoggedException; unlike sendWith, nothing is closed here, so cleanup is left to
			// the caller.
			session.commit();
			AggregatingLogger.logCallCompletion(null, action, startTime);
		} catch (Exception e) {
			AggregatingLogger.logCallCompletion(null, action, startTime, e);
			logger.error("Error committing JMS session, " + "senderName='"
					+ senderName + "'");
			throw new LoggedException("Error committing JMS session, " + "senderName='"
					+ senderName + "'", e);
		}
	}

	/**
	 * @param senderName sender name
	 * @param session JMS session
	 * 
	 * rollback the given session
	 */
	protected void rollbackSenderSession(final String senderName, final Session session) {
		
		// A null session is ignored, as in commitSenderSession.
		if (session == null) {
			return;
		}
		
		final String action = getClass().getName() + " rolling back " + senderName;
		verboseLogging("Rolling back, senderName='" + senderName + "'");
		
		long startTime = AggregatingLogger.logCallStart(null, action);
		try {
			// Failure handling mirrors commitSenderSession: log, then rethrow as LoggedException
			// without closing anything.
			session.rollback();
			AggregatingLogger.logCallCompletion(null, action, startTime);
		} catch (Exception e) {
			AggregatingLogger.logCallCompletion(null, action, startTime, e);
			logger.error("Rollback of JMS session failed, "
					+ "senderName='" + senderName + "'");
			throw new LoggedException("Rollback of JMS session failed, "
					+ "senderName='" + senderName + "'", e);
		}
	}
	
	/**
	 * @param context JNDI Context
	 * @param descriptor RealtimeJMSSenderDescriptor
	 * 
	 * Gets a connection to the JMS server using the parameters
	 * from the given descriptor
	 */
	protected Connection getConnection(Context context, RealtimeJMSSenderDescriptor descriptor) throws LoggedException {

		verboseLogging("Get Connection called for "
				+ " '" + descriptor.getSenderName() + "' "
				+ "For : " + descriptor.getConnectionFactoryName() + " "
				+ "Using Context : " + context);

		try {

			ConnectionFactory connectionFactory = this.getConnectionFactory(context,
					descriptor.getConnectionFactoryName());

			// Credentials are used only when both user and password pass notEmptyOrBlank; a user
			// with a blank password falls through to the credential-less createConnection below.
			if (StringUtilities.notEmptyOrBlank(descriptor.getUser())
					&& StringUtilities.notEmptyOrBlank(descriptor.getPassword())) {
				// The stored password goes through Cryptography.decryptIfNeeded; only the user
				// name is written to the debug log.
				Connection theConnection = connectionFactory.createConnection(
						descriptor.getUser(),
						Cryptography.decryptIfNeeded(descriptor.getPassword()));

				verboseLogging("Created " + "Connection "
						+ "(With Credentials for User : " + descriptor.getUser()
						+ ") : " + theConnection);
				return theConnection;
			}

			Connection theConnection = connectionFactory.createConnection();
			verboseLogging("Created " + "Connection "
					+ "(With No Credentials)" + " : " + theConnection);
			return theConnection;

		} catch (Exception e) {
			// A failed factory lookup or connection creation is logged with the factory name and
			// rethrown as a new LoggedException carrying the original as its cause.
			logger.error("Could not create connection "
					+ "'" + descriptor.getConnectionFactoryName() + "'");
			throw new LoggedException("Could not create connection: "
					+ SenderHelper.getMessage(e, ""), e);
		}

	}

	/**
	 * @param context JNDI Context
	 * @param connectionFactoryName connection factory name
	 * 
	 * Gets a connection factory from the JNDI context
	 */
	protected ConnectionFactory getConnectionFactory(Context context, String connectionFactoryName) throws LoggedException {
		ConnectionFactory theConnectionFactory;

		try {
			verboseLogging("Get " + "connection factory "
					+ "'" + connectionFactoryName + "'");
			// The lookup result is cast directly, so a name bound to a non-factory object fails
			// with ClassCastException, which the catch reports as a lookup failure.
			theConnectionFactory = (ConnectionFactory) context
			.lookup(connectionFactoryName);

			verboseLogging("Created ConnectionFactory : " + theConnectionFactory);
			return theConnectionFactory;
		} catch (Exception e) {
			logger.error("Could not lookup connection factory "
					+ "'" + connectionFactoryName + "'");
			throw new LoggedException("Could not lookup connection factory "
					+ "'" + connectionFactoryName + "'" + ":"
					+ SenderHelper.getMessage(e, ""), e);
		}

	}
	
	/**
	 * @param context JNDI Context
	 * @param queueOrTopicName queue or topic name
	 * 
	 * Gets a Queue or Topic from the JNDI context
	 */
	protected Destination getDestination(Context context, String queueOrTopicName) throws LoggedException {
		Destination theDestination;
		try {
			verboseLogging("Get destination "
					+ "'" + queueOrTopicName + "' "
					+ "Using Context : " + context);
			// Queues and topics both implement Destination, so one lookup serves either; a name
			// bound to anything else fails the cast and is reported here.
			theDestination = (Destination) context
			.lookup(queueOrTopicName);
			verboseLogging("Created " + "Destination" + " : " + theDestination);
			return theDestination;
		} catch (Exception e) {
			logger.error("Could not lookup queue or topic destination "
					+ "'" + queueOrTopicName + "'");
			throw new LoggedException("Could not lookup queue or topic destination "
					+ "'" + queueOrTopicName + "'" + ": "
					+ SenderHelper.getMessage(e, ""), e);
		}

	}
	
	/**
	 * @param descriptor RealtimeJMSSenderDescriptor
	 * 
	 * Gets the JNDI context
	 */
	protected Context getInitialContext(RealtimeJMSSenderDescriptor descriptor) throws LoggedException {
		
		// Properties are built or fetched before the try, so this catch reports only failures from
		// creating the InitialContext.
		Properties properties = getProperties(descriptor);
		try {
			verboseLogging("Creating initial context "
					+ "for " + ", " + "senderName='"
					+ descriptor.getSenderName() + "'");
			// A new InitialContext is created on every call; the caller must close it, as sendWith
			// does through closeContext.
			return new InitialContext(properties);
		} catch (Exception e) {
			logger.error("Could not create initial context, " 
					+ "senderName='" + descriptor.getSenderName()
					+ "'");
			throw new LoggedException(
					"Could not open InitialContext: "
					+ SenderHelper.getMessage(e, ""), e);
		}
	}
	
	/**
	 * @param senderName sender name
	 * 
	 * Gets the JNDI context from the cache
	 */
	protected Context getInitialContext(String senderName) throws LoggedException {

		try {
			verboseLogging("Creating initial context with cached Properties "
					+ "for " + ", " + "senderName='"
					+ senderName + "'");
			// Expects getProperties to have cached this sender name already; for an unknown name
			// the map returns null and that null is passed as the environment.
			return new InitialContext(propertiesCache.get(senderName));
		} catch (Exception e) {
			logger.error("Could not create initial context (From cached Properties), " 
					+ "senderName='" + senderName
					+ "'");
			throw new LoggedException("Could not create initial context (From cached Properties) : "
					+ SenderHelper.getMessage(e, ""), e);
		}
	}
	
	/**
	 * @param descriptor RealtimeJMSSenderDescriptor
	 * 
	 * Gets the JNDI context Properties for the given sender descriptor, and adds it to the
	 * cache, if one does not exist.
	 */
	protected Properties getProperties(RealtimeJMSSenderDescriptor descriptor) {
		
		// The cache key is the sender name alone, so two descriptors with the same name share
		// whichever properties were cached first.
		final String senderName = descriptor.getSenderName();
		
		Properties properties = propertiesCache.get(senderName);
		
		// Only a cache miss builds new properties; later changes to the descriptor's factory, URL
		// or credentials are not picked up until clearPropertiesCache runs.
		if(properties == null) {
			properties = new Properties();
		    properties.put(Context.INITIAL_CONTEXT_FACTORY, descriptor.getInitialContextFactory());
		    properties.put(Context.PROVIDER_URL, descriptor.getProviderURL());
			
			// Principal and credentials are added under the same both-non-blank rule that
			// getConnection applies to the connection itself.
			if (StringUtilities.notEmptyOrBlank(descriptor.getUser())
					&& StringUtilities.notEmptyOrBlank(descriptor.getPassword())) {
				properties.put(Context.SECURITY_PRINCIPAL, descriptor.getUser());
				properties.put(Context.SECURITY_CREDENTIALS, Cryptography.decryptIfNeeded(descriptor.getPassword()));
				// Only the principal is logged, read back through its standard JNDI property key;
				// the credential is not.
				verboseLogging("Creating Credential Properties for Initial Context\n"
						+ "java.naming.security.principal : " + properties.getProperty("java.naming.security.principal") + "\n");
			}
			
			// Stored under the sender name so later calls, including getInitialContext(String),
			// reuse these properties.
			propertiesCache.put(senderName, properties);
		}
		else {
		    // Properties are already cached for this sender.
			verboseLogging("Reusing Properties for Sender: " + senderName);
		}
		
		return properties;
		
	}
	
	/**
	 * clearPropertiesCache
	 */
	protected void clearPropertiesCache() {
		// After clearing, the next getProperties call for each sender rebuilds its entry from the
		// descriptor.
		logger.debug("Clearing Properties Cache of " + propertiesCache.size() + " entry(s)");
		propertiesCache.clear();
	}
	
	/**
	 * @param logMessage message to be logged at debug level
	 * 
	 * Log output if debug logging is turned on
	 */
	protected void verboseLogging(String logMessage) {
		// Each message is prefixed with this instance's toString so output from several helper
		// instances can be told apart.
		logger.debug("JMS Helper Instance : " + this + " -> " + logMessage);
	}
	
	/**
	 * @param producer MessageProducer
	 * @param senderName sender name
	 * 
	 * closes the producer
	 */
	protected void closeProducer(final MessageProducer producer, final String senderName) {
		// Null is ignored so callers can close resources that were never opened.
		if (producer == null) {
			return;
		}		
		try {
			logger.debug("Close producer, senderName='" + senderName + "'");
			producer.close();
		} catch (Exception e) {
			// Close failures are swallowed so cleanup of later resources can continue: with debug
			// enabled the stack trace is logged, otherwise only a warning with the message.
			if (logger.isDebugEnabled()){
				logger.debug("Close producer failed: "
						+ SenderHelper.getMessage(e, "")
						+ ", senderName='" + senderName + "'",
						e);
			}else{
				logger.warn("Close producer failed: "
						+ SenderHelper.getMessage(e, "")
						+ ", senderName='" + senderName + "'");
			}
		}
		
	}
	
	/**
	 * @param session JMS Session
	 * @param senderName sender name
	 * 
	 * closes the session
	 */
	protected void closeSession(final Session session, final String senderName) {
		if (session == null) {
			return;
		}
		try {
			logger.debug("Close session, senderName='" + senderName + "'");
			session.close();
		} catch (Exception e) {
			// Same swallow-and-log rule as closeProducer.
			if (logger.isDebugEnabled()){
				logger.debug("Close session failed: "
						+ SenderHelper.getMessage(e, "")
						+ ", senderName='" + senderName + "'",
						e);
			}else{
				logger.warn("Close session failed: "
						+ SenderHelper.getMessage(e, "")
						+ ", senderName='" + senderName + "'");
			}
		}	
		
	}
	
	/**
	 * @param connection JMS Connection
	 * @param senderName sender name
	 * 
	 * closes the connection
	 */
	protected void closeConnection(final Connection connection, final String senderName) {
		if (connection == null) {
			return;
		}
		try {
			logger.debug("Close connection, senderName='" + senderName + "'");
			connection.close();
		} catch (Exception e) {
			// Same swallow-and-log rule as closeProducer.
			if (logger.isDebugEnabled()){
				logger.debug("Close connection failed: "
						+ SenderHelper.getMessage(e, "")
						+ ", senderName='" + senderName + "'",
						e);
			}else{
				logger.warn("Close connection failed: "
						+ SenderHelper.getMessage(e, "")
						+ ", senderName='" + senderName + "'");
			}
		}
	}
	
	/**
	 * @param context JNDI context
	 * @param senderName sender name
	 * 
	 * closes the context
	 */
	protected void closeContext(final Context context, final String senderName) {
		if (context == null) {
			return;
		}
		try {
			verboseLogging("Close context, senderName='" + senderName + "'"
					+ " For : " + context);
			context.close();
		} catch (Exception e) {
			// Context close failures never reach the caller and are logged at debug level either
			// way, with the stack trace only when debug is enabled; sendWith depends on this when
			// it closes the context inside its catch.
			if (logger.isDebugEnabled()){
				logger.debug("Close context failed: "
						+ SenderHelper.getMessage(e, "")
						+ ", senderName='" + senderName + "'",
						e);
			}else{
				logger.debug("Close context failed: "
						+ SenderHelper.getMessage(e, "")
							+ ", senderName='" + senderName + "'");
			}
		}	
		
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		// Calls close() when the helper is finalized, and super.finalize() still runs in the
		// finally block if close() throws.
		try{
			verboseLogging("I'm being Garbage Collected so call close() to clean up.");
			this.close();
		}finally{
			super.finalize();
		}

		
	}

	
}
