/*
 * Builds a nested detail record for one queued batch job from its id. It starts with the job's
 * batch code and status, then, for a nonzero batch number, adds the run's details and three levels
 * of lists fetched from list services. read stores the job, its control, batch number and rerun
 * number in fields, and the list methods reuse those fields to build each nested header, so they
 * rely on read having set them first. Each thread row holds its instances, and each instance row
 * holds its messages. Message text also carries a worker class name, found by loading and
 * instantiating the control's program class.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * Reads a batch job with its run, thread, thread instance and message details.
 */
public class GetBatchJobDetailsService extends GetBatchJobDetailsService_Gen {

    /** The Constant Logger. */
    private static final Logger logger = LoggerFactory.getLogger(GetBatchJobDetailsService.class);

    /** The Constant BATCH_RERUN_NBR. */
    private static final String BATCH_RERUN_NBR = "BATCH_RERUN_NBR";

    /** The Constant BATCH_NBR. */
    private static final String BATCH_NBR = "BATCH_NBR";

    /** The Constant BATCH_CD. */
    private static final String BATCH_CD = "BATCH_CD";

    /** The Constant BATCH_THREAD_NBR. */
    private static final String BATCH_THREAD_NBR = "BATCH_THREAD_NBR";

    /** The Constant SCHEDULER_ID. */
    private static final String SCHEDULER_ID = "SCHEDULER_ID";

    /** The Constant THREAD_DESCR. */
    private static final String THREAD_DESCR = "THREAD_DESCR";

    /** The Constant THREAD_INFO. */
    private static final String THREAD_INFO = "THREAD_INFO";

    /** The Constant THREAD_STATUS. */
    private static final String THREAD_STATUS = "THREAD_STATUS";

    /** The Constant REC_PROC_CNT. */
    private static final String REC_PROC_CNT = "REC_PROC_CNT";

    /** The Constant REC_ERR_CNT. */
    private static final String REC_ERR_CNT = "REC_ERR_CNT";

    /** The Constant RESTART_DATA. */
    private static final String RESTART_DATA = "RESTART_DATA";

    /** The Constant START_DTTM_STR. */
    private static final String START_DTTM_STR = "START_DTTM_STR";

    /** The Constant END_DTTM_STR. */
    private static final String END_DTTM_STR = "END_DTTM_STR";

    /** The Constant MSG_SEVERITY_DESCR. */
    private static final String MSG_SEVERITY_DESCR = "MSG_SEVERITY_DESCR";

    /** The Constant MSG_DESCR_SHORT. */
    private static final String MSG_DESCR_SHORT = "MSG_DESCR_SHORT";

    /** The Constant THREAD_LIST_SERVICE. */
    private static final String THREAD_LIST_SERVICE = "CILTBTHL";

    /** The Constant THREAD_INSTANCE_LIST_SERVICE. */
    private static final String THREAD_INSTANCE_LIST_SERVICE = "CILTBINL";

    /** The Constant THREAD_MESSAGE_LIST_SERVICE. */
    private static final String THREAD_MESSAGE_LIST_SERVICE = "CILTMSLL";

    /** The run info data list. */
    private ItemList<DataElement> runInfoDataList;

    /** The batch job. */
    private BatchJobQueue batchJob;

    /** The batch control. */
    private BatchControl batchControl;

    /** The batch number. */
    private BigInteger batchNumber;

    /** The batch re run number. */
    private BigInteger batchReRunNumber;

