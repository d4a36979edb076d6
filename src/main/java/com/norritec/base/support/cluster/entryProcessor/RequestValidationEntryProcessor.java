package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * A worker asks to validate the entry. Only the first member to ask, while the entry is neither
 * claimed nor validated, is given it; returns whether this worker was.
 */
@SuppressWarnings("rawtypes")
public class RequestValidationEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int workerMemberId;

    public RequestValidationEntryProcessor(int workerMemberId) {
        this.workerMemberId = workerMemberId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (!(value instanceof ClusterValidationEntry)) {
            return Boolean.FALSE;
        }
        ClusterValidationEntry validationEntry = (ClusterValidationEntry) value;
        if (validationEntry.isComplete() || validationEntry.getClaimingMemberId() != 0) {
            return Boolean.FALSE;
        }
        validationEntry.setClaimingMemberId(workerMemberId);
        entry.setValue(validationEntry);
        return Boolean.TRUE;
    }
}
