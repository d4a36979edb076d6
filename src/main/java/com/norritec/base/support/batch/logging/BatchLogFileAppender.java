/*
 * Routes log4j events into per-thread batch log files. A single appender is attached to the root
 * logger when the class loads. A writer registers under its numeric id, and the same id goes into
 * the calling thread's MDC, so each event logged on that thread carries it. append reads the id
 * back from the event, finds the writer, formats the event with the pattern layout plus any stack
 * trace, and writes it to the output file, and also to the error file for ERROR and above. Removal
 * waits briefly, then clears the MDC key and drops the writer.
 */
package com.norritec.base.support.batch.logging;

import com.norritec.shared.context.ApplicationMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Appender;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

/**
 *
 * Custom Java Logging Appender for our batch process.
 */
public final class BatchLogFileAppender extends AppenderSkeleton implements Appender {

    public static final String MDC_KEY = "batchLogger";
    /**
     * Pause lengths in milliseconds used by removeBatchLogFile: 5000 when running online, 1000
     * when standalone.
     */
    private static final long WAIT_FOR_ONLINE_LOG_ENTRIES = 5000L;
    private static final long WAIT_FOR_STANDALONE_LOG_ENTRIES = 1000L;

    /**
     * Built during class initialization, so loading this class attaches the appender to the root
     * logger as a side effect.
     */
    private static final BatchLogFileAppender APPENDER_INSTANCE = createNewInstance();

    /**
     * Keyed by BatchLogWriter id; a concurrent map because threads add and remove writers while
     * other threads are logging.
     */
    private final Map<Integer, BatchLogWriter> batchLogFiles = new ConcurrentHashMap<Integer, BatchLogWriter>();

    private BatchLogFileAppender(PatternLayout paternLayout) {
        super.layout = paternLayout;
    }

    /**
     * Returns the single appender instance, which is attached to the root logger when the class is loaded.
     * @return The attached BatchLogFileAppender.
     */
    public static BatchLogFileAppender getAttachedAppender() {
        return APPENDER_INSTANCE;
    }

    /**
     * Starts redirecting the current thread's logging output to the files of the given writer.
     */
    public void addBatchLogFile(BatchLogWriter newBatchLogFile) {

        // MDC is thread-local, so only events logged afterwards on the calling thread are routed
        // to this writer; call this on the batch thread itself.
        MDC.put(MDC_KEY, newBatchLogFile.getBatchLogFileId());
        batchLogFiles.put(newBatchLogFile.getBatchLogFileId(), newBatchLogFile);
    }

    /**
     *
     * Stops redirecting logging info to output files for this grid work
     */
    public void removeBatchLogFile(BatchLogWriter batchLogFileToRemove) {

        long timeToWaitForLogsToCatchUp = ApplicationMode.isStandalone() ? WAIT_FOR_STANDALONE_LOG_ENTRIES
                : WAIT_FOR_ONLINE_LOG_ENTRIES;
        try {

            // Give the log entries a few seconds to catch up

            TimeUnit.MILLISECONDS.sleep(timeToWaitForLogsToCatchUp);
        } catch (InterruptedException e) {

        	Thread.interrupted();
        }
        // Acts on the calling thread's MDC, so this must run on the same thread that called
        // addBatchLogFile for that thread's key to be cleared.
        MDC.remove(MDC_KEY);
        batchLogFiles.remove(batchLogFileToRemove.getBatchLogFileId());
    }

    private static BatchLogFileAppender createNewInstance() {

    	Logger rootLogger = Logger.getRootLogger();

    	BatchLogFileAppender newAppenderInstance = new BatchLogFileAppender(getStandardLayout());

        rootLogger.addAppender(newAppenderInstance);
        return newAppenderInstance;
    }

    private static PatternLayout getStandardLayout() {

        return new PatternLayout("%d{ABSOLUTE} [%t] %-5p (%c) %m%n");
    }

    @Override
    protected void append(LoggingEvent loggingEvent) {

    	Object batchLogFileIdObject = loggingEvent.getMDC(MDC_KEY);

    	// Events from threads with no registered id are skipped here; the other appenders on the
    	// root logger still handle them.
    	if (batchLogFileIdObject == null) {

    		return;
    	}
    	// The id was stored as an autoboxed int, so it comes back as an Integer.
    	Integer batchLogFileId = (Integer) batchLogFileIdObject;
        BatchLogWriter batchLogFile = batchLogFiles.get(batchLogFileId);

        if (batchLogFile != null) {

            outputEvent(batchLogFile, loggingEvent);
        }
    }

    private void outputEvent(BatchLogWriter batchLogFile, LoggingEvent loggingEvent) {

    	String eventString = buildEventString(loggingEvent);

    	// ERROR and FATAL events go to the error file here and then, like every event, to the
    	// output file, so the output file holds the full log.
    	if (loggingEvent.getLevel().isGreaterOrEqual(Level.ERROR)) {

    		batchLogFile.logError(eventString);
    	}
        batchLogFile.logInfo(eventString);
    }

    private String buildEventString(LoggingEvent event) {

        StringBuilder builder = new StringBuilder(super.layout.format(event));

        // A PatternLayout without a throwable conversion reports that it ignores throwables, so
        // the stack trace lines are appended here, each followed by the platform line separator.
        if (layout.ignoresThrowable()) {

            String[] exceptionStrings = event.getThrowableStrRep();

            if (exceptionStrings != null) {

                int max = exceptionStrings.length;

                for (int i = 0; i < max; i++) {

                    builder.append(exceptionStrings[i]);
                    builder.append(Layout.LINE_SEP);
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void close() {
        // no-op
    }

    @Override
    public boolean requiresLayout() {
        // Every event is formatted with the PatternLayout set in the constructor, so a layout is
        // always needed.
        return true;
    }
}
