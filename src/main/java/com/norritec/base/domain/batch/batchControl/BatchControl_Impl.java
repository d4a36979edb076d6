package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.GridWorkTypeId;
import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobExtraParameter_DTO;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueueExtraParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.batch.BatchControlGridWorkTypeId;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Batch Control - Impl Class
 */
public class BatchControl_Impl extends BatchControl_Gen {
    private final static Logger logger = LoggerFactory.getLogger(BatchControl_Impl.class);

    /**
     * Return the ToDo Type which references this batch control as the creation process ID. The query returns the first row.
     */
    @Override
    public ToDoType fetchReferencingCreationToDoType() {
        Query<ToDoType> creationToDoQuery= createQuery(" " //
                 + " from ToDoType tdt " //
                 + "where tdt.creationProcessId = :batchControl ", this.getClass().getSimpleName());
        creationToDoQuery.bindId("batchControl", getId());
        return creationToDoQuery.firstRow();
    } 

    @Override
    public BatchControlParameter getParameterByName(String name) {
        // Linear scan that returns the first parameter whose name equals the argument exactly,
        // which is case-sensitive, or null when none matches.
        Iterator iter = getParameters().iterator();
        while (iter.hasNext()) {
            BatchControlParameter param = (BatchControlParameter) iter.next();
            if (param.getBatchParameterName().equals(name)) {
                return param;
            }
        }
        return null;
    }

    @Override
    public GridWorkTypeId getGridWorkTypeId() {
        // Wraps this control's id in BatchControlGridWorkTypeId, which GridWorkTypeId accepts as a
        // Serializable.
        Serializable idValues = new BatchControlGridWorkTypeId(getId());

        return new GridWorkTypeId(idValues);
    }

    /*
     * Returns the last new batch run (rerun number zero) for this batch control. Its batch number is one less than the
     * next batch number.
     */
    @Override
    public BatchRun getLastNewRun() {
        // Example: with nextBatchNumber 42, the query looks for batch number 41 with rerun number
        // 0 for this control; with nextBatchNumber 1 it looks for batch 0.
        Query batchRunQuery = createQuery("from BatchRun run "
                + "where run.id.batchControl.id = :batchControlId "
                + "and run.id.batchNumber = :batchNumber "
                + "and run.id.batchRerunNumber = :batchRerunNumber", this.getClass().getSimpleName());
        batchRunQuery.bindId("batchControlId", getId());
        batchRunQuery.bindBigInteger("batchNumber", getNextBatchNumber().subtract(BigInteger.ONE));
        batchRunQuery.bindBigInteger("batchRerunNumber", BigInteger.ZERO);
        BatchRun result = (BatchRun) batchRunQuery.firstRow();
        return result;
    }

    @Override
    public List<BatchControlParameter> getMissingValueBatchParameters() {

        List<BatchControlParameter> result = new ArrayList<>();
        // Reads the parameter collection through the entity fetched from this control's id instead
        // of calling getParameters on this.
        BatchControlParameters paramList = getId().getEntity().getParameters();
        Iterator<BatchControlParameter> iter = paramList.iterator();

        while (iter.hasNext()) {
            BatchControlParameter batchParameter = iter.next();

            // Non-required parameters are skipped whatever their value.
            if (batchParameter.getIsRequired().isFalse())
                continue;
            // Required parameters that have a non-blank value are skipped too, so the result holds
            // only required parameters whose value is null or blank. scheduleJob applies the same
            // test.
            if (!StringUtilities.isBlankOrNull(batchParameter.getBatchParameterValue()))
                continue;
            result.add(batchParameter);
        }
        return result;
    }

    @Override
    public BatchJobQueue getNextPendingJob() {
        // Each result row carries two named values, the job's start date-time as scheduledDate and
        // the job itself as batchJob. The rows are ordered by scheduledDate, and only the first
        // row's batchJob is returned.
        Query<QueryResultRow> query = this.createQuery("from BatchJobQueue bjq "
                + "where bjq.batchControl = :batchControl "
                + "and bjq.batchJobStatus = :pending ", this.getClass().getSimpleName());
    	query.bindLookup("pending", BatchJobStatusLookup.constants.PENDING);
        query.bindEntity("batchControl", this);
        query.addResult("scheduledDate", "bjq.batchStartDateTime");
        query.addResult("batchJob", "bjq");
        query.orderBy("scheduledDate");
        QueryResultRow firstRow = query.firstRow();
        // firstRow yields null when no job for this control has PENDING status, and that null is
        // passed back.
        if (null == firstRow)
            return null;
        return (BatchJobQueue) firstRow.get("batchJob");
    }

