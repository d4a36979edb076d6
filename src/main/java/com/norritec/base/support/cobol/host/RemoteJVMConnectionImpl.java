package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.command.PingCommand;
import com.norritec.base.support.cobol.host.command.RegisterServerExecuterCommand;
import com.norritec.base.support.cobol.host.management.JvmConnection;
import com.norritec.base.support.cobol.host.management.JvmConnectionMBean;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages one child JVM: its RMI connection, the credentials each side uses, a one-second ping
 * loop, the shun state and the ways the child process can be terminated.
 */
public class RemoteJVMConnectionImpl implements RemoteJVMConnection {

	private static final Logger logger = LoggerFactory.getLogger(RemoteJVMConnectionImpl.class);

	/**
	 * The maximum amount of milliseconds we wait for a connection to the remote JVM before failing
	 */
	private static final long CONNECTION_TIMEOUT = 10000L;

	/**
	 * Number of random bytes in each credential.
	 */
	private static final int CREDENTIAL_BYTE_LENGTH = 50;

	/**
	 * Set of used connection IDs for every JVM in the system.
	 */
	private static final Set<Long> USED_CONNECTION_IDS = new HashSet<Long>();

	/**
	 * Generator for connection IDs. Used in conjunction with {@link #USED_CONNECTION_IDS} to uniquely identify JVM-to-JVM connections.
	 */
	private static final Random CONNECTION_ID_GEN = new Random();

	/**
	 * Number of milliseconds that must elapse before JVMs are considered "hard started" and available for COBOL processing.
	 */
	private static final long SOFT_START_TIME_MILLIS = 5 * 1000;

	// --- Static data for Remote JVM Kill Command ---
	private final static String REMOTE_JVM_KILL_COMMAND;

	/**
	 * Only ever true when no kill command is configured; the kill command and Process.destroy are
	 * mutually exclusive termination modes.
	 */
	private static boolean REMOTE_JVM_DESTROY_ENABLED;

	private static final int REMOTE_JVM_KILL_DELAY_DEF = 30;

	private static final int REMOTE_JVM_KILL_DELAY_MIN = 10;

	/**
	 * Zero when neither termination mode is on, otherwise at least REMOTE_JVM_KILL_DELAY_MIN; e.g.
	 * a configured 5 becomes 10.
	 */
	private static int REMOTE_JVM_KILL_DELAY_SECS;

	private static ExecutorService childJVMTerminatorService;

	static {
		REMOTE_JVM_KILL_COMMAND = ApplicationProperties.getNullableProperty("spl.runtime.cobol.remote.kill.command");

		if (REMOTE_JVM_KILL_COMMAND == null) {
			logger.info("Property spl.runtime.cobol.remote.kill.command is not set. Remote JVMs in zombie state will not be asynchronously terminated.");
			REMOTE_JVM_DESTROY_ENABLED = REMOTE_JVM_KILL_COMMAND == null ? ApplicationProperties
			        .getNullableBooleanProperty("spl.runtime.cobol.remote.destroy.enabled") : false;
			logger.info("Remote JVM Process destroy is " + (REMOTE_JVM_DESTROY_ENABLED ? "enabled" : "disabled"));
		} else {
			REMOTE_JVM_DESTROY_ENABLED = false;
			logger.info("Command to forcibly kill remote JVMs is \"" + REMOTE_JVM_KILL_COMMAND + "\"");
		}

		if (REMOTE_JVM_KILL_COMMAND == null && !REMOTE_JVM_DESTROY_ENABLED) {
			// If a remote JVM kill command is not set or if Process.destroy is not enabled, then remote JVM terminator thread and delays
			// are not needed.
			REMOTE_JVM_KILL_DELAY_SECS = 0;
		} else {
			int remoteJvmKillDelaySecs = 0;
			remoteJvmKillDelaySecs = ApplicationProperties
			        .getNumericPropertyValue("spl.runtime.cobol.remote.kill.delaysecs",
			                "Seconds before a shunned child JVM in zombie state will be forcibly terminated",
			                REMOTE_JVM_KILL_DELAY_DEF);

			if (remoteJvmKillDelaySecs < REMOTE_JVM_KILL_DELAY_MIN) {
				logger.warn("Property spl.runtime.cobol.remote.kill.delaysecs is below minimum of " + REMOTE_JVM_KILL_DELAY_MIN
				        + " seconds, resetting to " + REMOTE_JVM_KILL_DELAY_MIN + " seconds");
				REMOTE_JVM_KILL_DELAY_SECS = REMOTE_JVM_KILL_DELAY_MIN;
			} else {
				REMOTE_JVM_KILL_DELAY_SECS = remoteJvmKillDelaySecs;
			}
		}

		// Created whether or not a kill command is configured; only shutdown() submits work to it.
		childJVMTerminatorService = Executors.newCachedThreadPool();
	}

