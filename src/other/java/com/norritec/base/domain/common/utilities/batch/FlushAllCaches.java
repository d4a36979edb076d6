/*
 * Runs as a batch job that clears a series of cached data and then hands the framework a job with
 * one thread. The flushing happens in getJobWork, before any thread runs. The worker class adds
 * only a single-transaction strategy. Each flush is logged once it returns, so the last log line
 * shows how far the sequence got.
 */
package com.norritec.base.domain.common.utilities.batch;

import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.DefaultThreadWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.messaging.impl.SenderFactory;
import com.norritec.base.support.auditing.AuditHandler;
import com.norritec.base.support.cobol.UserExitInformation;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class FlushAllCaches extends FlushAllCaches_Gen {

    /**
     * Log lines from the job are tagged with the worker class, not with FlushAllCaches.
     */
    private final static Logger logger = LoggerFactory.getLogger(FlushAllCachesWorker.class);

    /**
     * Flushes the caches and returns a job with a single thread.
     */
    @Override
    public JobWork getJobWork() {
        // The flushes run one after another. An exception stops the sequence, so later caches are
        // not cleared and their log lines do not appear.
        ContextHolder.getContext().flushAllCaches();
        logger.info("All Context caches flushed");
        InstallationHelper.flush();
        logger.info("InstallationHelper flushed");
        SenderFactory.flush();
        logger.info("SenderFactory flushed");
        UserExitInformation.clearCache();
        logger.info("UserExitInformation cache flushed");
        AuditHandler.flushAuditProgramCache();
        logger.info("AuditHandler Audit Program cache flushed");
        BusinessObjectDispatcher.flushAllowedMaintainedMOs();
        logger.info("BusinessObjectDispatcher Allow Maintained MOs flushed");

        // One DefaultThreadWork means the framework starts a single FlushAllCachesWorker thread.
        DefaultJobWork newJobWork = new DefaultJobWork();
        newJobWork.add(new DefaultThreadWork());
        return newJobWork;
    }

    @Override
    public Class<FlushAllCachesWorker> getThreadWorkerClass() {
        return FlushAllCachesWorker.class;
    }

    public static class FlushAllCachesWorker extends FlushAllCaches_Gen.FlushAllCachesWorker_Gen {

        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            // The worker's run executes inside a single transaction.
            return new SingleTransactionStrategy(this);
        }
    }
}
