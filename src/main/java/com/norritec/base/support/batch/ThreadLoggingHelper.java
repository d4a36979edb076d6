package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Sets the logging of the current thread up for the batch thread it runs, and back afterwards:
 * the thread's name shows the batch code and thread number, and SQL is traced while the
 * submission asks for SQL tracing.
 */
public final class ThreadLoggingHelper {

    private final String originalThreadName;
    private final boolean turnedOnSQLLogging;

    private ThreadLoggingHelper(String originalThreadName, boolean turnedOnSQLLogging) {
        this.originalThreadName = originalThreadName;
        this.turnedOnSQLLogging = turnedOnSQLLogging;
    }

    /**
     * @return the helper that undoes the set-up in {@link #configureThreadEnd()}
     */
    public static ThreadLoggingHelper configureThreadStart(SubmissionParameters submissionParameters) {
        Thread thread = Thread.currentThread();
        String originalName = thread.getName();
        if (submissionParameters.getBatchControlId() != null) {
            StringBuilder name = new StringBuilder(originalName).append(':')
                .append(submissionParameters.getBatchControlId().getIdValue().trim());
            if (submissionParameters.getBatchThreadNumber() != null) {
                name.append(".THD").append(submissionParameters.getBatchThreadNumber());
            }
            thread.setName(name.toString());
        }
        boolean turnOnSQLLogging = false;
        Bool tracingSQL = submissionParameters.getIsTracingSQL();
        if (tracingSQL != null && tracingSQL.isTrue() && !LoggerFactory.isLoggingSQL()) {
            LoggerFactory.turnOnSQLLogging(true);
            turnOnSQLLogging = true;
        }
        return new ThreadLoggingHelper(originalName, turnOnSQLLogging);
    }

    /**
     * Gives the thread its name back and ends the SQL tracing this helper started.
     */
    public void configureThreadEnd() {
        Thread.currentThread().setName(originalThreadName);
        if (turnedOnSQLLogging) {
            LoggerFactory.turnOffSQLLogging();
        }
    }
}