    /**
     * Read.
     * 
     * @param header the header
     * @return the data element
     * @throws ApplicationError the application error
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {

        // This same element comes back unchanged for a blank id or an unknown job, so the caller
        // gets an element without batch fields rather than an error.
        DataElement result = new DataElement();

        // Whitespace is trimmed before the emptiness check, so an id made only of spaces counts as
        // empty.
        String id = header.get(STRUCTURE.HEADER.BATCH_JOB_ID).trim();
        // If the batch job id is empty or null.
        if (isEmptyOrNull(id)) {
            return result;
        }

        // Let's retrieve batch job by using the id that has been passed in as an input parameter.
        batchJob = new BatchJobQueue_Id(id).getEntity();
        if (isNull(batchJob)) {
            return result;
        }

        // The control is kept in a field because getThreadList, getThreadInstanceList and
        // getAbstractBatchJobClass read it later.
        batchControl = batchJob.getBatchControl();

        // The trimmed id is what the caller sees, while the list headers below pass getIdValue
        // instead.
        result.put(STRUCTURE.BATCH_CD, batchControl.getId().getTrimmedValue());
        result.put(STRUCTURE.BATCH_JOB_STAT_FLG, batchJob.getBatchJobStatus());

        batchNumber = batchJob.getBatchNumber();
        // A zero batch number stops here, so the result holds only the batch code and job status,
        // with no run fields and no thread list.
        if (batchNumber.equals(BigInteger.ZERO)) {
            return result;
        }

        // The rerun number, together with the control and batch number, forms the run key and goes
        // into every thread and instance header.
        batchReRunNumber = batchJob.getBatchRerunNumber();

        BatchRun_Id batchRunId = new BatchRun_Id(batchControl, batchNumber, batchReRunNumber);
        // The run may not exist for this key, so each later use of batchRun checks for null first.
        BatchRun batchRun = batchRunId.getEntity();

        // The batch number and process date are set whether or not a run record was found.
        result.put(STRUCTURE.BATCH_NBR, batchNumber);

        // Run status is added only when a run record exists; otherwise that field is left unset.
        if (!isNull(batchRun)) {
            result.put(STRUCTURE.RUN_STATUS, batchRun.getRunStatus());
        }

        result.put(STRUCTURE.PROCESS_DT, batchJob.getProcessDate());

        // The start and end times are each added only when both the run and that timestamp exist,
        // so a run that has not finished has a start time but no end time.
        if (!isNull(batchRun) && !isNull(batchRun.getStartDateTime())) {
            result.put(STRUCTURE.START_DTTM_STR, batchRun.getStartDateTime().toLocalizedString());
        }

        if (!isNull(batchRun) && !isNull(batchRun.getEndDateTime())) {
            result.put(STRUCTURE.END_DTTM_STR, batchRun.getEndDateTime().toLocalizedString());
        }

        // The thread services are keyed by batch code, batch number and rerun number; the same
        // three values are repeated in each instance header.
        ListHeader threadListHeader = new ListHeader();
        threadListHeader.put(BATCH_RERUN_NBR, batchReRunNumber);
        threadListHeader.put(BATCH_NBR, batchNumber);
        threadListHeader.put(BATCH_CD, batchControl.getId().getIdValue());

        // getThreadList attaches the run info list to the element it receives and returns that
        // same element.
        result = getThreadList(result, threadListHeader);

        return result;

    }

    /**
     * Gets the thread list.
     * 
     * @param root the root
     * @param threadListHeader the thread list header
     * @return the thread list
     */
    private DataElement getThreadList(DataElement root, ListHeader threadListHeader) {

        // The list is attached before the service call, so a run with no threads still has an
        // empty run info list in the result.
        runInfoDataList = root.newList(STRUCTURE.list_RUN_INFO_LIST.name);

        // Runs the thread list service with the current session's request context; each returned
        // row describes one thread of the run.
        ItemList<ListBody> threadList = ServiceDispatcher.executeList(THREAD_LIST_SERVICE,
                threadListHeader, true, SessionHolder.getSession().getRequestContext());

        Iterator<ListBody> iter = threadList.iterator();
        while (iter.hasNext()) {

            ListBody listBody = iter.next();

            // The casts assume the service returns these field types; a row holding another type
            // throws ClassCastException and ends the read.
            BigInteger batchThreadNumber = (BigInteger) listBody.get(BATCH_THREAD_NBR);
            String batchThreadDescr = (String) listBody.get(THREAD_DESCR);
            String batchThreadInfo = (String) listBody.get(THREAD_INFO);
            // A blank status string gives a null lookup, which is stored in the row as is.
            ThreadStatusLookup threadStatus = getThreadStatus((String) listBody.get(THREAD_STATUS));

            DataElement newRunInfoData = runInfoDataList.newDataElement();
            newRunInfoData.put(STRUCTURE.list_RUN_INFO_LIST.BATCH_THREAD_NBR, batchThreadNumber);
            // Thread number, description and info are merged into one text through BatchMessages
            // rather than stored separately.
            newRunInfoData.put(STRUCTURE.list_RUN_INFO_LIST.THREAD_INFO,
                    BatchMessages.threadMessage(batchThreadNumber, batchThreadDescr, batchThreadInfo)
                            .getMessageText());
            newRunInfoData.put(STRUCTURE.list_RUN_INFO_LIST.THREAD_STATUS, threadStatus);

            // A fresh header is built for each thread, and the added thread number limits the
            // instance list to that thread.
            ListHeader threadListInstanceHeader = new ListHeader();
            threadListInstanceHeader.put(BATCH_RERUN_NBR, batchReRunNumber);
            threadListInstanceHeader.put(BATCH_NBR, batchNumber);
            threadListInstanceHeader.put(BATCH_CD, batchControl.getId().getIdValue());
            threadListInstanceHeader.put(BATCH_THREAD_NBR, batchThreadNumber);

            this.getThreadInstanceList(newRunInfoData, threadListInstanceHeader);
        }

        return root;

    }

