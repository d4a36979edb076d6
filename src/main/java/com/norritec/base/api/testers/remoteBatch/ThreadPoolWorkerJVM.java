package com.norritec.base.api.testers.remoteBatch;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts and stops a separate ThreadPoolWorker JVM process for testing.
 *
 * <pre>
 *
 * Use like this: ThreadPoolWorkerJVM tpw = ThreadPoolWorkerJVM.startJVM(cluster); ,
 * tpw.getLoglines(), tpw.stopJVM();
 *
 * Throws an exception on startup failure. If your processing throws an exception, use code like
 * this to make sure the process is closed:
 *
 * ThreadPoolWorkerJVM tpw = null; try { tpw = ThreadPoolWorkerJVM.startJVM(cluster);
 * <br>
 * } finally { if (tpw != null) { tpw.stopJVM(); } }
 *
 *
 */

public final class ThreadPoolWorkerJVM {
    private static final Logger logger = LoggerFactory.getLogger(ThreadPoolWorkerJVM.class);

    private static final int MAX_STARTUP_MINS = 5;
    /**
     * Must equal MAX_STARTUP_MINS in milliseconds (5 * 60 * 1000 = 300000). The timeout uses this
     * value, while the error message reports MAX_STARTUP_MINS.
     */
    private static final int MAX_STARTUP_MS = 300000; // start will be aborted, if
                                                      // ThreadPoolWorker JVM has not started in
                                                      // MAX_STARTUP_MINS
    private static final int READY_CHECK_DELAY_MS = 500; // this is the check timer, looking for
                                                         // threadpoolworker to be up
    private static final int DEFAULT_DEBUG_PORT = 7113; // The debug port to use; can be overridden
                                                        // with ouaf.debug.tpw.port

    private static List<ThreadPoolWorkerJVM> runningTPWs = new ArrayList<>();
    private static int sequence = 1;

    private Process proc = null;
    private LogKeeper logKeeper;
    private BatchJVMCluster cluster;
    private String options;
    private String additionalProperties;
    private BatchJVMPropertyHandler handler;

    /**
     * Constructor, invoked only by the static startJVM.
     */
    private ThreadPoolWorkerJVM(BatchJVMCluster batchJVMCluster, String options,
            String additionalProperties, BatchJVMPropertyHandler batchJVMPropertyHandler) {
        this.cluster = batchJVMCluster;
        if (options == null) {
            this.options = "-R -J";
        } else {
            this.options = options;
        }

        this.additionalProperties = additionalProperties;

        if (batchJVMPropertyHandler == null) {
            this.handler = new DefaultBatchJVMPropertyHandler();
        } else {
            this.handler = batchJVMPropertyHandler;
        }

        // Registering here, before the process starts, lets stopAll reach this worker. stopJVM
        // removes it from the list only once proc has been set.
        runningTPWs.add(this);
    }

    /**
     * Static method to start a single thread pool worker JVM with default options. It is necessary
     * to stop it with stopJVM() when done.
     */
    public static ThreadPoolWorkerJVM startJVM(BatchJVMCluster batchJVMCluster) {
        return ThreadPoolWorkerJVM.startJVM(batchJVMCluster, null, false, false, null, null);
    }

    /**
     * Static method to start a single thread pool worker JVM, with options, such as "-C"
     */
    public static ThreadPoolWorkerJVM startJVM(BatchJVMCluster batchJVMCluster, String options) {
        return ThreadPoolWorkerJVM.startJVM(batchJVMCluster, options, false, false, null, null);
    }

    /**
     * Static method to start a single thread pool worker JVM, with options, such as "-C", and a
     * batchJVMPropertyHandler
     */
    public static ThreadPoolWorkerJVM startJVM(BatchJVMCluster batchJVMCluster, String options,
            BatchJVMPropertyHandler batchJVMPropertyHandler) {
        return ThreadPoolWorkerJVM.startJVM(batchJVMCluster, options, false, false, null,
                batchJVMPropertyHandler);
    }

