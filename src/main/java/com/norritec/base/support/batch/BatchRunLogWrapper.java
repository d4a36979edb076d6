/*
 * Provides a single, process-wide hook object that is told when a batch run's logging starts and
 * ends. At class load it reads a property naming an implementation class; if the property is
 * absent, or that class cannot be loaded, instantiated or cast, the base class is used and its
 * hooks do nothing. Callers use only the two static methods, which forward to the chosen
 * instance's overridable protected methods.
 */
package com.norritec.base.support.batch;

import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class BatchRunLogWrapper {
    private static final Logger logger = LoggerFactory.getLogger(BatchRunLogWrapper.class);

    /**
     * Fixed once during class initialization and shared by every caller.
     */
    private static final BatchRunLogWrapper INSTANCE;
    static {
        BatchRunLogWrapper instance;

        final String wrapperClassName = ApplicationProperties
                .getNullableProperty("com.oracle.ouaf.batch.batchRunLogWrapperClass");
        if (wrapperClassName == null) {
            instance = new BatchRunLogWrapper();
        } else {
            try {
                @SuppressWarnings("rawtypes")
                Class clazz = Class.forName(wrapperClassName);
                // Requires a no-argument constructor and a subclass of BatchRunLogWrapper; a class
                // that is not one fails the cast and is handled below.
                instance = (BatchRunLogWrapper) clazz.newInstance();
                logger.info("Using " + wrapperClassName + " to run daemons");
            } catch (Exception e) {
                logger.error("Error loading and instantiating class " + wrapperClassName
                        + " as specified in property com.oracle.ouaf.batch.batchRunLogWrapperClass"
                        + ", using default implementation", e);
                instance = new BatchRunLogWrapper();
            }
        }
        INSTANCE = instance;
    }

    public static void initializeWrappedBatchRunLogger(BatchRun_Id batchRun_id) {
        INSTANCE.initializeBatchRunLogger(batchRun_id);
    }

    public static void closeWrappedBatchRunLogger(BatchRun_Id batchRun_id) {
        INSTANCE.closeBatchRunLogger(batchRun_id);
    }

    /**
     * Empty in the default; subclasses override it to act when a run's logging starts.
     */
    protected void initializeBatchRunLogger(BatchRun_Id batchRun_id) {
    }

    protected void closeBatchRunLogger(BatchRun_Id batchRun_id) {
    }

}
