/*
 * Declares the list of log entries owned by one key ring, with typed adds and removes.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.SimpleEntityList;

/**
 * The log entries owned by one key ring.
 */
public interface CryptographyKeyRingLogs extends SimpleEntityList<CryptographyKeyRingLog> {

    public CryptographyKeyRing getOwner();

    public CryptographyKeyRingLog_DTO newChildDTO();

    /**
     * Builds the entry from the DTO, keyed by the owner's id and this sequence.
     */
    public CryptographyKeyRingLog add(CryptographyKeyRingLog_DTO childDTO, java.math.BigInteger sequence);

    public boolean add(CryptographyKeyRingLog child);

    public boolean remove(CryptographyKeyRingLog child);

    public boolean remove(CryptographyKeyRingLog_Id childId);
}
