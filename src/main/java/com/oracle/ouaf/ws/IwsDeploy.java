package com.oracle.ouaf.ws;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.webservices.inbound.AntRunner;
import com.norritec.base.domain.webservices.inbound.IwsDeploySemaphore;
import com.norritec.base.domain.webservices.inbound.MessageRepository;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.webService.WSBuildListener;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.LogHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.appender.FileAppender;

/**
 * Main class for the IWS deploy batch process.
 */
public final class IwsDeploy {
    /** Standard logger for class. */
    private static final Logger logger = LoggerFactory.getLogger(IwsDeploy.class);

    /** Key for property containing the user id used to execute IWS deployment in batch. */
    private static final String USER_PROP = "ouaf.ws.deploy.user";

    /** Indicates if the process should build only or also deploy. */
    private static String target = null;

    /** Indicates if verbose logging has been requested. */
    private static boolean verbose = false;

    /**
     * Indicates NO locking requested, i.e. execute the IWS deploy process even if another deploy is already
     * running
     */
    private static boolean noLocking = false;

    /**
     * Private constructor - instances are only created by {@link #main(String[])}.
     */
    private IwsDeploy() {

    }

    /**
     * Entry point to JVM. Launches Web Services Generator.
     * 
     * @param args
     *            Command line arguments.
     */
    public static void main(final String[] args) {
        // Process startup
        if (!parseArgs(args)) {
            // Exit status 1 covers invalid arguments and the -h help request.
            System.exit(1);
        }

        // Execute Iws Generator
        if (!new IwsDeploy().run()) {
            System.exit(1);
        }
        // System.exit ends the JVM even if other non-daemon threads are still running.
        System.exit(0);
    }

    /**
     * Parses the command line arguments.
     * 
     * @param args
     *            The command line arguments.
     * @return Should the Iws deployment proceed.
     */
    private static boolean parseArgs(final String[] args) {
        String option = null;
        // Options are removed from this copy while the loop walks the original array, so changing
        // the list never disturbs the iteration. Whatever is left afterwards is an unknown or
        // repeated argument.
        final List<String> list = new ArrayList<String>(Arrays.asList(args));

        for (final String arg : Arrays.asList(args)) {
            // Only the first "-v" is consumed. A second "-v" matches no branch, stays in the list
            // and makes the arguments invalid.
            if (!verbose && "-v".equals(arg)) {
                list.remove(arg);
                verbose = true;
            } else if ("-n".equals(arg)) {
                list.remove(arg);
                logger.info("No Locking requested, i.e. Don't check if a deploy is already running");
                noLocking = true;
            } else if (option == null && arg.matches("^(-d|-b|-n|-h)$")) {
                list.remove(arg);
                option = arg;
            }
        }

        if (!list.isEmpty()) {
            logger.error("Invalid parameter " + Arrays.toString(args));
            usage();
            return false;
        } else if ("-b".equals(option)) {
            logger.info("Running build only");
            target = "build";
        } else if ("-h".equals(option)) {
            usage();
            return false;
        } else {
            logger.info("Running build and deploy");
        }
        return true;
    }

    /** Prints out the usage of the iwsdeploy.sh script. */
    private static void usage() {
        System.out.println("Usage: iwsdeploy.sh [-d | -b | -n | -h] [-v]");
        System.out.println("Options:");
        System.out.println(" -d    build and deploy (the default if no option specified)");
        System.out.println(" -b    build but do not deploy");
        System.out.println(" -n    no locking - Don't check if a deploy is already running");
        System.out.println(" -h    show this help");
        System.out.println(" -v    verbose console logging");
    }

    /** Defines if the process should lock */
    private boolean shouldLock() {
        return !noLocking;
    }