    /**
     * Static method to start a single thread pool worker JVM, with options, such as "-C" and
     * additional properties.
     */
    public static ThreadPoolWorkerJVM startJVM(BatchJVMCluster batchJVMCluster, String options,
            String additionalProperties, BatchJVMPropertyHandler batchJVMPropertyHandler) {
        return ThreadPoolWorkerJVM.startJVM(batchJVMCluster, options, false, false,
                additionalProperties, batchJVMPropertyHandler);
    }

    /**
     * Stop all thread pool workers that are currently running (started via this API)
     */
    public static void stopAll() {
        // Iterates over a copy because stopJVM removes each worker from runningTPWs, which would
        // otherwise break the loop with a ConcurrentModificationException.
        List<ThreadPoolWorkerJVM> tpws = new ArrayList<>(runningTPWs);
        for (ThreadPoolWorkerJVM each : tpws) {
            each.stopJVM();
        }
    }

    /**
     * Static method to start a single ThreadPoolWorker JVM, optionally hide the threadpoolworker
     * output, and optionally keep existing tspace entries.
     */
    public static ThreadPoolWorkerJVM startJVM(BatchJVMCluster batchJVMCluster, String options,
            boolean hideLogOutput, boolean leaveTspaceEntries, String additionalProperties,
            BatchJVMPropertyHandler batchJVMPropertyHandler) {
        if (!leaveTspaceEntries) {
            // Must finish before the new JVM starts, so it can't see entries from an earlier run.
            truncateTspaceTable(); // delete left over data from last execution
        }

        ThreadPoolWorkerJVM jvm = new ThreadPoolWorkerJVM(batchJVMCluster, options,
                additionalProperties, batchJVMPropertyHandler);
        jvm.privateStartJVM(hideLogOutput);
        return jvm;

    }

    /**
     * Use an executable to truncate the tspace entry table in a new session.
     */
    private static void truncateTspaceTable() {
        SessionExecutable<Void> exec = new SessionExecutable<Void>() {
            @Override
            public Void execute() throws Exception {
                FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
                PreparedStatement stmt = session.createPreparedStatement(
                        "truncate table f1_tspace_entry", this.getClass().getSimpleName());
                stmt.execute();
                stmt.close();
                getSession().commit();
                return null;
            }
        };
        // The new session copies the current session's user and language, so a current session
        // must exist when this is called.
        RequestContext rc = new RequestContext();
        rc.setUserId(SessionHolder.getSession().getRequestContext().getUserId());
        rc.setLanguageCode(SessionHolder.getSession().getRequestContext().getLanguageCode());
        exec.doInNewSession("truncateTspaceTable", rc);
    }

