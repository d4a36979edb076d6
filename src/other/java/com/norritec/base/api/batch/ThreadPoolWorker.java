package com.norritec.base.api.batch;

import com.norritec.base.support.cobol.host.CobolJVMEndOfLifeManager;
import com.norritec.base.support.cobol.host.CobolThread;
import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.shared.common.LoggedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * The mainline class for the standalone thread pool worker component of the distributed grid functionality.
 * <p>
 * This worker may have a label and may offer multiple named thread pools with varying numbers of threads per pool.
 * <p>
 * This class also supports a dynamic variable substitution, representing for logging the label, pool or pools
 * for a worker defined on its command line. The variable is written as {logid} and will be substituted with the
 * label, pool or pools, or an empty string, as selected by the com.norritec.threadPoolWorker.logid property.
 * <p>
 * 
 * @batch.property
 * 					com.norritec.grid.executionMode - Execution mode for this worker node. CLUSTERED uses Oracle Coherence to manage the member nodes in
 *                 the batch grid. DISTRIBUTED is the classic mode and is deprecated.
 * @batch.property
 *                 com.norritec.grid.distThreadPool.threads - Thread pool(s) offered by this worker node. This property uses the name/value pair
 *                 syntax, where property and value are the name of the pool and the number of threads offered in it.
 *                 Example: com.norritec.grid.distThreadPool.threads.DEFAULT=2
 * @batch.property
 *                 com.norritec.batch.scheduler.daemon - Scheduler daemon switch: true = host scheduler daemon in this worker node; false means do not
 *                 host scheduler daemon.
 * @batch.property
 *                 com.norritec.batch.submitter - Always set to false for this worker.
 * 
 */

public final class ThreadPoolWorker extends AbstractStandaloneRunner {
	/**
	 * Read with a default of 0. Only a positive value starts the Terminator.
	 */
	private static final String SELF_DESTRUCT_MINS_PROP = "com.norritec.threadPoolWorker.self.destruct.mins";
	private static final String PROPERTIES_FILE = "threadpoolworker.properties";
	private static final String POOL_PROPERTIESFILE_PREFIX = "threadpoolworker";
	private static final String POOL_PROPERTIESFILE_SUFFFIX = "properties";

	private static final String EXEC_MODE_CLUSTERED = "CLUSTERED";
	private static final String EXEC_MODE_DISTRIBUTED = "DISTRIBUTED";

	private static final String LOG_ID_NONE = "none";
	private static final String LOG_ID_LABEL = "label";
	private static final String LOG_ID_POOL = "pool";
	private static final String LOG_ID_POOLS = "pools";

	private static final String LOG_ID_PROP = "com.norritec.threadPoolWorker.logid";
	private static final String LOG_ID;

	private static final String LOG_ID_VAR = "{logid}";
	/**
	 * Substituted for {logid} when no pool names can be found.
	 */
	private static final String INVALID_LOG_ID = ".~nologid~";

	private CommandOptions commandOptions;
	private List<String> threadPoolNames = null;
	private String concatenatedPoolNames = null;

	static {
		String logid = System.getProperty(LOG_ID_PROP);
		if (logid == null) {
			logid = LOG_ID_LABEL;
		}
		if (!(logid.trim().equalsIgnoreCase(LOG_ID_NONE) || logid.trim().equalsIgnoreCase(LOG_ID_LABEL)
				|| logid.trim().equalsIgnoreCase(LOG_ID_POOL) || logid.trim().equalsIgnoreCase(LOG_ID_POOLS))) {
			throw new RuntimeException("Invalid value \"" + logid + "\" supplied for " + LOG_ID_PROP
					+ " - must be one of " + LOG_ID_NONE + "|" + LOG_ID_LABEL + "|" + LOG_ID_POOL + "|" + LOG_ID_POOLS);
		}
		LOG_ID = logid.trim().toLowerCase();
	}

	ThreadPoolWorker(String[] args) {
		super(args);
	}

	/**
	 * Entry point when the worker is started as a standalone JVM.
	 */
	public static void main(String[] args) {
		ThreadPoolWorker threadPoolWorker = new ThreadPoolWorker(args);
		threadPoolWorker.run();
		// Exit code 0 is used whatever run returns. COBOL tidy-up happens only if COBOL was
		// actually called.
		CobolJVMEndOfLifeManager.startEndOfLifeHandlerIfEnabled();
		if (CallCobolCommand.cobolWasCalled())
			CobolThread.cobTidy();
		threadPoolWorker.logInfo("Shutting down with exit code 0");
		System.exit(0);
	}

