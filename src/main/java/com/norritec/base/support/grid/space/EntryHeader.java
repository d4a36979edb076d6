package com.norritec.base.support.grid.space;

import com.norritec.base.api.datatypes.DateTime;

import java.io.Serializable;

/**
 * The columns of a space entry row other than its body: id, space, type, creation and update
 * times, and the lease (lessee node and lease expiry) and destination node.
 */
public final class EntryHeader implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EntryId id;
    private final String spaceName;
    private final EntryType entryType;
    private final DateTime createdDateTime;
    private final DateTime updatedDateTime;
    private final String lesseeNode;
    private final DateTime leaseExpiryDateTime;
    private final String destinationNode;

    public EntryHeader(EntryId id, String spaceName, EntryType entryType, DateTime createdDateTime,
            DateTime updatedDateTime, String lesseeNode, DateTime leaseExpiryDateTime, String destinationNode) {
        this.id = id;
        this.spaceName = spaceName;
        this.entryType = entryType;
        this.createdDateTime = createdDateTime;
        this.updatedDateTime = updatedDateTime;
        this.lesseeNode = lesseeNode;
        this.leaseExpiryDateTime = leaseExpiryDateTime;
        this.destinationNode = destinationNode;
    }

    public EntryId getId() {
        return id;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public EntryType getEntryType() {
        return entryType;
    }

    public DateTime getCreatedDateTime() {
        return createdDateTime;
    }

    public DateTime getUpdatedDateTime() {
        return updatedDateTime;
    }

    /**
     * @return the node holding the lease, or null when the entry is not leased
     */
    public String getLesseeNode() {
        return lesseeNode;
    }

    public DateTime getLeaseExpiryDateTime() {
        return leaseExpiryDateTime;
    }

    public String getDestinationNode() {
        return destinationNode;
    }

    @Override
    public String toString() {
        return "EntryHeader[id=" + id + ", space=" + spaceName + ", type=" + entryType + ", created="
            + createdDateTime + ", lessee=" + lesseeNode + ", leaseExpiry=" + leaseExpiryDateTime + "]";
    }
}
