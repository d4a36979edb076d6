/*
 * Creates a pair of UTF-8 files for a batch job or thread, one for standard output and one for
 * errors, and attaches them to the shared BatchLogFileAppender so that logging from the opening
 * thread lands in them. open builds the files in the SPLOUTPUT directory, or in the system temp
 * directory if that is unset, then registers the writer. logInfo and logError append text until
 * close, which detaches the writer and closes both files. A stop flag makes close run only once
 * and makes later writes do nothing.
 */
package com.norritec.base.support.batch.logging;

import com.fortify.annotations.FortifyValidate;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles the output of logging and standard out output from a batch thread to output files.
 */
public final class BatchLogWriter {

    private static final Logger logger = LoggerFactory.getLogger(BatchLogWriter.class);
    /**
     * Shared by all writers in the JVM, so ids run 1, 2, 3 and so on and do not repeat within a
     * process; the id goes into both file names and is the appender's lookup key.
     */
    private static final AtomicInteger FILE_COUNTER = new AtomicInteger(0);

    private final int batchLogFileId = FILE_COUNTER.incrementAndGet();
    private volatile boolean stop = false;

    private final File outputFile;
    private final File errorFile;
    private final PrintWriter outputWriter;
    private final PrintWriter errorWriter;

    private BatchLogWriter(BatchControl_Id batchControlId, String threadDescription, DateTime systemDateTime)
            throws Exception {

        // Look for the location to take this batch thread/job's stdout and stderr output

        String sploutput = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLOUTPUT");

        // A null or empty property falls back to java.io.tmpdir, with a warning.
        if (StringUtilities.isEmptyOrNull(sploutput)) {

            sploutput = getTempDir();
            logger.warn("Could not determine SPLOUTPUT property defining output directory for batch job "
                    + batchControlId.getAbstractIdValue() + ".  Sending output to " + sploutput);
        }
        boolean isErrorFile = false;

        // Both files share the same id, so their names differ only in the suffix.
        this.outputFile = new File(sploutput,
                getFileName(batchControlId, threadDescription, systemDateTime, isErrorFile, batchLogFileId));

        isErrorFile = true;
        this.errorFile = new File(sploutput,
                getFileName(batchControlId, threadDescription, systemDateTime, isErrorFile, batchLogFileId));

        logger.info("Sending standard output to " + outputFile.getAbsolutePath());
        logger.info("Sending error output to " + errorFile.getAbsolutePath());

        // createNewFile leaves an existing file in place, but the PrintWriter constructor then
        // truncates it; any failure throws out of the constructor, and open passes it on.
        this.outputFile.createNewFile();
        this.outputWriter = new PrintWriter(this.outputFile, "UTF-8");

        this.errorFile.createNewFile();
        this.errorWriter = new PrintWriter(this.errorFile, "UTF-8");
    }

    public static BatchLogWriter open(BatchControl_Id batchControlId, String threadDescription, DateTime systemDateTime)
            throws Exception {

        // Registration with the appender happens only after both files exist, and on the calling
        // thread, whose MDC then carries this writer's id.
        BatchLogWriter newMe = new BatchLogWriter(batchControlId, threadDescription, systemDateTime);

        BatchLogFileAppender appender = BatchLogFileAppender.getAttachedAppender();
        appender.addBatchLogFile(newMe);
        return newMe;
    }

    private String getFileName(BatchControl_Id batchControlId, String threadDescription, DateTime systemDateTime,
            boolean isErrorFile, int fileCounter) {

        // Dashes and dots are removed from the date-time text; with batch id "JOB1 ", counter 7
        // and thread description "T1", the output name is "JOB1.<datetime>.7.T1.stdout".
        String dateTimeString = systemDateTime.toString().replace("-", "").replace(".", "");

        String fileName = batchControlId.getIdValue().trim() + "." + dateTimeString + "." + fileCounter + "."
                + threadDescription;
        String suffix = isErrorFile ? ".stderr" : ".stdout";
        return fileName + suffix;
    }

    /**
     * Retrieves the tmp directory defined for the system in which the application code is running.
     *
     * @return the absolute path of the local temp directory
     */

    @FortifyValidate("return")
    private String getTempDir() {

        return ApplicationProperties.getSystemProperty("java.io.tmpdir");
    }

    public synchronized void close() {

        // Second and later calls return at once.
        if (this.stop) {
            
        	return;
        }
        // Set first, so logInfo and logError ignore any text from this point on.
        this.stop = true;
        // The appender sleeps 1 or 5 seconds here and clears the calling thread's MDC key, so
        // close should run on the thread that called open.
        BatchLogFileAppender.getAttachedAppender().removeBatchLogFile(this);

        try {

            // The PrintWriters are created without auto-flush, so text written earlier can stay
            // buffered until these close calls flush it.
            this.outputWriter.close();
			this.errorWriter.close();
        } catch (Exception e) {

        	logger.error("Could not close output for batch job.", e);
        }
    }

    public int getBatchLogFileId() {

        return this.batchLogFileId;
    }

	public synchronized void logInfo(String infoString) {

		if (this.stop) {
			return;
		}
		// print adds no line break; the strings the appender passes in already end with one from
		// the layout's %n.
		this.outputWriter.print(infoString);
	}

	public synchronized void logError(String errorString) {

		if (this.stop) {
			return;
		}
		this.errorWriter.print(errorString);
	}

	public File getErrorFile() {

		return this.errorFile;
	}

	public File getOutputFile() {

		return this.outputFile;
	}
}
