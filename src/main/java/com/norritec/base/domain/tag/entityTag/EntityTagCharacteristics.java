package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * @generated
 */
public interface EntityTagCharacteristics extends SimpleEntityList<EntityTagCharacteristic> {

    /**
     * @return The owner of this list
     */
    public EntityTag getOwner();

    /**
     * Factory for Child Data Transfer Object classes from this list
     * @return the new Child Data Transfer Object
     */
    EntityTagCharacteristic_DTO newChildDTO();

    public EntityTagCharacteristic add(EntityTagCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

    /**
     * Adds to the list.
     * @param child   the Child entity to be added.
     * @return        whether the list changed as a result
     */
    public boolean add(EntityTagCharacteristic child);

    /**
     * Removes from the list.
     * @param child   the Child entity to be removed.
     * @return        whether the list changed as a result
     */
    public boolean remove(EntityTagCharacteristic child);

    public boolean remove(EntityTagCharacteristic_Id childId);

}
