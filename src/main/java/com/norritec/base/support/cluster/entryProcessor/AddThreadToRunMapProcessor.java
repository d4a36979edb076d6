/*
 * Adds one thread id to the run-map entry of the key it is invoked on. If the key has no entry
 * yet, it first creates a RunMapEntry carrying the batch control id, batch number and rerun
 * number. It then writes the entry back and returns it.
 */
package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;

import java.math.BigInteger;

/**
 * This class is EntryProcessor implementation designed to add a new running thread to the run map.
 */
public class AddThreadToRunMapProcessor implements InvocableMap.EntryProcessor {

    private String threadId;
    private String batchControlId;
    private BigInteger batchNumber;
    private BigInteger batchRerunNumber;

    public AddThreadToRunMapProcessor(String threadId, String batchControlId, BigInteger batchNumber,
            BigInteger batchRerunNumber) {
        this.threadId = threadId;
        this.batchControlId = batchControlId;
        this.batchNumber = batchNumber;
        this.batchRerunNumber = batchRerunNumber;
    }

    @Override
    public Object process(InvocableMap.Entry entry) {
        RunMapEntry runEntry = (RunMapEntry) entry.getValue();
        // The batch control id, batch number and rerun number are set only when the entry is
        // created, so an existing entry keeps the values it already has.
        if (runEntry == null) {
            runEntry = new RunMapEntry();
            runEntry.setBatchControlId(this.batchControlId);
            runEntry.setBatchNumber(this.batchNumber);
            runEntry.setBatchRerunNumber(this.batchRerunNumber);
        }

        // RunMapEntry.addThread ignores an id that is already listed, so invoking this twice for
        // the same thread leaves one copy.
        runEntry.addThread(this.threadId);
        // The entry object is changed in place, and setValue stores the changed value back in the
        // cache.
        entry.setValue(runEntry);

        return runEntry;
    }
}
