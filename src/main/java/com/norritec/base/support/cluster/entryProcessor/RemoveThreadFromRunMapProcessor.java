/*
 * Removes a finishing thread id from the run-map entry of the key. When that leaves no threads, it
 * deletes the whole entry. It returns null if the entry was absent or deleted, otherwise the
 * updated entry.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;

/**
 * This class is EntryProcessor implementation designed to remove finishing thread from run map.
 */
public class RemoveThreadFromRunMapProcessor implements InvocableMap.EntryProcessor {

    private String threadId;

    public RemoveThreadFromRunMapProcessor(String threadId) {
        this.threadId = threadId;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        RunMapEntry runEntry = (RunMapEntry) entry.getValue();

        if (runEntry != null) {
            runEntry.removeThread(threadId);

            if (runEntry.isEmpty()) {
                // The true argument marks the removal as synthetic.
                entry.remove(true);
                return null;
            } else {
                entry.setValue(runEntry);
            }
        }

        return runEntry;
    }
}