	private final ProcessLogger processLogger;

	private final Process remoteJVMProcess;

	private final int jvmNumber;

	private final int rmiPort;

	private final RemoteRunner remoteRunner;

	/**
	 * Field initializers run before the constructor body, so connectionId and secureRandom are
	 * ready when the credentials and the remote runner are created.
	 */
	private final long connectionId = createConnectionId();

	private final byte[] serverCredential;

	private final byte[] remoteJvmCredential;

	private AtomicBoolean beingShunned = new AtomicBoolean(false);

	private SecureRandom secureRandom = new SecureRandom();

	/**
	 * Shutdown hook that terminates the remote JVM when this JVM exits.
	 */
	private final Thread shutdownHook;

	/**
	 * {@link #shutdownHook shutdownHook} modifies this boolean when the shutdown hook is executed.
	 */
	private volatile boolean isJVMShuttingDown = false;

	/**
	 * Latch used to stop the ping thread.
	 */
	private final CountDownLatch pingChildLatch = new CountDownLatch(1);

	/**
	 * Constant holding an instance of the MBean provided by this class.
	 */
	private final JvmConnection myManagedBean;

	private volatile long shunnedDateMillis = 0;

	private volatile long birthTime = 0;

	private AtomicBoolean isReady = new AtomicBoolean(false);

	private volatile boolean isScheduledShun = false;

	/**
	 * PID to be used with the kill command
	 */
	private int remoteJvmPid = 0;

	/**
	 * Kill command created from a combination of {@link #REMOTE_JVM_KILL_COMMAND} and {@link #remoteJvmPid}
	 */
	private String killCmd = null;

	/**
	 * Constructor for {@link RemoteJVMConnectionImpl}.
	 *
	 * @param remoteJVMProcess
	 *            The {@link Process} being managed.
	 * @param jvmNumber
	 *            The assigned JVM number.
	 * @param rmiPort
	 *            The RMI port used to connect to the remote JVM.
	 * @param serverRmiRemoteExecuter
	 *            The {@link RmiRemoteExecuter} that can be used to perform callbacks on the parent.
	 */
	public RemoteJVMConnectionImpl(Process remoteJVMProcess, int jvmNumber, int rmiPort, RmiRemoteExecuter serverRmiRemoteExecuter) {
		this.rmiPort = rmiPort;
		this.remoteJVMProcess = remoteJVMProcess;
		// The flag is set first so the ping thread stops without logging errors, the latch wakes
		// it at once, and then the child is terminated.
		this.shutdownHook = new Thread() {

			@Override
			public void run() {
				isJVMShuttingDown = true;
				pingChildLatch.countDown();
				destroyRemoteJVMProcess();
			}
		};
		Runtime.getRuntime().addShutdownHook(this.shutdownHook);
		this.processLogger = new ProcessLogger(remoteJVMProcess, jvmNumber);

		this.jvmNumber = jvmNumber;

		// Both credentials must exist before createRemoteRunner, which sends them to the child
		// when registering.
		this.serverCredential = newCredential();
		this.remoteJvmCredential = newCredential();

		// This also fills in remoteJvmPid, so it must run before buildKillCommand substitutes the
		// PID.
		this.remoteRunner = createRemoteRunner(serverRmiRemoteExecuter);
		if (REMOTE_JVM_KILL_COMMAND != null && this.remoteJvmPid != 0) {
			buildKillCommand();
		}
		verifyProcessStillRunning();
		startPingThread();
		this.myManagedBean = registerForManagement();
	}

