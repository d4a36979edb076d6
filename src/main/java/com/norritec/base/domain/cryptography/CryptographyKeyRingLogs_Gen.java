/*
 * Implements the key ring's log list on top of AbstractEntityList, which is given the owner and
 * the backing set at construction. A new entry gets its key from the owning key ring's id plus a
 * sequence, is built from a DTO, and then goes through the same add path as an existing entity. A
 * remove by id fetches the entity first.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the log entries owned by one key ring. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class CryptographyKeyRingLogs_Gen extends AbstractEntityList<CryptographyKeyRingLog> implements CryptographyKeyRingLogs {

    public CryptographyKeyRingLogs_Gen(BusinessEntity owner, Set<CryptographyKeyRingLog> theSet) {
        super(owner, theSet);
    }

    public CryptographyKeyRing getOwner() {
        return (CryptographyKeyRing) getAbstractOwner();
    }

    public CryptographyKeyRingLog add(CryptographyKeyRingLog_DTO childDTO, java.math.BigInteger sequence) {
        // Any id already on the DTO is overwritten, so the key ring part of the key always comes
        // from this list's owner.
        CryptographyKeyRingLog_Id childId = new CryptographyKeyRingLog_Id(getOwner().getId(), sequence);
        childDTO.setId(childId);
        CryptographyKeyRingLog child = childDTO.newEntity();
        // The boolean from add is dropped, so the new entity is returned whether or not safeAdd
        // accepted it.
        add(child);
        return child;
    }

    @Override
    public CryptographyKeyRingLog add(DataTransferObject dto) {
        // A DTO of any other type throws ClassCastException; a DTO without an id passes null on.
        CryptographyKeyRingLog_DTO childDTO = (CryptographyKeyRingLog_DTO) dto;
        CryptographyKeyRingLog_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
    }

    public boolean add(CryptographyKeyRingLog child) {
        return safeAdd(child);
    }

    public boolean remove(CryptographyKeyRingLog child) {
        return safeRemove(child);
    }

    public boolean remove(CryptographyKeyRingLog_Id childId) {
        return remove(childId.getEntity());
    }

    /**
     * The fetched entity is cast to a log entry, so an id of another entity type throws
     * ClassCastException.
     */
    public boolean remove(EntityId anId) {
        return remove((CryptographyKeyRingLog) anId.getEntity());
    }

    /**
     * Asks the current session for a fresh DTO of the log entry type.
     */
    public CryptographyKeyRingLog_DTO newChildDTO() {
        return (CryptographyKeyRingLog_DTO) SessionHolder.getSession().createDTO(CryptographyKeyRingLog.class);
    }
}