    /**
     * Gets the thread instance list.
     * 
     * @param newRunInfoData the new run info data
     * @param threadListInstanceHeader the thread list instance header
     */
    private void getThreadInstanceList(DataElement newRunInfoData,
            ListHeader threadListInstanceHeader) {

        // The instance list belongs to this thread's row, so instances are grouped under the
        // thread they ran in.
        ItemList<DataElement> batchInstanceDataList = newRunInfoData
                .newList(STRUCTURE.list_BATCH_INSTANCE_LIST.name);

        ItemList<ListBody> threadInstanceList = ServiceDispatcher.executeList(
                THREAD_INSTANCE_LIST_SERVICE, threadListInstanceHeader, true, SessionHolder
                        .getSession().getRequestContext());

        Iterator<ListBody> iter = threadInstanceList.iterator();
        while (iter.hasNext()) {

            ListBody listBody = iter.next();

            // Scheduler id and the two record counts are read as BigInteger, and the times arrive
            // as ready-made strings.
            BigInteger schedulerId = (BigInteger) listBody.get(SCHEDULER_ID);
            BigInteger recordsProcessed = (BigInteger) listBody.get(REC_PROC_CNT);
            BigInteger recordsInError = (BigInteger) listBody.get(REC_ERR_CNT);
            String restartData = (String) listBody.get(RESTART_DATA);
            String startDateTime = (String) listBody.get(START_DTTM_STR);
            String endDateTime = (String) listBody.get(END_DTTM_STR);

            DataElement newBatchInstanceData = batchInstanceDataList.newDataElement();
            newBatchInstanceData.put(STRUCTURE.list_BATCH_INSTANCE_LIST.SCHEDULER_ID, schedulerId);
            // Scheduler id, both counts and restart data are merged into one info text; the
            // scheduler id is also kept as its own field.
            newBatchInstanceData.put(
                    STRUCTURE.list_BATCH_INSTANCE_LIST.F1_BATCH_INSTANCE_INFO,
                    BatchMessages.threadInstanceMessage(schedulerId, recordsProcessed,
                            recordsInError, restartData).getMessageText());
            newBatchInstanceData.put(STRUCTURE.list_BATCH_INSTANCE_LIST.START_DTTM_STR,
                    startDateTime);
            newBatchInstanceData.put(STRUCTURE.list_BATCH_INSTANCE_LIST.END_DTTM_STR, endDateTime);

            // Messages are keyed by scheduler id alone, so this header carries no batch code,
            // batch number or thread number.
            ListHeader threadMessageListHeader = new ListHeader();
            threadMessageListHeader.put(SCHEDULER_ID, schedulerId);

            this.getThreadMessageList(newBatchInstanceData, threadMessageListHeader);
        }

    }