	private void destroyRemoteJVMProcess() {
		// With a kill command, this method acts only during JVM shutdown; a normal shutdown() runs
		// the command later through ChildJVMTerminator instead.
		if (this.killCmd != null) {
			if (this.isJVMShuttingDown) {
				logger.info("Parent JVM shutting down - attempting to shut down child JVM " + this.jvmNumber + ", PID "
				        + this.remoteJvmPid);
				execKillCommand();
			}
		} else {
			if (REMOTE_JVM_DESTROY_ENABLED && !this.isJVMShuttingDown) {
				// Blocks the calling thread for the full delay, here the thread running
				// shutdown().
				sleepBeforeDestroy();
			}
			// During JVM shutdown the process is destroyed even when destroy is not enabled.
			if (REMOTE_JVM_DESTROY_ENABLED || this.isJVMShuttingDown) {
				this.remoteJVMProcess.destroy();
			} else {
				logger.info("Remote JVM " + this.jvmNumber + ", PID " + this.remoteJvmPid
				        + " has not been configured to be forcibly terminated.");
			}
		}
	}

	private void sleepBeforeDestroy() {
		try {
			logger.info("Waiting " + REMOTE_JVM_KILL_DELAY_SECS + " seconds before invoking Process.destroy");
			TimeUnit.SECONDS.sleep(REMOTE_JVM_KILL_DELAY_SECS);
		} catch (InterruptedException e) {
			// Do Nothing
		}
	}

	private long createConnectionId() {
		synchronized (USED_CONNECTION_IDS) {
			// The retry loop runs under the set's lock, so two connections built at once cannot
			// claim the same ID.
			while (true) {
				long proposedValue = CONNECTION_ID_GEN.nextLong();
				// Math.abs(Long.MIN_VALUE) is still negative, so that value is redrawn; zero is
				// rejected too, so IDs are always positive.
				if (proposedValue == Long.MIN_VALUE) {
					continue;
				}

				proposedValue = Math.abs(proposedValue);
				if (proposedValue != 0 && !USED_CONNECTION_IDS.contains(proposedValue)) {
					// IDs are only added, never removed, so each one stays unique for the life of
					// this JVM.
					USED_CONNECTION_IDS.add(proposedValue);
					return proposedValue;
				}
			}
		}
	}

	@Override
	public JvmConnectionMBean getMBean() {

		return this.myManagedBean;
	}

	private JvmConnection registerForManagement() {
		JvmConnection newBean = new JvmConnection(this);
		ManagementRegistrar.getInstance().registerMBean(newBean);

		return newBean;
	}

	private void startPingThread() {
		Thread pingThread = new Thread(new PingChildRunnable());
		pingThread.setName("JVM " + this.jvmNumber + " Ping");
		pingThread.start();
	}

	private void verifyProcessStillRunning() {
		try {
			this.remoteJVMProcess.exitValue();
		} catch (IllegalThreadStateException e) {
		}
	}

	private byte[] newCredential() {
		byte[] bytes = new byte[CREDENTIAL_BYTE_LENGTH];
		this.secureRandom.nextBytes(bytes);
		return bytes;
	}

	@Override
	public RemoteRunner getRemoteRunner() {
		return this.remoteRunner;
	}

	private RemoteRunner createRemoteRunner(RmiRemoteExecuter serverRmiRemoteExecuter) {
		RemoteInvocationStrategy invocationStrategy = RemoteInvocationStrategy.create();
		final RmiRemoteExecuter rmiCommandRunner = invocationStrategy.connectRemote(this.rmiPort, this.jvmNumber, CONNECTION_TIMEOUT);

		final RemoteRunnerImpl resultRunner = new RemoteRunnerImpl(rmiCommandRunner, new ServerSideCallback(), this.connectionId,
		        this.serverCredential);

		RegisterServerExecuterCommand registerCommand = new RegisterServerExecuterCommand(serverRmiRemoteExecuter, this.connectionId,
		        this.serverCredential, this.remoteJvmCredential);
		final RegisterServerExecuterCommand.Response response = (RegisterServerExecuterCommand.Response) resultRunner
		        .invoke(registerCommand);

		this.remoteJvmPid = response.getPid();

		if (this.remoteJvmPid == 0) {
			logger.warn("Remote JVM " + this.jvmNumber + " PID could not be determined");
		} else {
			logger.info("Remote JVM " + this.jvmNumber + " registered with PID " + this.remoteJvmPid);
		}

		return resultRunner;
	}

