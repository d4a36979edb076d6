package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * 
 * Collection of ProcessStoreLog objects. This is modifiable as well as iterable.
 *  
 */
public interface ProcessStoreLogs extends SimpleEntityList<ProcessStoreLog> {

    /**
     * Return the ProcessStore that owns this collection.
     */
    public ProcessStore getOwner();

    /**
     * Return a new ProcessStoreLog_DTO that's ready to be added to this collection.
     */
    public ProcessStoreLog_DTO newChildDTO();

    /**
     * Add a ProcessStoreLog to this collection with the given sequence.
     */
    public ProcessStoreLog add(ProcessStoreLog_DTO childDto, BigInteger sequence);

    /**
     * Adds the entity to this collection.
     * 
     * @return true if successful.
     */
    public boolean add(ProcessStoreLog child);

    /**
     * Removes the entity from this collection.
     * 
     * @return true if successful.
     */
    public boolean remove(ProcessStoreLog child);

    /**
     * Removes the entity with the childId from this collection.
     * 
     * @return true if successful.
     */
    public boolean remove(ProcessStoreLog_Id childId);

}
