/*
 * Runs a separate JVM process that executes COBOL work for a server JVM over a remote invocation
 * strategy. main trims logging to the console, and the constructor parses four arguments, records
 * the process id and starts listening with a RemoteHostContext callback. main then waits up to ten
 * seconds for the server to register its executer, and after that sends it a ping about once a
 * second. The static fields jvmNumber, loggingPort, pid and inExit are shared between the static
 * helpers and the instance. When main's work ends, it reaches exitJvm, which cleans up once and
 * then halts or exits the process.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.api.ProfilingLogger;
import com.norritec.base.support.cobol.host.command.PingCommand;
import com.norritec.base.support.cobol.host.command.RegisterServerExecuterCommand;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Appender;
import org.apache.log4j.AsyncAppender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.LogManager;
import org.apache.log4j.net.SocketAppender;

public class RemoteJVM {
    private static final Logger           logger                = LoggerFactory.getLogger(RemoteJVM.class);

    private static final int              EXPECTED_ARGUMENT_COUNT    = 4;
    private static final int              SERVER_PING_INTERVAL_SECS = 1;
    /**
     * 10 * 1000 = 10,000 ms, the longest waitForServerToRegisterRunner waits for a runner to be
     * registered.
     */
    private static final long             CONNECTION_TIMEOUT    = 10 * 1000;
    /**
     * 2 * 1024 = 2048 events buffered by the AsyncAppender before they go to the socket.
     */
    private static final int              ASYNC_LOG_BUFFER_SIZE = 2 * 1024;

    /**
     * Makes setupLogging succeed only once per process; a second call sees true and throws.
     */
    private static AtomicBoolean          isLoggingInitialized  = new AtomicBoolean(false);

    private static int jvmNumber;
    private static int loggingPort;
    private static RemoteInvocationStrategy remoteInvocationStrategy;
   
    /**
     * Set by the first exitJvm call so that later calls return at once.
     */
    private static boolean inExit = false;

    private final int                     localRmiPort;
    /**
     * Awaited with a one-second timeout between pings; each false return from await means the
     * interval passed and another ping is due.
     */
    private final CountDownLatch          pingServerLatch       = new CountDownLatch(1);

    private RemoteRunnerImpl              serverSideRunner;
    /**
     * Stays null until registerServerExecuter runs; validateForExecution accepts a registration
     * command only while it is null.
     */
    private Long connectionId;
    private byte[] serverCredential;
    private static int pid = 0;

    /**
     * Takes the pid from the runtime name, whose usual form is pid@host: "12345@hostA" splits into
     * "12345" and "hostA", giving 12345. With no '@', pid keeps its current value (initially 0),
     * and non-numeric text sets it to 0.
     */
    public static int setMyPid()
    {
        String jvmid = "Remote JVM " + jvmNumber;

        String javaName = ManagementFactory.getRuntimeMXBean().getName();
        System.out.println(jvmid + " name is " + javaName);

        String parts[] = javaName.split("@");
        if (parts.length < 2) {
            System.err.println("Unable to extract pid from " + javaName + "." + jvmid + "" +
                               " will not be forcibly killed when recycled");
            return pid;
        }
        try {
            pid = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            System.err.println("Unable to extract pid from " + javaName + "." + jvmid + "" +
                               " will not be forcibly killed when recycled");
            pid = 0; // avoid destroying stuff we should not
        }

        return pid;
    }

    public static int getPid()
    {
        return pid;
    }
    
    /**
     * Arguments are, in order, jvmNumber, logging port, local RMI port and a strategy code for
     * RmiInvocationStrategy. For example, "3 5000 6000 1" gives thread name "Remote JVM:3 Main "
     * and id qualifier "JVM3.". A wrong count or unparsable number prints the usage text and
     * rethrows.
     */
    public RemoteJVM(String[] args, String argString) throws Exception {
        try {
            if (args.length != EXPECTED_ARGUMENT_COUNT) {
                throw new RuntimeException("Expected " + EXPECTED_ARGUMENT_COUNT + " arguments");
            }
            jvmNumber = Integer.parseInt(args[0]);
            System.out.println("Remote JVM " + jvmNumber + " started with arguments: " + argString);

            RemoteJVM.setMyPid();
            System.out.println("Remote JVM " + jvmNumber + " pid is " + pid);
            
            ThreadlocalStorage.setIdHiLevelQualifier("JVM" + jvmNumber + ".");
            loggingPort = Integer.parseInt(args[1]);
            localRmiPort = Integer.parseInt(args[2]);
            RmiInvocationStrategy.setStrategy(Integer.parseInt(args[3]));
            
            Thread.currentThread().setName("Remote JVM:" + jvmNumber + " Main ");
        } catch (Exception e) {
            System.err.println("Expected arguments of the form: jvmNumber loggingPort remoteRmiPort.  Received: "
                    + argString);
            e.printStackTrace(System.err);
            throw e;
        }

        // Runs only after every field is parsed, because it passes jvmNumber and localRmiPort on
        // to the strategy.
        registerToLocalJvm(localRmiPort);
    }

    /**
     * Replaces every root appender with an async wrapper around a socket appender to loggingPort
     * on the local host, so it relies on the constructor having set loggingPort first.
     */
    public static void setupLogging() {
        if (!isLoggingInitialized.compareAndSet(false, true)) {
            throw new IllegalArgumentException("Cannot call setupLogging twice");
        }
        try {
            Appender socketAppender = new SocketAppender(InetAddress.getLocalHost(), loggingPort);
            AsyncAppender asyncAppender = new AsyncAppender();
            asyncAppender.setBufferSize(ASYNC_LOG_BUFFER_SIZE);
            asyncAppender.addAppender(socketAppender);

            org.apache.log4j.Logger rootLogger = org.apache.log4j.Logger.getRootLogger();
            rootLogger.removeAllAppenders();
            rootLogger.addAppender(asyncAppender);
            
            ProfilingLogger.reset();
            
        } catch (UnknownHostException e) {
            throw LoggedException.wrap(logger, "Unable to get InetAddress of localhost", e);
        }
    }

    /**
     * serverSideRunner is null until registration, so this works only after
     * waitForServerToRegisterRunner has returned.
     */
    @SuppressWarnings("boxing")
    private Serializable invokeCommandOnServer(RemoteCommand remoteCommand) {
        return serverSideRunner.invoke(remoteCommand);
    }

    public static void main(String[] args) {
        try {
            // Runs before anything else logs, so early output only goes to the console.
            useOnlyConsoleAppender();
            StringBuilder buf = new StringBuilder();
            // Puts a space before each argument, so ["3","5000"] becomes " 3 5000"; the string is
            // used only in messages.
            for (int i = 0; i < args.length; i++) {
                buf.append(' ');
                buf.append(args[i]);
            }
            String argString = buf.toString();
            
            RemoteRequestTimer.disableRequestTiming();

            RemoteJVM remoteHost = new RemoteJVM(args, argString);

            System.out.println("Remote JVM " + jvmNumber + " listening for requests on port: " + remoteHost.localRmiPort);
            remoteHost.waitForServerToRegisterRunner();
            logger.info("Remote JVM " + jvmNumber + " setup complete");
            remoteHost.pollServerIsAlive();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike; the inExit guard makes a repeat call from other
            // paths harmless.
            exitJvm();
        }
    }

    /**
     * Keeps the first ConsoleAppender and removes every other appender, including any later
     * console ones. Removals wait until the enumeration is finished. With no console appender, the
     * root logger is left with none.
     */
    @SuppressWarnings("unchecked")
    private static void useOnlyConsoleAppender() {
        org.apache.log4j.Logger rootLogger = org.apache.log4j.Logger.getRootLogger();
        boolean foundConsole = false;
        Set<Appender> appendersToRemove = new HashSet<Appender>();
        for (Enumeration<Appender> appenders = rootLogger.getAllAppenders(); appenders.hasMoreElements();) {
            Appender each = appenders.nextElement();
            if (each instanceof ConsoleAppender && !foundConsole) {
                foundConsole = true;
            } else {
                appendersToRemove.add(each);
            }
        }
        for (Appender each : appendersToRemove) {
            rootLogger.removeAppender(each);
        }
    }

    /**
     * Checks once a second for serverSideRunner, which an RMI call sets through
     * registerServerExecuter. The elapsed time is measured before each sleep, so the last check
     * can happen slightly after 10 seconds.
     */
    private void waitForServerToRegisterRunner() {
        long startTime = System.currentTimeMillis();
        for (long durationWaited = 0; serverSideRunner == null && durationWaited < CONNECTION_TIMEOUT; durationWaited = System
                .currentTimeMillis()
                - startTime) {
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                // ignore exception
            }
        }
        if (serverSideRunner == null) {
            throw new RuntimeException("No command runner was registered with this remote JVM after waiting "
                    + CONNECTION_TIMEOUT + "ms");
        }
    }

    @SuppressWarnings("boxing")
    private void pollServerIsAlive() {
        try {
            while (!pingServerLatch.await(SERVER_PING_INTERVAL_SECS, TimeUnit.SECONDS)) {
                // Each ping is a command sent to the server through the registered runner; its
                // response shows whether the server still wants this JVM.
                PingCommand.Response result = (PingCommand.Response) invokeCommandOnServer(new PingCommand());
                if (!result.isOk()) {
                    // A not-ok response that asks for shutdown ends the process here, since
                    // exitJvm halts or exits.
                    if (result.shutdownRemoteJvm()) {
                        logger.info("Remote JVM " + jvmNumber + " being asked to shutdown by server");
                        exitJvm();
                    }
                    else {
                        // Any other not-ok response is thrown, caught below, logged, and then ends
                        // in exitJvm.
                        throw LoggedException.raised(logger, "Received unexpected result pinging server: " + result);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Error encountered pinging server JVM", e);
        } finally {
            exitJvm();
        }
   }

    private static void exitJvm() {
        // Only the first call shuts down; later calls (e.g. from handleException) return at once.
	if ( inExit ) return;
	inExit = true;

        logger.info("Shutting down loggers and exiting Remote JVM " + jvmNumber);

        // The order is: end-of-life handler, COBOL tidy-up, log4j shutdown to flush appenders,
        // stream flushes, then a one-second pause before the process ends.
        CobolJVMEndOfLifeManager.startEndOfLifeHandlerIfEnabled();

	CobolThread.cobTidy();
        LogManager.shutdown();
        System.out.flush();
        System.err.flush();
        try {
            TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException e) {
            // ignore exception
        }
        // When true, halt ends the process without running shutdown hooks; otherwise System.exit
        // runs them.
        boolean useRemoteJVMHalt = ApplicationProperties.getNullableBooleanProperty("spl.runtime.cobol.remote.jvm.halt");
        if (useRemoteJVMHalt) {
            Runtime.getRuntime().halt(0);
        }
        else {
            System.exit(0);
        } 
    }

    /**
     * Stores the created strategy in the static field and starts it on rmiPort. RemoteHostContext
     * becomes the callback for validation and registration.
     */
    private void registerToLocalJvm(int rmiPort) {

        remoteInvocationStrategy = RemoteInvocationStrategy.create();
        remoteInvocationStrategy.startOnRemoteJvm(jvmNumber, rmiPort, new RemoteHostContext());
    }

    /**
     * As an inner class it reads and writes the enclosing instance's connectionId,
     * serverCredential and serverSideRunner, which waitForServerToRegisterRunner and
     * pollServerIsAlive depend on.
     */
    private class RemoteHostContext implements RmiExecutionContext, RemoteRunnerImpl.RemoteRunnerCallback {

        /**
         * A registration command passes only if no executer is registered yet. Every other command
         * must carry the registered connection id and a credential equal byte for byte to
         * serverCredential.
         */
        public void validateForExecution(@SuppressWarnings("unused") RemoteCommand remoteCommand, RmiCallContext callContext) {
            if (remoteCommand instanceof RegisterServerExecuterCommand) {
                if (connectionId != null) {
                    throw LoggedException.raised(logger,
                            "An executer has already been register with this server.  Cannot register another.");
                }
            } else if (callContext.getConnectionId() != connectionId.longValue()
                    || !Arrays.equals(callContext.getCredential(), serverCredential)) {
                throw LoggedException.raised(logger, "Invalid connection information passed in request.");
            }
        }

        /**
         * Always false, so this JVM never asks its caller to shut down.
         */
        public boolean remoteCallerJVMToShutdown(@SuppressWarnings("unused") RmiCallContext callContext) {
            return false;
        }

        /**
         * Any error reported by the remote runner is treated as fatal: it is logged and the
         * process exits.
         */
        public void handleException(Throwable e) {
            logger.fatal("A system error has occured in the remote JVM executing COBOL.  This node will shutdown.",
                    e);
            exitJvm();
        }
       
        /**
         * Stores the id and credential that validateForExecution checks, and builds the runner
         * that waitForServerToRegisterRunner is waiting for.
         */
        public void registerServerExecuter(RmiRemoteExecuter serverExecuter, long theConnectionId,
                byte[] theServerCredential, byte[] remoteJvmCredential) {
            connectionId = new Long(theConnectionId);
            serverCredential = theServerCredential;
            serverSideRunner = new RemoteRunnerImpl(serverExecuter, this, theConnectionId, remoteJvmCredential);
            // Make this runner the command runner provider for the remote JVM
            CommandRunnerHolder.setProvider( new SingleRunnerProvider(serverSideRunner) );
        }
    }
}
