/*
 * Deletes the cache entry it is invoked on when the stored value is a ClusterValidationEntry.
 * Other values and absent entries are left as they are, and the result is always null.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * This class is EntryProcessor implementation designed to remove a validation entry from the cache.
 */
public class RemoveValidationEntryProcessor extends AbstractProcessor {

    private ClusterValidationEntry validationEntry;

    public RemoveValidationEntryProcessor(ClusterValidationEntry validationEntry) {
        this.validationEntry = validationEntry;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        Object entryObject = entry.getValue();

        if ((entryObject != null) && (entryObject instanceof ClusterValidationEntry)) {
            // The true argument marks the removal as synthetic.
            entry.remove(true);
        }

        return null;
    }
}
