package com.norritec.base.support.cluster.listener;

import com.norritec.base.support.cluster.entryProcessor.SubmissionEntry;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.util.MapTrigger;

import java.util.Objects;

/**
 * Guards the job submission cache: a submission may not replace another submission (of another
 * kind, job queue entry or batch control) still held under the same key, as a duplicate
 * submission by the scheduler would. Such a change is refused and the entry kept as it was.
 * Changes to the same submission pass.
 */
@SuppressWarnings("rawtypes")
public class JobSubmissionMapTrigger implements MapTrigger {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(JobSubmissionMapTrigger.class);

    @SuppressWarnings("unchecked")
    public void process(MapTrigger.Entry entry) {
        if (!entry.isOriginalPresent() || !entry.isPresent()) {
            return;
        }
        Object original = entry.getOriginalValue();
        Object value = entry.getValue();
        if (!(original instanceof SubmissionEntry) || !(value instanceof SubmissionEntry)) {
            return;
        }
        if (isSameSubmission((SubmissionEntry) original, (SubmissionEntry) value)) {
            return;
        }
        logger.warn("A submission may not replace the submission under key " + entry.getKey() + "; kept: " + original
            + ", refused: " + value);
        entry.setValue(original);
    }

    private static boolean isSameSubmission(SubmissionEntry original, SubmissionEntry value) {
        return original.getClass() == value.getClass() && Objects.equals(original.getJobId(), value.getJobId())
            && Objects.equals(original.getSubmissionParameters().getBatchControlId(),
                value.getSubmissionParameters().getBatchControlId());
    }
}