	boolean run() {
		commandOptions = new CommandOptions(getArguments());
		return super.run(commandOptions);
	}

	@Override
	List<String> getBasePropertyFiles() {
		List<String> propertyFiles = new ArrayList<String>();
		String label = commandOptions.getLabel();
		if (isBlankOrNull(label)) {
			propertyFiles.add(PROPERTIES_FILE);
		} else {
			// For example, label "batch1" gives "threadpoolworker.batch1.properties", which must
			// be on the system classpath.
			String fname = POOL_PROPERTIESFILE_PREFIX + "." + label + "." + POOL_PROPERTIESFILE_SUFFFIX;
			validateLabelPropertiesFile(fname);
			propertyFiles.add(fname);
		}
		return propertyFiles;
	}

	private void validateLabelPropertiesFile(String name) {
		if (ClassLoader.getSystemResource(name) == null) {
			String message = "Unable to find label-specific properties file " + name;
			// When logging is suppressed, the message is logged directly and a plain
			// RuntimeException is thrown.
			if (AbstractCommandOptions.suppressLogging()) {
				logError(message);
				throw new RuntimeException(message);
			} else {
				throw LoggedException.raised(getLogger(), message);
			}
		}
	}

	@Override
	void buildOverrideProperties() {
		addToPropertyBuffer("com.norritec.batch.submitter", "false");
		addToPropertyBuffer("com.norritec.grid.executionMode", commandOptions.getExecutionMode());
		// Null when no -d option was given.
		addToPropertyBuffer("com.norritec.batch.scheduler.daemon", commandOptions.getSchedulerDaemon());
		if (commandOptions.getThreadPoolSpecs() != null) {
			// For example, "DEFAULT=5,ONLINE=3" yields the threads.DEFAULT=5 and threads.ONLINE=3
			// properties. Pools defined in property files are removed first, so only the
			// command-line pools remain. This relies on validateThreadPools having checked that
			// every spec holds exactly one "=".
			String[] threadPoolSpecs = commandOptions.getThreadPoolSpecs().split(",");
			removePropertiesWithPrefix("com.norritec.grid.distThreadPool.threads");
			for (String threadPoolSpec : threadPoolSpecs) {
				String[] nameValue = threadPoolSpec.split("=");
				addToPropertyBuffer("com.norritec.grid.distThreadPool.threads." + nameValue[0], nameValue[1]);
			}
		}
	}

	@Override
	void invokeStandaloneExecuter() {
		int minutes = Integer.getInteger(SELF_DESTRUCT_MINS_PROP, 0);
		if (minutes > 0) {
			new Thread(new Terminator(minutes), "Terminator").start();
		}
		super.invokeStandaloneExecuter();
	}

	@Override
	String substituteLocalVariables(String propString) {
		// none removes the token. label uses ".label" when a label was given and otherwise falls
		// through to pool names. pool uses the first sorted name, and pools uses all of them
		// joined with "_".
		String result = super.substituteLocalVariables(propString);
		if (!result.contains(LOG_ID_VAR)) {
			return result;
		}

		if (LOG_ID.equals(LOG_ID_NONE)) {
			return result.replace(LOG_ID_VAR, "");
		}
		if (LOG_ID.equals(LOG_ID_LABEL)) {
			String label = getLabelFromArgs();
			if (!isBlankOrNull(label)) {
				return result.replace(LOG_ID_VAR, "." + label);
			}
		}
		// Label logid was not explicitly requested, or no label was specified, so get the worker pool names
		if (threadPoolNames == null) {
			extractPoolNames();
		}
		// An empty pool list yields the invalid marker instead of a bare ".".
		if (threadPoolNames.size() == 0) {
			threadPoolNames.add("");
			return result.replace(LOG_ID_VAR, INVALID_LOG_ID);
		}
		// Replace with the first pool name if a single pool was requested
		if (LOG_ID.equals(LOG_ID_POOL)) {
			return result.replace(LOG_ID_VAR, "." + threadPoolNames.get(0));
		}
		// Replace combined pool names word
		return result.replace(LOG_ID_VAR, "." + concatenatedPoolNames);
	}

