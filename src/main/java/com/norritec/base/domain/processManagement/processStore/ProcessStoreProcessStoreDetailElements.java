package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * 
 * Collection of ProcessStoreDetailElements objects. This is modifiable as well as iterable.
 *  
 */
public interface ProcessStoreProcessStoreDetailElements extends SimpleEntityList<ProcessStoreDetailElements> {

    /**
     * Return the ProcessStore that owns this collection.
     */
    public ProcessStore getOwner();

    /**
     * Return a new ProcessStoreDetailElements_DTO that's ready to be added to this collection.
     */
    public ProcessStoreDetailElements_DTO newChildDTO();

    /**
     * Add a ProcessStoreDetailElements to this collection with the given characteristicTypeId and sequence.
     */
    public ProcessStoreDetailElements add(ProcessStoreDetailElements_DTO childDto, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

    /**
     * Adds the entity to this collection.
     * 
     * @return true if successful.
     */
    public boolean add(ProcessStoreDetailElements child);

    /**
     * Removes the entity from this collection.
     * 
     * @return true if successful.
     */
    public boolean remove(ProcessStoreDetailElements child);

    /**
     * Removes the entity with the childId from this collection.
     * 
     * @return true if successful.
     */
    public boolean remove(ProcessStoreDetailElements_Id childId);

}