    /**
     * Starts the JVM and bails on error.
     */
    private void privateStartJVM(boolean hideLog) {
        logger.info("Starting TPW JVM");

        // Set before the generator is built. The properties file type is switched to JVMCMDLINE
        // only after setup, so that appendProperty formats command-line arguments.
        handler.setBatchJVMType(BatchJVMPropertyHandler.BatchJVMType.THREADPOOLWORKER);
        BatchJVMPropertiesGenerator generator = new BatchJVMPropertiesGenerator(cluster, handler);
        generator.setupThreadPoolWorkerProperties();

        handler.setPropertyFileType(BatchJVMPropertyHandler.PropertyFileType.JVMCMDLINE);
        List<String> cmdlist = new ArrayList<>();

        cmdlist.add(handler.appendProperty("java", null));
        cmdlist.add(handler.appendProperty("-Xms768m", null));
        cmdlist.add(handler.appendProperty("-Xmx768m", null));
        cmdlist.add(handler.appendProperty("-Dcom.norritec.threadPoolWorker.defaultPropertiesFile",
                generator.getTpwPropertiesFilePath()));
        cmdlist.add(handler.appendProperty("-Dlog4j.configurationFile",
                "file:/" + generator.getTpwLog4jPropertiesFilePath()));

        if (additionalProperties != null) {
            // Split on single spaces, so a token can't contain a space. Doubled spaces produce
            // empty arguments.
            String[] addprops = additionalProperties.split(" ");
            for (String addprop : addprops) {
                cmdlist.add(handler.appendProperty(addprop, null));
            }
        }

        // Enabled by the system property ouaf.debug.tpw=true. The port is read from application
        // properties and defaults to 7113.
        if (Boolean.getBoolean("ouaf.debug.tpw")) {
            int port = ApplicationProperties.getNumericPropertyValue("ouaf.debug.tpw.port",
                    "ThreadPoolWorkerJVM remote debug port number", DEFAULT_DEBUG_PORT);
            boolean suspend = Boolean.getBoolean("ouaf.debug.tpw.suspend");
            generator.openDebugPort(cmdlist, port, suspend);
        }

        String newProp;
        // Drains the properties the handler still holds until it returns null. This must come
        // before "-cp" and the main class, or they would become program arguments instead of JVM
        // options.
        while ((newProp = handler.appendProperty()) != null) {
            cmdlist.add(newProp);
        }

        cmdlist.add("-cp");
        // The generated properties directory comes first, so its files take precedence over
        // same-named resources on the current class path.
        cmdlist.add(generator.getTpwPropsDirPath() + File.pathSeparator
                + BatchJVMPropertiesGenerator.getCurrentClassPath());

        // add the main class name, followed by the options
        cmdlist.add("com.norritec.base.api.batch.ThreadPoolWorker");
        // Tokens after the main class are ThreadPoolWorker program arguments. With no options
        // given, they are "-R" and "-J".
        String[] opts = options.split(" ");
        for (String opt : opts) {
            cmdlist.add(opt);
        }

        try {
            ProcessBuilder pb = new ProcessBuilder(cmdlist);
            // Relative paths the worker writes resolve against the logs directory.
            pb.directory(new File(generator.getLogsDirPath()));
            // A single stream lets LogKeeper see all output. Without this, an unread stderr pipe
            // could fill and block the child process.
            pb.redirectErrorStream(true); // merge stderr into stdout

            proc = pb.start();

            logKeeper = new LogKeeper(logger, proc.getInputStream(), hideLog, true);
            // Post-increment names the first log thread "TPW 1", the second "TPW 2", and so on.
            new Thread(logKeeper, "TPW " + sequence++).start();

            // wait up to MAX_STARTUP_MINS minutes for the log keeper to report the TPW is ready
            long startupExpiration = System.currentTimeMillis() + MAX_STARTUP_MS;

            while (!logKeeper.isTPWReady()) {
                // Closes the cluster socket once per signal from the log keeper, then clears the
                // flag so the next poll doesn't close it again.
                if (logKeeper.isReadyToCreateCluster()) {
                    cluster.closeSocket();
                    logKeeper.setReadyToCreateCluster(false);
                }
                if (System.currentTimeMillis() > startupExpiration) {
                    // Destroys the process before throwing so a worker that never became ready
                    // doesn't outlive the test.
                    this.stopJVM();
                    throw LoggedException.raised(logger, "Aborting this execution because the TPW "
                            + "did not start properly within " + MAX_STARTUP_MINS + " minutes");
                }
                // Polls every 500 ms, so the 5-minute limit allows about 600 checks.
                Thread.sleep(READY_CHECK_DELAY_MS);
            }

        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unexpected IOException", e);
        } catch (InterruptedException e) {
            throw LoggedException.wrap(logger, "Unexpected InterruptedException", e);
        }

        logger.info("JVM ready");
    }

    /**
     * Stop the single JVM.
     */
    public void stopJVM() {
        // Calling it a second time does nothing, because proc is null after the first stop.
        if (proc != null) {
            logger.info("Stopping TPW JVM");
            proc.destroy();
            proc = null;
            runningTPWs.remove(this);
        }
    }

    /**
     * gets the log lines from this JVM so far
     */
    public List<String> getLoglines() {
        // Valid only after a successful start, since logKeeper is assigned only once the process
        // has launched.
        return logKeeper.getLoglines();
    }

    public int getPid() {
        return logKeeper.getPid();
    }

}
