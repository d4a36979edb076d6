package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Puts a validation entry in the cache under its id. An entry already validated there is kept, so
 * that the joining member, sending its entry again, does not undo a validation.
 */
@SuppressWarnings("rawtypes")
public class SubmitValidationEntryProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final ClusterValidationEntry validationEntry;

    public SubmitValidationEntryProcessor(ClusterValidationEntry validationEntry) {
        this.validationEntry = validationEntry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        Object current = entry.getValue();
        if (current instanceof ClusterValidationEntry && ((ClusterValidationEntry) current).isComplete()
            && !validationEntry.isComplete()) {
            return null;
        }
        entry.setValue(validationEntry);
        return null;
    }
}
