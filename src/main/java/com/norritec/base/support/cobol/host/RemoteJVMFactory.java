/*
 * Declares operations to add, list and shut down remote JVM connections, restart the parent's RMI
 * remote executer on a port, and add or remove excluded ports.
 */
package com.norritec.base.support.cobol.host;

import java.util.List;

public interface RemoteJVMFactory {
	RemoteJVMConnection addConnection()
		throws ShutdownInProgressException;

	List<RemoteJVMConnection> getRemoteJVMConnections();

	void shutdownConnection(RemoteJVMConnection connection);

	void shutdown();

	void restartRmiRemoteExecuterOnParent(Integer port);

	RemoteInvocationStrategy getRemoteInvocationStrategy();

	void addPortToExclude(int port);

	void removePortFromExlusion(int port);
}
