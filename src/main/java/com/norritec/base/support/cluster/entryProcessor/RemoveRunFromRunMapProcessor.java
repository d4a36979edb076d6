package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;

/**
 * This class is EntryProcessor implementation designed to remove the run map entry, with all its threads, for the run
 * identified by the key.
 */
public class RemoveRunFromRunMapProcessor implements InvocableMap.EntryProcessor {

	public RemoveRunFromRunMapProcessor() {
		super();
	}
	
    @Override
    public Object process(InvocableMap.Entry entry) {
        if (entry != null) {
            entry.remove(true);
        }

        return null;
    }
}
