package com.norritec.base.support.cluster;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.util.function.Function;

/**
 * Tracks the outcome of each pass of a daemon loop and logs failures. The class actually used is
 * chosen once, when this class is initialized, from the DaemonHelperClass property.
 */
public class DaemonHelper {
    private static final String DAEMON_HELPER_PROPERTY_NAME =
            "com.oracle.ouaf.batch.DaemonHelperClass";

    private static final Logger logger = LoggerFactory.getLogger(DaemonHelper.class);

    private static Function<String, DaemonHelper> factory;
    
    /**
     * Generates an instance of the DaemonHelper class specified by property, or of the default DaemonHelper
     * class otherwise.
     */
    public static DaemonHelper newInstance(String name) {
        // The static block always assigns factory during class initialization, which finishes
        // before any outside call can reach this method.
        return factory.apply(name);
    }

    /**
     * This will be the name used in logging.
     */
    private final String name;

    /**
     * counter counts every iteration, whether it succeeded or failed. systemMsFirstFailed stays -1
     * while no failure streak is open.
     */
    private long counter = 0;
    private long systemMsFirstFailed = -1;
    private int numFailed = 0;

    /**
     * Static block to find the spelled-out className and construct an instance of the class
     * <p>
     * If the specified class cannot be loaded or instantiated, the error is logged and the default class is
     * used instead.
     */
    static {

        String wrapperClassName = ApplicationProperties.getNullableProperty(DAEMON_HELPER_PROPERTY_NAME);
        if (wrapperClassName == null) {
            factory = name -> new DaemonHelper(name);
            logger.info("Using default DaemonHelper class " + DaemonHelper.class.getName()
                    + " as no " + DAEMON_HELPER_PROPERTY_NAME + " was specified in spl.properties");
        } else {
            Function<String, DaemonHelper> theFactory = null;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends DaemonHelper> clazz =
                        (Class<? extends DaemonHelper>) Class.forName(wrapperClassName);
                // A replacement class needs a public constructor that takes the name.
                // getConstructor finds only public constructors.
                Constructor<? extends DaemonHelper> constructor = clazz.getConstructor(String.class);
                // Create a test instance and let errors happen here, so they happen when the class is loaded
                constructor.newInstance("test");
                theFactory = name -> {
                    try {
                        return constructor.newInstance(name);
                    } catch (Throwable e) {
                        // Once the test instance has been built, later construction failures are
                        // wrapped and rethrown. They do not fall back to the default class.
                        throw LoggedException.wrap(logger, "Exception constructor daemon helper", e);
                    }
                };
                logger.info("Using specified DaemonHelper class " + wrapperClassName);
            } catch (Throwable e) {
                logger.error("Error loading and instantiating DaemonHelper class " + wrapperClassName
                        + " as specified in property " + DAEMON_HELPER_PROPERTY_NAME
                        + ", using default implementation class " + DaemonHelper.class.getName(), e);
                theFactory = name -> new DaemonHelper(name);
            }
            factory = theFactory;
        }
    }

    protected DaemonHelper(String name) {
        this.name = name;
    }

    /**
     * This is called when the body of the daemon loop is executed successfully.
     */
    public void markIterationSuccess() {
        // A success closes the failure streak, so the next failure starts a new timing window.
        systemMsFirstFailed = -1;
        numFailed = 0;
        counter++;
    }

    /**
     * Call this method from the exception handler in the daemon. This will take care of marking the
     * exception internally and perform the logging of the exception.
     * 
     * @param e Throwable which is the caught exception
     */
    public void logAndMarkIterationError(Throwable e) {
        counter++;
        // Only the first failure of a streak stamps the start time.
        if (systemMsFirstFailed < 0) {
            systemMsFirstFailed = System.currentTimeMillis();
        }
        numFailed++;

        // Failures at 1000 ms and 4000 ms give 0 on the first call and 3000 on the second.
        long failingLastMs = System.currentTimeMillis() - systemMsFirstFailed;
        handleFailure(numFailed, failingLastMs, e);
    }

    /**
     * Subclasses override this to react to failures. failedCount and failingLastMs describe the
     * current consecutive streak.
     */
    protected void handleFailure(int failedCount, long failingLastMs, Throwable e) {
        String message = "Encountered an exception in " + name + " iteration " + counter
                + ", consecutive error count = " + numFailed + ".";

        // The duration is added only from the second consecutive failure, because on the first it
        // is always close to 0.
        if (numFailed > 1) {
            message += " Over last " + failingLastMs + " ms.";
        }

        logger.error(message, e);
    }

    /**
     * Tells the caller whether to log the start of an iteration. If this method returns false, caller does
     * not need to log the start of an iteration.
     * <p>
     * The absence of the start of an iteration generally suggests that the system is functioning normally and
     * is iterating at its normal rate.
     * 
     * @return true if there are consecutive failures or on every tenth iteration
     */
    public boolean shouldLogIterationStart() {
        // Because counter starts at 0 and counts finished iterations, this is true before the 1st,
        // 11th, 21st iteration and so on.
        return numFailed > 0 || (counter % 10 == 0);
    }

    public long getIteration() {
        return counter;
    }

    /**
     * Return the name given to this daemon helper.
     *
     * @return the daemon name
     */
    public String getName() {
        return name;
    }
}
