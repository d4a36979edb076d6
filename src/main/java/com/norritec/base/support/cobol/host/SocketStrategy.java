/*
 * Picks and builds the way this process opens client sockets to, and binds server endpoints for,
 * another local JVM. A strategy number is read once at class load from the
 * spl.runtime.socket.strategy property, or else chosen from the platform's file separator, and
 * setStrategy can replace it later. create() turns that number into a subclass instance by
 * reflection. Subclasses supply openSocket, doBindServerPort and clearServerPortResources, while
 * open() wraps openSocket with loopback addressing, one-second retries and TCP_NODELAY.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.sockets.UnixDomainSocketStrategy;
import com.norritec.base.support.cobol.host.sockets.WindowsPipeSocketStrategy;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public abstract class SocketStrategy {

	public static final int RAW_SOCKET_STRATEGY = 1;

	public static final int CHANNEL_SOCKET_STRATEGY = 2;

	public static final int WINDOWS_PIPED_SOCKET_STRATEGY = 3;

	public static final int UNIX_PIPED_SOCKET_STRATEGY = 4;

	private static final String OVERRIDE_DEFAULT_STRATEGY_PROP = "spl.runtime.socket.strategy";

	private static final String WINDOWS_FILE_SEPARATOR = "\\";

	private static final Logger logger = LoggerFactory.getLogger(SocketStrategy.class);

	private static final int MAX_RETRY_COUNT = 20;

	/**
	 * Set during class initialisation, so a non-numeric or unknown override makes loading this
	 * class fail; create() with no argument reads this value.
	 */
	private static int strategy = getDefaultStrategy();

	public interface GeneralizedServerSocket {

		public Socket accept() throws IOException;

		public void close() throws IOException;

	}

	/**
	 * An override wins over platform detection and must be one of the four constants, or
	 * logStrategyValue throws through getStrategyClass. Example: with no override on a system
	 * whose separator is a backslash, the result is 3.
	 */
	public static int getDefaultStrategy() {

		int strategyToUse = -1;

		String override = ApplicationProperties.getNullableProperty(OVERRIDE_DEFAULT_STRATEGY_PROP);

		if (override != null) {

			strategyToUse = Integer.parseInt(override);

		} else if (isWindows()) {

			strategyToUse = WINDOWS_PIPED_SOCKET_STRATEGY;

		} else {

			strategyToUse = UNIX_PIPED_SOCKET_STRATEGY;

		}

		logStrategyValue(strategyToUse);

		return strategyToUse;

	}

	private static void logStrategyValue(int strategyToUse) {

		logger.info("Socket strategy set to " + getStrategyClass(strategyToUse).getName());

	}

	/**
	 * An unset file.separator property yields null, which never equals the backslash, so it counts
	 * as not Windows.
	 */
	public static boolean isWindows() {

		String fileSeparator = System.getProperty("file.separator");

		return WINDOWS_FILE_SEPARATOR.equals(fileSeparator);

	}

	public static void setStrategy(int newStrategy) {

		strategy = newStrategy;

		logStrategyValue(strategy);

	}

	public static SocketStrategy create() {

		return create(strategy);

	}

	/**
	 * Each call builds a new instance with the class's no-argument constructor; any instantiation
	 * failure is wrapped in a LoggedException.
	 */
	public static SocketStrategy create(int strategyToUse) {

		Class strategyClass = getStrategyClass(strategyToUse);

		try {

			return (SocketStrategy) strategyClass.newInstance();

		} catch (Exception e) {

			throw LoggedException.wrap(logger, "Cannot instantiate socket strategy of class " + strategyClass.getName(),
					e);

		}

	}

	private static Class getStrategyClass(int strategyToUse) {

		switch (strategyToUse) {

		case RAW_SOCKET_STRATEGY:

			return RawSocketStrategy.class;

		case CHANNEL_SOCKET_STRATEGY:

			return ChannelSocketStrategy.class;

		case WINDOWS_PIPED_SOCKET_STRATEGY:

			return WindowsPipeSocketStrategy.class;

		case UNIX_PIPED_SOCKET_STRATEGY:

			return UnixDomainSocketStrategy.class;

		default:

			throw LoggedException.raised(logger, "Invalid socket strategy:" + strategyToUse);

		}

	}

	public Socket open(int port) {

		try {

			return unsafeOpen(port);

		} catch (Exception e) {

			throw LoggedException.wrap(logger, "Unable to create socket for inter JVM communication on port " + port, e);

		}

	}

	private Socket unsafeOpen(int port)
			throws UnknownHostException, IOException, SocketException, InterruptedException {

		// getByName(null) yields the loopback address, so connections only go to the local
		// machine.
		InetAddress loopbackAddress = InetAddress.getByName(null);

		int retryCount = 0;

		// Only ConnectException is retried; any other exception leaves the loop at once and open()
		// wraps it.
		while (true) {

			try {

				if (logger.isDebugEnabled()) {

					logger.debug("Attempting to create socket on port " + port);

				}

				Socket newSocket = openSocket(loopbackAddress, port);

				newSocket.setTcpNoDelay(true);

				return newSocket;

			} catch (ConnectException connException) {

				retryCount++;

				handleConnectionException(port, retryCount, connException);

			}

		}

	}

	private void handleConnectionException(int port, int retryCount, ConnectException connException)
			throws InterruptedException {

		if (logger.isDebugEnabled()) {

			logger.warn("Unable to create socket on port " + port, connException);

		}

		// retryCount is incremented before this check, so the 21st refused attempt throws, after
		// 20 one-second sleeps, matching the 20 seconds in the message.
		if (retryCount > MAX_RETRY_COUNT) {

			throw LoggedException.wrap(logger,
					"Unable to establish connection on port " + port + " after waiting " + MAX_RETRY_COUNT
							+ " seconds.",
					connException);

		}

		TimeUnit.SECONDS.sleep(1);

	}

	protected abstract Socket openSocket(InetAddress loopbackAddress, int port) throws IOException;

	/**
	 * Final so resources left for this port are cleared before any subclass binds it.
	 */
	public final GeneralizedServerSocket bindServerPort(int port) {

		clearServerPortResources(port);

		return doBindServerPort(port);

	}

	protected abstract GeneralizedServerSocket doBindServerPort(int port);

	public abstract void clearServerPortResources(int port);

}