	/**
	 * Builds the kill command from parts
	 */
	private void buildKillCommand() {
		// For example, "kill -9 {pid}" with PID 4321 gives "kill -9 4321".
		this.killCmd = REMOTE_JVM_KILL_COMMAND.replace("{pid}", String.valueOf(this.remoteJvmPid)).replace("{jvmNumber}",
		        String.valueOf(this.jvmNumber));
		// With no placeholder in the property, the PID is appended, so "killit" becomes "killit
		// 4321".
		if (this.killCmd.equals(REMOTE_JVM_KILL_COMMAND)) {
			this.killCmd += " " + remoteJvmPid;
		}
	}

	/**
	 * Generate a shun connection event that was scheduled
	 */
	public void scheduledShunConnection() {
		this.isScheduledShun = true;
		shunConnection();
	}

	/**
	 * Is this connection shunned by a scheduled shun?
	 *
	 * @return <code>true</code> if it's scheduled, <code>false</code> if not.
	 */
	protected boolean isScheduledShun() {
		return this.isScheduledShun;
	}

	@Override
	public void shunConnection() {
		// Only the first caller records the shun time and releases the ping latch; later calls
		// return at once.
		if (this.beingShunned.compareAndSet(false, true)) {
			logger.info("Connection to JVM " + this.jvmNumber + " being shunned");
		} else {
			logger.debug("JVM " + this.jvmNumber + " already being shunned.");
			return;
		}

		this.shunnedDateMillis = System.currentTimeMillis();

		// Shunning a connection means we stop pinging the remote JVM.
		this.pingChildLatch.countDown();
	}

	@Override
	public long getShunnedDateMillis() {
		return this.shunnedDateMillis;
	}

	@Override
	public void shutdown() {
		// Removing the hook keeps it from acting on this child again when the parent JVM exits
		// later.
		Runtime.getRuntime().removeShutdownHook(this.shutdownHook);

		if (this.isJVMShuttingDown) {
			// No need to do any more than is necessary shutting down
			return;
		}

		if (this.killCmd != null) {
			// Will execute kill command in a separate thread to not tie up the current thread.
			childJVMTerminatorService.execute(new ChildJVMTerminator());
		}

		shunConnection();

		if (this.remoteRunner instanceof RemoteRunnerImpl) {
			((RemoteRunnerImpl) this.remoteRunner).shutdown();
		}
		this.processLogger.shutdown();

		destroyRemoteJVMProcess();

		this.processLogger.waitUntilShutdownComplete();

		try {
			ManagementRegistrar.getInstance().unregisterMBean(this.myManagedBean);
		} catch (Exception e) {
			logger.error("Unable to unregister MBean", e);
		}
	}

	public int getRmiPort() {
		return this.rmiPort;
	}

	@Override
	public long getConnectionId() {
		return this.connectionId;
	}

	@Override
	public int getJvmNumber() {
		return this.jvmNumber;
	}

	@Override
	public boolean isBeingShunned() {
		return this.beingShunned.get();
	}

	/**
	 * @return The credential used by the server when calling the remote JVM.
	 */
	public byte[] getServerCredential() {
		return this.serverCredential;
	}

	/**
	 * @return The credential that the remote JVM uses when calling the server.
	 */
	public byte[] getRemoteJvmCredential() {
		return this.remoteJvmCredential;
	}

	@Override
	public boolean safeToShutdownConnection() {
		// The runner must also have no requests in flight, so work still in progress is not cut
		// off.
		return isBeingShunned() && getRemoteRunner().countInflightRequests() == 0;
	}

	@Override
	public void addShunListener(ShunListener listener) {
	}

	private class ServerSideCallback implements RemoteRunnerImpl.RemoteRunnerCallback {

		@Override
		public void handleException(Throwable e) {
			// Shunning before rethrowing stops the ping loop and makes isReadyToHandleCommands
			// return false for this connection.
			shunConnection();
			throw LoggedException.wrap(logger, "An exception has occurred calling the remote JVM", e);
		}
	}

	/**
	 * {@link Runnable} that executes "ping" commands on the remote JVM.
	 */
	private class PingChildRunnable implements Runnable {

		/**
		 * The amount of time we wait (in milliseconds) between each ping interval.
		 */
		private static final long PING_INTERVAL = 1000L;

