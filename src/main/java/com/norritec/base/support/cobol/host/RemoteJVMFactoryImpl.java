/*
 * Launches child JVMs as separate OS processes and tracks each one as a connection keyed by its
 * connection id. Construction starts a parent-side RMI executer, whose context is the inner
 * ServerSideContext, and a local log server. addConnection reserves a free RMI port, builds a
 * command line carrying the JVM number, log server port, RMI port and invocation strategy, starts
 * the process with an optionally adjusted environment, and registers the connection.
 * ServerSideContext checks each incoming call against the registered connection's credential, and
 * answers pinging children whether they should shut down. Ports stay in portsBeingSpunUp while a
 * child is being launched, so concurrent launches never pick the same port.
 */
package com.norritec.base.support.cobol.host;

import com.fortify.annotations.FortifyCommandInjectionValidate;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RemoteJVMFactoryImpl implements RemoteJVMFactory {
    /**
     * Max number of ports to use to setup RMI connection between parent and child JVM 
     */
    public static final int MAX_PORT_TO_TRY = ApplicationProperties.getNumericPropertyValue("spl.runtime.cobol.remote.rmiMaxPortsToTry",
            "Max number of RMI ports to try for child JVM communications ", 200);
    
    /**
     * Used only by bytesToHexString: 0xFF turns a signed byte into 0..255, and values up to 0xF
     * get a leading zero.
     */
    private static final int EIGHT_BIT_MASK = 0xFF;
    private static final int FOUR_BIT_MASK = 0xF;
    private static final String PATH = "PATH";
    private static final String LIB_PATH_AIX = "LIBPATH";
    private static final String LIB_PATH_SUN_LINUX = "LD_LIBRARY_PATH";
    private static final String LIB_PATH_HP = "SHLIB_PATH";

    private final static Logger logger = LoggerFactory.getLogger(RemoteJVMFactoryImpl.class);

    private final String javaCommand;
    private final String commandOptions;

    /**
     * Concurrent map because ServerSideContext reads it on RMI call threads without taking any of
     * this class's locks.
     */
    private final ConcurrentMap<Long, RemoteJVMConnection> remoteJVMConnectionsById = new ConcurrentHashMap<Long, RemoteJVMConnection>();
    /**
     * Incremented before each launch, so the first child is number 1.
     */
    private final AtomicInteger nextJvmNumber = new AtomicInteger(0);

    private final int startingRmiPort;

    /**
     * Volatile because restartRmiRemoteExecuterOnParent may replace it while addConnection reads
     * it on other threads.
     */
    private volatile RmiRemoteExecuter parentRmiRemoteExecuter;
    private volatile boolean isActive = true;

    private final LocalLogServer localLogServer;
    private volatile RemoteInvocationStrategy remoteInvocationStrategy;
    /**
     * Guarded by synchronizing on the set itself; it holds ports that getUnassignedPort must skip.
     */
    private final Set<Integer> portsBeingSpunUp = new HashSet<Integer>();
    /**
     * Held while a new connection is built and put in the map, so validateForExecution can wait on
     * it for a registration that is in progress.
     */
    private final Object addingAConnectionMutex = new Object();
    
    /**
     * Cache list of failed ports so as to not use it again for RMI communications
     */
    private final Set<Integer> failedPorts = new HashSet<Integer>();

    public RemoteJVMFactoryImpl(final String theJavaCommand, final String theCommandOptions, final int theStartingRmiPort) {

        javaCommand = theJavaCommand;
        commandOptions = theCommandOptions;

        startingRmiPort = theStartingRmiPort;

        remoteInvocationStrategy = RemoteInvocationStrategy.create();
        // ServerSideContext is an inner class, so the parent executer sees this factory's live map
        // and isActive flag.
        parentRmiRemoteExecuter = remoteInvocationStrategy.startOnParentJvm(startingRmiPort, new ServerSideContext(), failedPorts);

        // The log server's listening port is excluded from child RMI ports and is handed to each
        // child as an argument.
        localLogServer = new LocalLogServer(startingRmiPort);
    }

    public void restartRmiRemoteExecuterOnParent(Integer failedPort) {
        // This will create the Remote Executer on the parent again, excluding the failed port.
    	logger.info("Restarting remote executer on parent after failure - excluding port " + failedPort);
        // A fresh strategy is created, and the port is added before the restart so the new
        // startOnParentJvm call already sees it in the exclusion set.
        remoteInvocationStrategy = RemoteInvocationStrategy.create();
        failedPorts.add(failedPort);
        parentRmiRemoteExecuter = remoteInvocationStrategy.startOnParentJvm(startingRmiPort, new ServerSideContext(), failedPorts);
    }
    
    public RemoteInvocationStrategy getRemoteInvocationStrategy() {
        return remoteInvocationStrategy;
    }

    /**
     * The port stays excluded from getUnassignedPort until removePortFromExlusion is called.
     */
    public void addPortToExclude(int port) {
        synchronized (portsBeingSpunUp) {
            portsBeingSpunUp.add(port);
        }
    }

    public void removePortFromExlusion(int port) {
        synchronized (portsBeingSpunUp) {
            portsBeingSpunUp.remove(port);
        }
    }

    public RemoteJVMConnection addConnection() throws ShutdownInProgressException {
        // Once privateShutdown has cleared isActive, no new child is launched.
        if (!isActive) {
            throw new ShutdownInProgressException();
        }

        RemoteJVMConnection newConnection = null;

        // -1 means nothing was reserved, so the finally block removes nothing if getUnassignedPort
        // throws.
        int remoteRmiPort = -1;
        try {
            // Choosing and reserving under one lock keeps two concurrent callers from getting the
            // same port; getUnassignedPort takes the same monitor again, which Java's reentrant
            // locks allow.
            synchronized (portsBeingSpunUp) {

                remoteRmiPort = getUnassignedPort();
                portsBeingSpunUp.add(remoteRmiPort);
            }

            // Get a unique JVM number
            int jvmNumber = nextJvmNumber.incrementAndGet();
            String commandLine = getCommandLine(jvmNumber, remoteRmiPort);
            if (logger.isDebugEnabled()) {
                logger.debug("Command line used to launch child JVM: " + commandLine);
            }
            
            // Execute remote JVM	
            Process runningJvm = Runtime.getRuntime().exec(commandLine, updateEnvPathForChildJVM());

            // A call from the new child that arrives while this block runs waits in
            // validateForExecution until the connection is in the map.
            synchronized (addingAConnectionMutex) {
                newConnection = new RemoteJVMConnectionImpl(runningJvm, jvmNumber, remoteRmiPort, parentRmiRemoteExecuter);
                remoteJVMConnectionsById.put(newConnection.getConnectionId(), newConnection);
            }
        } catch (IOException ex) {
            // The port reservation is still released by the finally block below.
            throw LoggedException.wrap(logger, "Unable to start remote host JVM.", ex);
        } finally {
            synchronized (portsBeingSpunUp) {
                if (remoteRmiPort != -1) {
                    portsBeingSpunUp.remove(remoteRmiPort);
                }
            }
        }
        return newConnection;
    }

    /** 
     * Update the environment "PATH" variable for child JVM (by prepending it with <spl.runtime.socket.file.dir value>)
     * @return array of environment variables
     */
    private String[] updateEnvPathForChildJVM() {
        // If COBOL runtime specific path is defined then update OS environment variables PATH
        String cobolRuntimePath = ApplicationProperties.getNullableProperty("spl.runtime.socket.file.dir");
        // A missing or blank property means no environment change.
        if (StringUtilities.isBlankOrNull(cobolRuntimePath)) {
            // return null to use OS default 'path'
        	return null;
        } 
        
        // Copies every variable as KEY=VALUE and prepends the runtime directory to PATH and the
        // library path variables, matching names case-insensitively; for example, directory dirA
        // and PATH=/usr/bin on Unix give PATH=dirA:/usr/bin.
        Map<String, String> envMap = System.getenv();
        String[] newEnvVariables = new String[envMap.size()];
        String pathSeparator = getSystemPathSeparator();

        int count = 0;
        for (Map.Entry<String, String> entry : envMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (LIB_PATH_AIX.equalsIgnoreCase(key) || LIB_PATH_HP.equalsIgnoreCase(key)
                    || LIB_PATH_SUN_LINUX.equalsIgnoreCase(key) || PATH.equalsIgnoreCase(key)) {
                value = cobolRuntimePath + pathSeparator + value;
            }
            newEnvVariables[count++] = key + "=" + value;
        }
        return newEnvVariables;
    }

    private String getSystemPathSeparator() {
        String pathSeparator = ";"; //$NON-NLS-1$
        // Any os.name that does not contain WINDOWS gets the Unix separator.
        if (System.getProperty("os.name").toUpperCase(Locale.ENGLISH).indexOf("WINDOWS") == -1) { //$NON-NLS-1$ //$NON-NLS-2$
            //set path separator for supported Unix OS. 
            pathSeparator = ":"; //$NON-NLS-1$
        }
        return pathSeparator;
    }

    private int getUnassignedPort() {

        // Collects the ports to avoid: reserved ports, the log server port and the RMI port of
        // each registered connection. The cast holds because addConnection is the only place that
        // adds to the map, and it adds only RemoteJVMConnectionImpl.
        final Set<Integer> runningHostPorts = new HashSet<Integer>();

        synchronized (portsBeingSpunUp) {
            runningHostPorts.addAll(portsBeingSpunUp);
        }
        runningHostPorts.add(localLogServer.getListeningPort());

        for (RemoteJVMConnection each : getBasicRemoteConnections()) {
            runningHostPorts.add(((RemoteJVMConnectionImpl) each).getRmiPort());
        }

        final int resultPort = RmiHelper.getUnusedPort(startingRmiPort, MAX_PORT_TO_TRY, runningHostPorts);

        /*
         * Even if the port itself is not used, calling the following method will clean up any resources based on that port
         * allocated at the socket level.
         */
        SocketStrategy.create().clearServerPortResources(resultPort);
        return resultPort;
    }

    @FortifyCommandInjectionValidate("return")
    private String getCommandLine(final int jvmNumber, final int remoteRmiPort) {

        // Example: JVM 3, log port 5000 and RMI port 5002 give the java command, its options, the
        // RemoteJVM class name, then "3 5000 5002" and the strategy name, all separated by spaces.
        String result = javaCommand;

        result += " " + commandOptions;

        result += " " + RemoteJVM.class.getName();

        result += " " + getArguments(jvmNumber, remoteRmiPort);

        return result;
    }

    private String getArguments(final int jvmNumber, final int remoteRmiPort) {
        // Add invoking JVM arguments - jvm number, the port of the remote logging server, the remote RMI port and the invocation strategy.
        return Integer.toString(jvmNumber) + " " + Integer.toString(localLogServer.getListeningPort()) + " " + Integer.toString(remoteRmiPort)
                + " " + RemoteInvocationStrategy.getStrategy();
    }

    protected RemoteJVMConnection getConnection(final long remoteJvmConnectionId) {
        return remoteJVMConnectionsById.get(remoteJvmConnectionId);
    }

    public void shutdown() {
        // Always throws; privateShutdown is the path that actually shuts down.
        throw LoggedException.raised(logger, "Unsupported operation");
    }

    protected void privateShutdown() {
        // Cleared first so that addConnection rejects new launches and pinging children are told
        // to shut down.
        isActive = false;

        if (localLogServer != null) {
            localLogServer.shutdown();
        }

        if (remoteInvocationStrategy != null) {
            remoteInvocationStrategy.shutdown();
        }

        // Removing while iterating is allowed because ConcurrentHashMap iterators are weakly
        // consistent.
        for (RemoteJVMConnection each : getBasicRemoteConnections()) {
            each.shutdown();
            // Let the wrapper expire so that a new one will not connect to the JVM about to be shutdown.
            remoteJVMConnectionsById.remove(each.getConnectionId());
        }
    }

    public List<RemoteJVMConnection> getRemoteJVMConnections() {
        List<RemoteJVMConnection> result = new ArrayList<RemoteJVMConnection>();

        // The cast holds because the field is always a ConcurrentHashMap; the values are copied,
        // so later map changes do not alter the returned list.
        Enumeration<RemoteJVMConnection> connectionEnum = ((ConcurrentHashMap<Long, RemoteJVMConnection>) remoteJVMConnectionsById).elements();
        while (connectionEnum.hasMoreElements()) {
            result.add(connectionEnum.nextElement());
        }
        return result;
    }

    public Collection<RemoteJVMConnection> getBasicRemoteConnections() {
        // A live view, so connections added or removed later show through.
        return remoteJVMConnectionsById.values();
    }

    public void shutdownConnection(final RemoteJVMConnection connectionToShutdown) {
        ((RemoteJVMConnectionImpl) connectionToShutdown).shutdown();
        // Shuts the connection down first, then drops it from the map so no further lookup finds
        // it.
        remoteJVMConnectionsById.remove(connectionToShutdown.getConnectionId());
    }

    /**
     * The execution context of the parent's executer; it looks up connections and reads isActive
     * from the enclosing factory.
     */
    private class ServerSideContext implements RmiExecutionContext {

        /**
         * @throws RemoteException
         * @see com.norritec.base.support.cobol.host.RmiExecutionContext#validateForExecution(com.norritec.base.support.cobol.host.RemoteCommand,
         *      com.norritec.base.support.cobol.host.RmiCallContext)
         */
        public void validateForExecution(final RemoteCommand remoteCommand, final RmiCallContext callContext) throws RemoteException {
            RemoteJVMConnectionImpl connection = getConnection(callContext);
            // On a miss it waits for any in-progress registration by taking the mutex, then looks
            // up once more.
            if (connection == null) {
                logger.info("Being called from connection " + callContext.getConnectionId()
                        + " but there is still activity setting up a connection.  Waiting until this is complete.");
                synchronized (addingAConnectionMutex) {
                    // no-op
                }
                connection = getConnection(callContext);
            }

            // Rejects the call if the connection is still unknown or the credential bytes differ;
            // Arrays.equals compares contents.
            if (connection == null || !Arrays.equals(connection.getRemoteJvmCredential(), callContext.getCredential())) {

                // 
                // 1. Only log errors when debug is enabled
                //
                if (logger.isDebugEnabled()) {
                    // 2. Log an error if the call is outside the scope of the expected connection set up 
                    if (connection == null) {
                        logger.error("Could not find connection with call context connection id:" + callContext.getConnectionId());
                    } else {
                        // 3. Log an error if the credentials are bad
                        logger.error("Invalid credential. Expected: " + bytesToHexString(connection.getRemoteJvmCredential()) + " but received: "
                                + bytesToHexString(callContext.getCredential()));
                    }
                }
                // Thrown whether or not debug logging is on.
                throw new InactiveRemoteJvmException();
            }
        }

        /**
         * Example: bytes 0x0A and 0xF3 mask to 10 and 243; 10 is at most 15, so it gives "0a ",
         * and 243 gives "f3 ". The upper-cased, trimmed result is "x0A F3", and an empty array
         * gives "x".
         */
        private String bytesToHexString(final byte[] bytes) {

            StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                int byteMaskedAsInt = bytes[i] & EIGHT_BIT_MASK;

                if (byteMaskedAsInt <= FOUR_BIT_MASK) {
                    stringBuffer.append('0');
                }

                stringBuffer.append(Integer.toHexString(byteMaskedAsInt).concat(" "));
            }

            return "x" + stringBuffer.toString().toUpperCase(Locale.ENGLISH).trim();
        }

        private RemoteJVMConnectionImpl getConnection(final RmiCallContext callContext) {
            return (RemoteJVMConnectionImpl) remoteJVMConnectionsById.get(callContext.getConnectionId());
        }

        /**
         * @see com.norritec.base.support.cobol.host.RmiExecutionContext#remoteCallerJVMToShutdown(com.norritec.base.support.cobol.host.RmiCallContext)
         */
        public boolean remoteCallerJVMToShutdown(final RmiCallContext callContext) {
            // Decided before the connection lookup, but a shunned connection is answered first
            // below.
            final boolean shouldShutdown = !isActive;
            if (logger.isDebugEnabled()) {
                logger.debug("Being pinged...  Active:" + !shouldShutdown);
            }

            RemoteJVMConnectionImpl connection = getConnection(callContext);
            int jvmNumber = -1;
            if (connection != null) {
                // Each ping from a registered child marks it ready; for an unknown connection
                // jvmNumber stays -1 in the log.
                connection.markReady();
                jvmNumber = connection.getJvmNumber();

                if (connection.safeToShutdownConnection()) {
                    logger.info("Server is asking remote JVM " + jvmNumber + " to shutdown because the JVM is being 'shunned'.");
                    return true;
                }
            }

            if (shouldShutdown) {
                logger.info("Server is asking remote JVM " + jvmNumber + " to shutdown because the JVM factory is being shutdown.");
                return true;
            } else {
                return false;
            }
        }

        public void registerServerExecuter(final RmiRemoteExecuter serverExecuter, final long connectionId, final byte[] serverCredential,
                final byte[] remoteJvmCredential) {
            // The parent side never accepts a server executer; this call always throws.
            throw LoggedException.raised(logger,
                    "This is an executer on the main server. No server executer should be registered to it.");
        }
    }
}
