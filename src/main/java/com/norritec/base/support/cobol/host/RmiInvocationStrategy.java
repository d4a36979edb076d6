/*
 * RMI form of the invocation strategy. On a child JVM it wraps the execution context in a
 * thread-pooled executer, exports it and binds it in the registry at the given port, retrying
 * while the registry refuses connections. On the parent it only creates an RmiRemoteExecuterImpl
 * around the context, ignoring the port and exclusions, and parents reach children through
 * RmiHelper. shutdown does nothing, isActive is always true and getPort is always 0.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.rmi.AccessException;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class RmiInvocationStrategy extends RemoteInvocationStrategy {

	private final static Logger logger = LoggerFactory.getLogger(RmiInvocationStrategy.class);

	// try for 20 seconds before giving up on the registry rebind
	private static final int MAX_RETRY_COUNT = 20;

	private ThreadpooledExecuter localThreadpooledExecuter;

	@Override
	public void startOnRemoteJvm(int remoteJvmNumber, int rmiPort, RmiExecutionContext executionContext) {
		Registry registry = RmiHelper.connectToRegistry(rmiPort, true);

		try {
			this.localThreadpooledExecuter = new ThreadpooledExecuter(new PerformCommandExecuter(executionContext), remoteJvmNumber);

			RmiRemoteExecuterImpl localExportedExecuter = new RmiRemoteExecuterImpl(localThreadpooledExecuter);
			registerRemoteServer(registry, localExportedExecuter);
		} catch (Exception ex) {
			// Runtime exceptions, including the one raised when retries run out, pass through
			// unchanged; checked ones are wrapped.
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}

			throw new RuntimeException(ex);
		}
	}

	private void registerRemoteServer(Registry registry, RmiRemoteExecuterImpl localExportedExecuter) throws RemoteException, AccessException,
	InterruptedException {
		// register the remote executer on the host side for the client to call
		int retryCount = 0;
		boolean keepTrying = true;
		while (keepTrying) {
			try {
				registry.rebind(RmiRemoteExecuter.REMOTE_REFERENCE_NAME, localExportedExecuter);
				keepTrying = false;
			} catch (ConnectException connException) {
				// Only ConnectException is retried: the 21st failure throws, after 20 one-second
				// sleeps; any other RemoteException propagates at once.
				if (++retryCount > MAX_RETRY_COUNT) {
					throw new RuntimeException(connException);
				}
				TimeUnit.SECONDS.sleep(1L);
			}
		}
	}

	@Override
	public RmiRemoteExecuter connectRemote(int port, int jvmNumber, long connectionTimeout) {
		RmiRemoteExecuter rmiCommandExecuter = null;
		try {
			rmiCommandExecuter = RmiHelper.connectToRmiCommandRunner(port, connectionTimeout);
		} catch (Exception ex) {
			throw LoggedException.wrap(logger, "Unable to connect to remote command runner " + jvmNumber + " on port " + port, ex);
		}
		return rmiCommandExecuter;
	}

	@Override
	public RmiRemoteExecuter startOnParentJvm(int port, RmiExecutionContext executionContext, Set<Integer> portsToExclude) {

		try {
			// The port and portsToExclude arguments are not used by this strategy.
			return new RmiRemoteExecuterImpl(executionContext);
		} catch (RemoteException e) {
			throw LoggedException.raised(logger, "Could not create RmiRemoteExecuterImpl");
		}
	}

	@Override
	public void shutdown() {
		return;
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public int getPort() {
		return 0;
	}

}
