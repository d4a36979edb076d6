package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * Generated SimpleEntityList interface class for Entity: F1MarketMessageTypeCharacteristic
 */
public interface F1MarketMessageTypeCharacteristics extends SimpleEntityList<F1MarketMessageTypeCharacteristic> 
{
    /**
     * Returns the owner of this list.
     * @return The owner of the list, an instance of F1MarketMessageType
     */
    public F1MarketMessageType getOwner();
    
    /**
     * Creates a new data transfer object for a child of this list.
     * @return An instance of the DTO associated with the entity.
     */
    public F1MarketMessageTypeCharacteristic_DTO newChildDTO();
    
    /**
     * Creates and adds to the list a new entity using the passed in Data transfer object to populate it.
     * @param dto A Data transfer object representing the object to be added to this list.
     * @return The wrapper of the entity.
     */
    public F1MarketMessageTypeCharacteristic add(F1MarketMessageTypeCharacteristic_DTO dto, CharacteristicType_Id characteristicTypeId, BigInteger sequence);
    
    /**
     * Adds an entity to this list.
     * @param newChild The wrapper/entity pair to be added.
     * @return True if the operation was successful.
     */
    public boolean add(F1MarketMessageTypeCharacteristic newChild);
    
    /**
     * Removes an entity from this list.
     * @param child The wrapper/entity pair to be removed.
     * @return True if the operation was successful.
     */
    public boolean remove(F1MarketMessageTypeCharacteristic child);
    
    /**
     * Removes an entity from this list using the supplied ID.
     * @param id The id (or primary key) of the entity to be removed.
     * @return True if the operation was successful.
     */
    public boolean remove(F1MarketMessageTypeCharacteristic_Id id);
}