    /**
     * Gets the thread message list.
     * 
     * @param newBatchInstanceData the new batch instance data
     * @param threadMessageListHeader the thread message list header
     */
    private void getThreadMessageList(DataElement newBatchInstanceData,
            ListHeader threadMessageListHeader) {

        ItemList<DataElement> runMsgDataList = newBatchInstanceData
                .newList(STRUCTURE.list_RUN_MESSAGE_LIST.name);

        ItemList<ListBody> threadMessageList = ServiceDispatcher.executeList(
                THREAD_MESSAGE_LIST_SERVICE, threadMessageListHeader, true, SessionHolder
                        .getSession().getRequestContext());

        // The counter is local, so numbering restarts for each instance; it is raised before use,
        // so three messages get 1, 2 and 3.
        BigInteger seqNum = BigInteger.ZERO;
        Iterator<ListBody> iter = threadMessageList.iterator();
        while (iter.hasNext()) {

            ListBody listBody = iter.next();
            String msgSeverityDescr = (String) listBody.get(MSG_SEVERITY_DESCR);
            String msgShortDescr = (String) listBody.get(MSG_DESCR_SHORT);

            seqNum = seqNum.add(BigInteger.ONE);

            DataElement newRunMsgData = runMsgDataList.newDataElement();
            newRunMsgData.put(STRUCTURE.list_RUN_MESSAGE_LIST.SEQ_NUM, seqNum);
            // The worker class name is looked up again for every message, which loads and
            // instantiates the program class once per message row.
            newRunMsgData.put(
                    STRUCTURE.list_RUN_MESSAGE_LIST.MESSAGE_TEXT,

                    BatchMessages.batchInstanceMessage(msgSeverityDescr,
                            this.getBatchJobThreadWorkerClassName(), msgShortDescr)
                            .getMessageText());

        }

    }

    /**
     * Gets the thread status.
     * 
     * @param threadStatusStr the thread status str
     * @return the thread status
     */
    private ThreadStatusLookup getThreadStatus(String threadStatusStr) {

        // A null or blank status string skips the lookup, so the caller gets null.
        ThreadStatusLookup threadStatus = null;
        if (notBlank(threadStatusStr)) {
            threadStatus = LookupHelper.getLookupInstance(ThreadStatusLookup.class, threadStatusStr);
        }

        return threadStatus;
    }

    /**
     * Instantiates the batch job program of the batch control.
     * 
     * @return the batch job, or null if it cannot be loaded or is not an AbstractBatchJob
     */
    private AbstractBatchJob getAbstractBatchJobClass() {

        // Determine class name from the batch control program name
        String className = batchControl.getProgramName();

        // Logged at info level on every call, which means once per message row.
        logger.info("Batch job class name: " + className);

        // Load the class and instantiate it
        Object batchJobInstance = null;
        try {
            Class<?> batchJobClass = ClassUtils.loadClass(className);
            // newInstance needs an accessible no-argument constructor; each caught failure is
            // logged and leaves the instance null.
            batchJobInstance = batchJobClass.newInstance();
        } catch (ClassNotFoundException e) {
            logger.error("Error loading class for '" + className + "'", e);
        } catch (InstantiationException ex) {
            logger.error("Unable to instantiate instance of '" + className + "'", ex);
        } catch (IllegalAccessException ex) {
            logger.error("Unable to instantiate instance of '" + className + "'", ex);
        }

        // A class that loads but does not extend AbstractBatchJob gives null, the same as a class
        // that fails to load.
        if (!isNull(batchJobInstance) && (batchJobInstance instanceof AbstractBatchJob)) {
            return (AbstractBatchJob) batchJobInstance;
        }
        return null;
    }

    /**
     * Returns null when no batch job or worker class is available, the worker's simple name or a
     * "Job$Worker" form otherwise, and an empty string when an exception occurs.
     */
    private String getBatchJobThreadWorkerClassName() {
        String threadWorkerClassName = null;

        AbstractBatchJob abstractBatchJob = this.getAbstractBatchJobClass();

        try {
            if (isNull(abstractBatchJob) || isNull(abstractBatchJob.getThreadWorkerClass())) {
                return threadWorkerClassName;
            }

            // Simple names are used, so the package is dropped from both names.
            String batchJobClassName = abstractBatchJob.getClass().getSimpleName();
            threadWorkerClassName = abstractBatchJob.getThreadWorkerClass().getSimpleName();

            // Example: job ExtractJob with worker ExtractJobWorker returns "ExtractJobWorker";
            // with worker ThreadWorker it returns "ExtractJob$ThreadWorker", adding the job's name
            // in front.
            if (isNull(batchJobClassName) || threadWorkerClassName.startsWith(batchJobClassName)) {
                return threadWorkerClassName;
            } else {
                return batchJobClassName + "$" + threadWorkerClassName;
            }

        } catch (Exception e) {
            // The exception is appended to the message text and not passed as a separate argument,
            // so the log line carries no stack trace.
            logger.error("Exception occurred while fetching batch job thread worker class name: "
                    + e);
        }

        // Only the exception path reaches this line, so an empty string means a failure, while
        // null means no job or no worker class.
        return "";

    }

}