    /**
     * Runs Web Services deployment.
     * 
     * @return True if successful, false if there are errors.
     */
    private boolean run() {
        logger.info("For detailed logging, check log file: " + getLogDestination());

        if (verbose) {
            logger.info("Verbose console logging requested");
            WSBuildListener.setVerboseLogging();
        }

        // Make sure that we can create the AntRunner.
        final AntRunner runner = AntRunner.factory(target);
        // This check comes before the application context is created, so a failed runner skips
        // that step entirely.
        if (runner == null) {
            return false;
        }

        logger.info("Creating application context. Please wait...");
        // Must be set before createDefaultContext so that JPA bean validation is off when the
        // context is built.
        System.setProperty("javax.persistence.validation.mode", "NONE");
        final ContextFactory ctxFactory = new ContextFactory();
        ctxFactory.createDefaultContext();

        // Start a new session
        final SessionExecutable<Boolean> exec = new SessionExecutable<Boolean>() {
            public Boolean execute() throws Exception {
                /**
                 * Prevent concurrent deployments by holding a semaphore.
                 * If we fail to grab it, another deployment is already in progress.
                 */
                IwsDeploySemaphore semaphore = null;
                // When locking is off the semaphore stays null. Every use below is guarded by
                // shouldLock(), and noLocking does not change after parsing.
                if (shouldLock()) {
                    semaphore = new IwsDeploySemaphore();
                }

                try {
                    if (!shouldLock() || semaphore.lockX()) {
                        // run the build (and deploy)
                        runner.doInCurrentSession();
                    } else {
                        // Returns without committing, and main then exits with status 1.
                        logger.warn("Deployment is already in progress");
                        final ServerMessage msg = MessageRepository.deploymentInProgress();
                        System.err.println(msg.getMessageText());
                        return false;
                    }
                } finally {
                    // Release the semaphore (if we hold it).
                    if (shouldLock()) {
                        semaphore.release();
                    }
                }

                // Commit changes on the connection
                getSession().commit();
                return true;
            }
        };

        final String userId = ApplicationProperties.getProperty(USER_PROP);

        final RequestContext rc = new RequestContext();
        rc.setUserId(userId);
        // The language is read in a separate session of its own, before the deployment session
        // starts.
        rc.setLanguageCode(getLanguageCode());

        return exec.doInNewSession("GenerateAndDeploy", rc);
    }

    /**
     * Retrieves (if possible) the destination of the log.
     * 
     * @return a location, either formatted showing the file path, or a safe backup value that describes the
     *         issue.
     */
    private String getLogDestination() {
        final org.apache.logging.log4j.Logger rootLogger = LogManager.getRootLogger();
        // The cast through Object lets the returned appender be cast to FileAppender whatever its
        // declared type.
        final FileAppender app = (FileAppender) (Object) LogHelper.getFirstAppenderOfTypeOn(rootLogger.getName(),
                FileAppender.class);
        if (app != null) {
            final String fname = app.getFileName();
            if (fname != null) {
                final File file = new File(fname);
                return file.getAbsolutePath();
            }
        }
        // This text is printed where a path would go, so the run still starts when no file
        // appender is configured.
        return "<could not be determined from log4j properties>";
    }

    /**
     * Reads the language code to use for this batch from the installation.
     * 
     * @return the language code.
     */
    private String getLanguageCode() {
        // Runs in its own session with an empty RequestContext, since no user or language is known
        // yet.
        final SessionExecutable<String> exec = new SessionExecutable<String>() {

            public String execute() throws Exception {
                final Installation installation = InstallationHelper.getInstallation();
                final Language language = installation.getLanguage();

                // Fails the run here rather than starting the deployment with a null language
                // code.
                if (language == null) {
                    throw LoggedException.raised(logger, "Language code on Installation entity is null");
                }

                final Language_Id languageId = language.getId();
                if (languageId == null) {
                    throw LoggedException.raised(logger, "Language Id for language "
                            + language.toString() + " is null");
                }
                return languageId.getIdValue();

            }
        };

        return exec.doInNewSession("GetLanguage", new RequestContext());
    }
}
