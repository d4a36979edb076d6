/*
 * Instances come from the current session through Factory, never from a constructor. Callers add
 * counts and durations, either directly or from a run, a thread or a thread instance. They then
 * read the totals, the longest duration, the start time and messages built from them.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Adds up the record counts and durations of batch runs, threads and thread instances.
 */
public interface StatisticsHelper extends BusinessComponent {

    public class Factory {

        public static StatisticsHelper newInstance() {
            // The component is looked up in the current session by its interface class, so a
            // session must be current.
            return SessionHolder.getSession().getBusinessComponent(StatisticsHelper.class);
        }
    }

    void addRecordsProcessed(BigInteger recordsProcessedCount);

    void addRecordsInError(BigInteger recordsInErrorCount);

    void accumulateStatisticsFrom(BatchRun batchRun);

    void accumulateStatisticsFrom(BatchThread batchThread);

    void accumulateStatisticsFrom(BatchThreadInstance eachInstance);

    DateTime getStartDateTime();

    void addDuration(TimeInterval duration);

    ServerMessage computeTotalDurationMessage();

    ServerMessage computeMaxDurationMessage();

    boolean hasRecordsInError();

    TimeInterval getMaxDuration();

    /**
     * Counts are added as BigInteger but read back as long.
     */
    long getRecordsInError();

    long getRecordsProcessed();

    TimeInterval getTotalDuration();
}