	/**
	 * Returns the argument after "-l", trimmed, or null when "-l" is absent or is the last
	 * argument.
	 */
	private String getLabelFromArgs() {
		boolean found = false;
		for (String arg : getArguments()) {
			if (found) {
				return arg.trim();
			}
			if (arg.trim().equals("-l")) {
				found = true;
			}
		}
		return null;
	}

	/**
	 * Extract the names of the pools provided by this node, in sorted order. They are recorded as an instance
	 * variable, together with their concatenation, for use when replacing tokens for the log id.
	 */
	private void extractPoolNames() {
		boolean savedSilent = AbstractCommandOptions.silentMode();
		// Silent mode is forced while pools are resolved and then restored to its saved value.
		AbstractCommandOptions.silentMode(true);
		concatenatedPoolNames = "";
		// use all pools from a -p argument if that exists, but if it doesn't, include all pools defined anywhere
		// (invalid if config is bad)
		threadPoolNames = getPoolsFromArgs();
		if (threadPoolNames == null) {
			threadPoolNames = new ArrayList<String>();
			Properties props = cpathLoad(PROPERTIES_FILE);
			for (Object prop : props.keySet()) {
				String propName = (String) prop;
				if (propName.startsWith("com.norritec.grid.distThreadPool.threads.")
						&& !propName.startsWith("com.norritec.grid.distThreadPool.threads.LOCAL")) {
					String poolname = propName.replace("com.norritec.grid.distThreadPool.threads.", "").trim();
					if (poolname.length() > 1)
						threadPoolNames.add(poolname);
				}
			}
		}
		// Account for the fact that a pool name might resolve from a local or global property
		for (int i = 0; i < threadPoolNames.size(); i++) {
			// A pool name may itself contain variables, so it is resolved before sorting.
			String pool = evaluateStringWithVariables(threadPoolNames.get(i), null);
			threadPoolNames.set(i, pool);
		}

		// Sorting makes the log id independent of option order. "-p ONLINE=3,DEFAULT=5" gives
		// "DEFAULT_ONLINE".
		Collections.sort(threadPoolNames);
		String concat = "";
		for (String name : threadPoolNames) {
			concatenatedPoolNames += concat + name;
			concat = "_";
		}
		AbstractCommandOptions.silentMode(savedSilent);
	}

	/**
	 * @return A List of Strings, or null if no value was supplied via the command line
	 */
	private List<String> getPoolsFromArgs() {
		String poolArg = null;
		boolean found = false;
		for (String arg : getArguments()) {
			if (found) {
				poolArg = arg.trim();
				break;
			}
			if (arg.trim().equals("-p")) {
				found = true;
			}
		}
		if (poolArg == null) {
			return null;
		}
		// The regex strips each "=count" part. "DEFAULT=5,ONLINE=3" splits into ["DEFAULT",
		// "ONLINE"]. The resulting list is fixed-size.
		return Arrays.asList(poolArg.split("=.*?,|=.*"));
	}

	/**
	 * Handles command line options that are specific to this worker.
	 */
	private final class CommandOptions extends AbstractCommandOptions {
		private static final String EXECUTIONMODEO = "e";
		private static final String EXECUTIONMODEDESC = "Execution mode for this worker node. CLUSTERED uses Oracle Coherence to manage the member nodes in the batch grid. DISTRIBUTED is the classic mode.";
		private static final String EXECUTIONMODEARG = EXEC_MODE_CLUSTERED + "|" + EXEC_MODE_DISTRIBUTED;

		private static final String THREADPOOLO = "p";
		private static final String THREADPOOLDESC = "Thread pool(s) offered by this worker node.  Consists of one or more name=value pairs, where \"name\" is the name of the pool and \"value\" the number of threads offered in the pool."
				+ "\n" + "For example, DEFAULT=5,ONLINE=3";
		private static final String THREADPOOLARG = "poolname=threads,poolname=threads,...";

		private static final String SCHEDULERDAEMONO = "d";
		private static final String SCHEDULERDAEMONDESC = "Scheduler daemon switch."
				+ "\n"
				+ "Y = host scheduler daemon in this worker node; N = do not host scheduler daemon (system default).";
		private static final String SCHEDULERDAEMONARG = "Y|N";