    @Override
    public BatchJobQueue scheduleJob() {
        // For a timed control with its timer enabled, no job is built and no error is added; the
        // caller only sees null.
        if (this.getBatchControlType().isTimed() && this.getTimerActivity().isEnabled()) {
            return null;
        }

        // Stops at the first required parameter with a blank or null value, adds one error for it
        // and returns null, so at most one missing parameter is reported per call. Which one
        // depends on the iteration order of getParameters.
        for (BatchControlParameter each : this.getParameters()) {
            if (each.getIsRequired().isTrue() && StringUtilities.isBlankOrNull(each.getBatchParameterValue())) {
                this.addError(StandardMessages.batchParameterIsRequired(each));
                return null;
            }
        }

        // The new entry gets batch number and rerun number zero, the current system date-time as
        // its start, status PENDING and submission method GENERATED. Thread count, commit limit
        // and tracing flags are copied from this control.
        BatchJobQueue_DTO dto = (BatchJobQueue_DTO) this
                        .createDTO(BatchJobQueue.class);
        dto.setBatchControlId(this.getId());
        dto.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING);
        dto.setBatchNumber(BigInteger.ZERO);
        dto.setBatchRerunNumber(BigInteger.ZERO);
        dto.setBatchStartDateTime(getSystemDateTime());
        dto.setThreadCount(this.getThreadCount());
        dto.setMaximumCommitRecords(this.getMaximumCommitRecords());
        dto.setIsTracingStandardOut(this.getIsTracingStandardOut());
        dto.setIsTracingSQL(this.getIsTracingSQL());
        dto.setIsTracingProgramStart(this.getIsTracingProgramStart());
        dto.setIsTracingProgramEnd(this.getIsTracingProgramEnd());
        dto.setSubmissionMethod(BatchJobSubmissionMethodLookup.constants.GENERATED);

        // The job entity is created from the DTO first, because its extra-parameter collection is
        // taken from the created entity and filled afterward.
        BatchJobQueue batchJob = (BatchJobQueue) dto.newEntity();
        BatchJobQueueExtraParameters extraParameters = batchJob.getExtraParameters();

        // Copies every parameter, including non-required ones with blank values, and keys each
        // copy by the source parameter's sequence.
        for (BatchControlParameter each : this.getParameters()) {
            BatchJobExtraParameter_DTO parmDTO = (BatchJobExtraParameter_DTO) this
                    .createDTO(BatchJobExtraParameter.class);
            String paramName = each.getBatchParameterName();
            parmDTO.setBatchParameterName(paramName);
            parmDTO.setBatchParameterValue(each.getBatchParameterValue());
            extraParameters.add(parmDTO, each.fetchIdSequence());
        }
        return batchJob;
    }

    @Override
    public BatchControlAlgorithm getAlgorithm(BatchControlSystemEventLookup event) {
        BatchControlAlgorithm algorithm = null;
        // The filter sorts matching algorithms by sequence in descending order, so firstRow
        // returns the one with the highest sequence for the event.
        ListFilter<BatchControlAlgorithm> filter = this.getAlgorithms().createFilter(
                "where this.id.batchControlSystemEvent = :event order by this.id.sequence desc", getClass().getSimpleName());
        filter.bindLookup("event", event);
        algorithm = (BatchControlAlgorithm) filter.firstRow();
        return algorithm;
    }

    @Override
    public List<BatchControlAlgorithm> getAlgorithmsByType(BatchControlSystemEventLookup event) {
        List<BatchControlAlgorithm> result = new ArrayList<BatchControlAlgorithm>();

        // Returns every algorithm whose system event equals the argument, in the collection's
        // iteration order; the list is empty when none match.
        Iterator<BatchControlAlgorithm> iter = this.getAlgorithms().iterator();
        while (iter.hasNext()) {
            BatchControlAlgorithm algRow = iter.next();
            if (algRow.fetchIdBatchControlSystemEvent().equals(event)) {
                result.add(algRow);
            }
        }
        return result;
    }
}
