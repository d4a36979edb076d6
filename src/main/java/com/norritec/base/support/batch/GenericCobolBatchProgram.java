/*
 * Runs a COBOL batch program on a separate thread and blocks until that thread ends, turning any
 * failure or non-zero return code into a LoggedException. The caller fills a CobolRunner with this
 * program, the submission parameters, an optional program name and the caller's thread-local
 * storage id. The runner links the new thread to that storage, picks the program name, calls
 * callCobol, and records either what was thrown or the return code. If a management bean is
 * registered for the run, it is filled in before the thread starts and given a final status after
 * join, and the runner's results are read only after join.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.support.batch.management.ActiveCobolBatchThread;
import com.norritec.base.support.batch.management.BatchManagementRegistrar;
import com.norritec.base.support.cobol.AbstractCobolProgram;
import com.norritec.base.support.cobol.CobolBatchProgram;
import com.norritec.base.support.cobol.host.CobolThread;
import com.norritec.base.support.cobol.host.CommandRunnerHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class GenericCobolBatchProgram extends CobolBatchProgram {

    private static final Logger logger = LoggerFactory.getLogger(GenericCobolBatchProgram.class);

    public void execute(SubmissionParameters parameters) {
        // A null program name makes performCall fall back to the helper program name or the batch
        // control's program name.
        callCobolInCobolThread(parameters, null);
    }

    public void execute(SubmissionParameters parameters, String programName) {
        // This overload demands an explicit name, so the batch control fallback is never used
        // through it.
        if (programName == null) {
            throw LoggedException.raised(logger, "Program name is required.");
        }
        callCobolInCobolThread(parameters, programName);
    }

    private void callCobolInCobolThread(SubmissionParameters parameters, String programName) {
        CobolRunner cobolRunner = new CobolRunner();
        cobolRunner.setCobolProgram(this);
        cobolRunner.setParameters(parameters);
        cobolRunner.setProgramName(programName);
        // The storage id is captured on the calling thread so the new thread can link to the same
        // thread-local storage in run.
        cobolRunner.setThreadLocalStorageId(ThreadlocalStorage.getLinkedStorage().getThreadLocalStorageId());

        initializeMBeanForThread(parameters, programName);

        Thread batchThread = null;
        // A remote runner gets a plain Thread; otherwise a CobolThread wraps the same runner.
        if (CommandRunnerHolder.isRemoteRunner()) {
            batchThread = new Thread(cobolRunner);
        } else {
            batchThread = new CobolThread(cobolRunner);
        }
        batchThread.start();
        try {
            // Joining makes the call synchronous, so the runner's exception and return code are
            // complete when read below.
            batchThread.join();
        } catch (InterruptedException e) {
            // On interruption the bean is not finalized and the runner's results are not checked.
            throw LoggedException.wrap(logger,
                    "Unexpected interruption while waiting for a cobol batch thread to complete", e);
        }

        finalizeMBeanForThread(parameters);

        // A thrown exception is reported ahead of the return code, which stays 0 when callCobol
        // never returned.
        Throwable thrownInCobol = cobolRunner.getExceptionThrown();
        if (thrownInCobol != null) {
            throw LoggedException.wrap(logger, "Exception thrown executing cobol.", thrownInCobol);
        }

        int returnCodeReturned = cobolRunner.getReturnCode();
        if (returnCodeReturned != 0) {
            // The message names the program through this object's getProgramName(), not the
            // runner's programName field.
            throw LoggedException.raised(logger,
                    "A non-zero code was returned from call to COBOL batch program " + getProgramName() + ": "
                            + returnCodeReturned);
        }
    }

    private void initializeMBeanForThread(SubmissionParameters submissionParameters, String programName) {
        ActiveCobolBatchThread activeBatchThread = (ActiveCobolBatchThread) BatchManagementRegistrar.getInstance()
                .getMBean(ActiveCobolBatchThread.getMBeanId(submissionParameters));
        // Without a registered bean for these parameters nothing is recorded, and
        // finalizeMBeanForThread likewise does nothing.
        if (activeBatchThread == null) {
            return;
        }

        BatchControl_Id batchControlId = submissionParameters.getBatchControlId();
        BigInteger batchRerunNumber = submissionParameters.getBatchRerunNumber();

        BatchRun currentRun;
        // The rerun number must be non-null; zero selects the last initial run, and any other
        // value selects the last rerun with that number.
        if (batchRerunNumber.equals(BigInteger.ZERO)) {
            currentRun = BatchRunOrchestrationHelper.getLastInitialRun(batchControlId);
            activeBatchThread.setRunType(false);
        } else {
            currentRun = BatchRunOrchestrationHelper.getLastRerun(batchControlId, batchRerunNumber);
            activeBatchThread.setRunType(true);
        }

        // When no matching run is found, the bean's batch number is left as it was.
        if (currentRun != null) {
            activeBatchThread.setBatchNumber(currentRun.getId().getBatchNumber().intValue());
        }

        activeBatchThread.setProgramName(programName);
        // The status set here is replaced by the one in finalizeMBeanForThread once the thread has
        // been joined.
        activeBatchThread.setStatus(3);
    }

    private void finalizeMBeanForThread(SubmissionParameters submissionParameters) {
        ActiveCobolBatchThread activeBatchThread = (ActiveCobolBatchThread) BatchManagementRegistrar.getInstance()
                .getMBean(ActiveCobolBatchThread.getMBeanId(submissionParameters));
        if (activeBatchThread != null) {
            activeBatchThread.setStatus(4);
        }
    }

    /**
     * Carries inputs from the starting thread to the batch thread and results back; every accessor
     * is synchronized, so values written on one thread are seen on the other.
     */
    private static class CobolRunner implements Runnable {

        private AbstractCobolProgram cobolProgram;

        private Throwable exceptionThrown = null;

        private String programName = null;

        private SubmissionParameters parameters = null;

        private String threadLocalStorageId;

        private int returnCode = 0;

        public void run() {
            // Linking comes first so performCall runs against the caller's context, and the
            // finally block clears it again even when the call fails.
            ThreadlocalStorage.linkThreadToStorage(getThreadLocalStorageId());

            try {
                performCall();
            } catch (Throwable e) {
                logger.error("Exception thrown executing cobol batch program.", e);
                setExceptionThrown(e);
            } finally {
                ThreadlocalStorage.clearThreadStorage();
            }
        }

        private void performCall() {
            // The name is chosen in order: helper name, then the explicit name, then the batch
            // control entity's program name. For example, with no helper and a null explicit name,
            // the batch control's program name is used.
            if (getParameters().getBatchHelperProgramName() != null) {
                getCobolProgram().setProtectedProgramName(parameters.getBatchHelperProgramName());
            } else {
                if (getProgramName() != null) {
                    getCobolProgram().setProtectedProgramName(getProgramName());
                } else {
                    BatchControl batchControl = getParameters().getBatchControlId().getEntity();
                    getCobolProgram().setProtectedProgramName(batchControl.getProgramName());
                }

                // Callback parameters are set only on the non-helper path, but the finally block
                // below always resets them to null.
                CallbackFromCIPBTPN.setSubmissionParameters(getParameters());
            }

            // Thread logging is configured before the call and ended in finally, so a failing
            // callCobol still restores it.
            ThreadLoggingHelper loggingHelper = ThreadLoggingHelper.configureThreadStart(getParameters());
            try {
                setReturnCode(getCobolProgram().callCobol());
            } finally {
                loggingHelper.configureThreadEnd();
                // To mark that we are out of the callbacks from CIPBTPN.
                CallbackFromCIPBTPN.setSubmissionParameters(null);
            }
        }

        /**
         * This and the other getters and setters share the runner's lock, giving the two threads a
         * consistent view of each field.
         */
        public synchronized AbstractCobolProgram getCobolProgram() {
            return cobolProgram;
        }

        public synchronized void setCobolProgram(AbstractCobolProgram cobolProgram) {
            this.cobolProgram = cobolProgram;
        }

        public synchronized Throwable getExceptionThrown() {
            return exceptionThrown;
        }

        public synchronized void setExceptionThrown(Throwable exceptionThrown) {
            this.exceptionThrown = exceptionThrown;
        }

        public synchronized String getProgramName() {
            return programName;
        }

        public synchronized void setProgramName(String programName) {
            this.programName = programName;
        }

        public synchronized SubmissionParameters getParameters() {
            return parameters;
        }

        public synchronized void setParameters(SubmissionParameters parameters) {
            this.parameters = parameters;
        }

        public synchronized String getThreadLocalStorageId() {
            return threadLocalStorageId;
        }

        public synchronized void setThreadLocalStorageId(String threadLocalStorageId) {
            this.threadLocalStorageId = threadLocalStorageId;
        }

        private synchronized int getReturnCode() {
            return returnCode;
        }

        private synchronized void setReturnCode(int returnCode) {
            this.returnCode = returnCode;
        }
    }

}