		private static final String LABELO = "l";
		private static final String LABELDESC = "Label for this worker node."
				+ "\n"
				+ "Labels associate workers with the same configuration. The configuration for a label is specified in its threadpoolworker.[label].properties file.";
		private static final String LABELARG = "label name";

		private String schedulerDaemon = null;
		{
			addOption(EXECUTIONMODEO, EXECUTIONMODEDESC, EXECUTIONMODEARG, false);
			addOption(THREADPOOLO, THREADPOOLDESC, THREADPOOLARG, false);
			addOption(SCHEDULERDAEMONO, SCHEDULERDAEMONDESC, SCHEDULERDAEMONARG, false);
			addOption(LABELO, LABELDESC, LABELARG, false);
		}

		CommandOptions(String args[]) {
			super(args);
			parse(args);
		}

		@Override
		void validateOptions() {
			super.validateOptions();

			validateExecutionMode();
			String threadPools = getThreadPoolSpecs();
			if (threadPools != null) {
				validateThreadPools(threadPools);
			}

			String daemonSwitch = getCmdLine().getOptionValue(SCHEDULERDAEMONO);
			if (daemonSwitch != null) {
				// Upper-cased first, so "y" and "n" are accepted as well.
				validateAndSetDaemon(daemonSwitch.toUpperCase());
			}
		}

		private void validateExecutionMode() {
			String mode = getExecutionMode();
			if (mode == null)
				return;
			// The mode is trimmed but case-sensitive. DISTRIBUTED is accepted with a deprecation
			// message; anything else aborts.
			if (mode.trim().equals(EXEC_MODE_CLUSTERED))
				return;
			if (mode.trim().equals(EXEC_MODE_DISTRIBUTED))
				logInfo("Execution mode " + EXEC_MODE_DISTRIBUTED + " is deprecated. Please use " + EXEC_MODE_CLUSTERED
						+ " mode");
			else
				logErrorAndAbort("Execution mode " + mode + " is not supported");
		}

		private void validateThreadPools(String threadPools) {
			String[] threadPoolSpecs = threadPools.split(",");
			for (String threadPoolSpec : threadPoolSpecs) {
				String[] nameValue = threadPoolSpec.split("=");
				// Specs such as "DEFAULT" or "A=1=2" are rejected, and the thread count must be
				// numeric.
				if (nameValue.length != 2) {
					logErrorAndAbort("Thread pool (-" + THREADPOOLO + ") configuration " + threadPoolSpec
							+ " is invalid");
				}
				validateNumeric(THREADPOOLO + " " + threadPoolSpec, nameValue[1]);
			}
		}

		private void validateAndSetDaemon(String daemonSwitch) {
			if (daemonSwitch.equals("Y")) {
				schedulerDaemon = "true";
			} else if (daemonSwitch.equals("N")) {
				schedulerDaemon = "false";
			} else {
				logErrorAndAbort("Daemon switch (-" + SCHEDULERDAEMONO + ") \"" + daemonSwitch + "\" is invalid");
			}
		}

		private String getExecutionMode() {
			return getCmdLine().getOptionValue(EXECUTIONMODEO);
		}

		private String getThreadPoolSpecs() {
			return getCmdLine().getOptionValue(THREADPOOLO);
		}

		private String getSchedulerDaemon() {
			return this.schedulerDaemon;
		}

		private String getLabel() {
			return getCmdLine().getOptionValue(LABELO);
		}
	}

	/**
	 * Inner class that handles the timing out of this JVM.
	 */
	private final class Terminator implements Runnable {

		private final int minutes;

		private Terminator(int minutes) {
			this.minutes = minutes;
		}

		@Override
		public void run() {
			waitForSelfDestructMins();
			selfDestruct();
		}

		private void waitForSelfDestructMins() {
			try {
				logInfo("This JVM has been configured to self destruct in " + minutes + " minute(s).");
				// An interrupt raises a logged exception, so selfDestruct is never reached in that
				// case.
				TimeUnit.MINUTES.sleep(minutes);
			} catch (InterruptedException e) {
				throw LoggedException
						.raised(getLogger(),
								"Unexpected interrupt while waiting for time to self destruct. This JVM may need to be manually killed");
			}
		}

		private void selfDestruct() {
			logInfo("JVM has been alive for longer than " + minutes + " minute(s). Terminating now.");
			// Exit code 9 distinguishes this timeout from the normal exit code 0 used in main.
			System.exit(9);
		}
	}

}