		@Override
		public void run() {
			final ThreadUsageMonitor threadMonitor = ThreadUsageMonitor.createThreadUsageMonitor(Thread.currentThread());
			try {
				performPingLoop();
			} finally {
				threadMonitor.doneWithThread();
			}
		}

		private void performPingLoop() {
			// Ends on the first failed ping, on a shun, or when the parent JVM begins shutting
			// down.
			while (!isBeingShunned() && !RemoteJVMConnectionImpl.this.isJVMShuttingDown) {
				try {
					if (logger.isDebugEnabled()) {
						logger.debug("Ping");
					}

					remoteRunner.invoke(new PingCommand());
				} catch (Throwable e) {
					// Errors are expected once the shutdown hook has run, so they are not logged then.
					if (RemoteJVMConnectionImpl.this.isJVMShuttingDown) {
						return;
					}

					logger.error("Error encountered while pinging child JVM " + RemoteJVMConnectionImpl.this.jvmNumber
					        + ".  Will 'shun' that JVM.", e);
					shunConnection();
					return;
				}

				try {
					// Used as a sleep that shunConnection or the shutdown hook can cut short; once
					// counted down it no longer waits.
					RemoteJVMConnectionImpl.this.pingChildLatch.await(PING_INTERVAL, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					// Ignored
				}
			}
		}
	}

	public boolean isReadyToHandleCommands() {
		final long theBirthTime = this.birthTime;
		// birthTime stays 0 until markReady runs.
		if (theBirthTime == 0) {
			return false;
		} else {
			// Commands are refused for a soft start period after markReady; marked ready at time
			// T, this is true only after T + 5000 ms.
			return !this.isJVMShuttingDown && !this.beingShunned.get() && this.isReady.get()
			        && System.currentTimeMillis() - theBirthTime > SOFT_START_TIME_MILLIS;
		}
	}

	public void markReady() {
		if (this.isReady.get()) {
			return;
		}

		// The compareAndSet ensures birthTime is set once, even when several threads call
		// markReady together.
		if (this.isReady.compareAndSet(false, true)) {
			this.birthTime = System.currentTimeMillis();
		}
	}

	public long getLifetimeMillis() {
		if (!(this.remoteRunner instanceof RemoteRunnerImpl)) {
			return 0L;
		} else {
			return ((RemoteRunnerImpl) this.remoteRunner).getLifetimeMillis();
		}
	}

	public long getRequestCount() {
		if (!(this.remoteRunner instanceof RemoteRunnerImpl)) {
			return 0L;
		} else {
			return ((RemoteRunnerImpl) this.remoteRunner).getTotalRequests();
		}
	}

	private void execKillCommand() {
		try {
			logger.info("Executing command \"" + this.killCmd + "\" for remote JVM " + this.jvmNumber);
			// Runtime.exec(String) splits the command on whitespace and runs no shell, so quotes,
			// pipes and redirection are not interpreted.
			Process runningJvm = Runtime.getRuntime().exec(this.killCmd);
			// Blocks until the kill command exits.
			int result = runningJvm.waitFor();
			logger.info("\"" + this.killCmd + "\" for remote JVM " + this.jvmNumber + " ended with exit code " + result);
		} catch (IOException e) {
			logger.warn("\"" + this.killCmd + "\" did not execute. Please investigate the status of process " + this.remoteJvmPid, e);
		} catch (InterruptedException e) {
			logger.warn("\"" + this.killCmd + "\" was interrupted. Please investigate the status of process " + this.remoteJvmPid, e);
		}
	}

	// --- Kill command thread wrapper class ---
	private final class ChildJVMTerminator implements Runnable {

		@Override
		public void run() {
			waitForKill();
			execKillCommand();
		}

		private void waitForKill() {
			try {
				logger.info("Command \"" + RemoteJVMConnectionImpl.this.killCmd + "\" for remote JVM " + jvmNumber
				        + " will be asynchronously executed in " + REMOTE_JVM_KILL_DELAY_SECS + " seconds");
				// An interrupt only shortens the wait; the kill command still runs afterwards.
				TimeUnit.SECONDS.sleep(REMOTE_JVM_KILL_DELAY_SECS);
			} catch (InterruptedException e) {
				// Do Nothing
			}

		}
	}

}
