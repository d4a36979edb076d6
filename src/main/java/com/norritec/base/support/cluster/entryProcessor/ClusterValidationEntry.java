package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.support.grid.space.AbstractEntry;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.EntryType;

/**
 * Checks that a member joining the cluster works on the same database as the members already in
 * it. The joining member writes this entry, under a new unique id, into the space and puts it in
 * the job submission cache; another member (the worker) claims it, reads the entry back from the
 * database, records the unique id it read and puts the entry back. The membership is valid when
 * the id read is the id written.
 */
public class ClusterValidationEntry extends AbstractEntry {

    private static final long serialVersionUID = 1L;

    private final String uniqueId;
    private final int memberId;
    private int workerId = 0;
    private int claimingMemberId = 0;
    private String readUniqueId = null;
    private Exception exception = null;

    /**
     * @param uniqueId the id written to the space, also the entry's id
     * @param memberId the joining member
     */
    public ClusterValidationEntry(String uniqueId, int memberId) {
        super(new EntryId(uniqueId));
        this.uniqueId = uniqueId;
        this.memberId = memberId;
    }

    public EntryType getEntryType() {
        return EntryType.CLUSTER_VALIDATION;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * @return the member that validated the entry, or 0 while none has
     */
    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    /**
     * @return the member that has taken the entry on for validation, or 0 while none has
     */
    public int getClaimingMemberId() {
        return claimingMemberId;
    }

    public void setClaimingMemberId(int claimingMemberId) {
        this.claimingMemberId = claimingMemberId;
    }

    /**
     * @return the unique id the worker read back from the space ("" when it could not read it),
     *         or null while not validated
     */
    public String getReadUniqueId() {
        return readUniqueId;
    }

    public void setReadUniqueId(String readUniqueId) {
        this.readUniqueId = readUniqueId;
    }

    /**
     * @return whether a worker has validated the entry
     */
    public boolean isComplete() {
        return workerId != 0 && readUniqueId != null;
    }

    /**
     * @return whether the validation found the joining member on the same database
     */
    public boolean isMembershipValid() {
        return isComplete() && uniqueId.equals(readUniqueId);
    }

    /**
     * @return the error met writing or reading the entry, or null
     */
    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "ClusterValidationEntry{id=" + uniqueId + ", member=" + memberId + ", worker=" + workerId
            + ", claimedBy=" + claimingMemberId + ", complete=" + isComplete() + "}";
    }
}
