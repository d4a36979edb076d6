package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * @generated
 */
public class EntityTagCharacteristics_Gen extends AbstractEntityList<EntityTagCharacteristic> implements
    EntityTagCharacteristics {

    /**
     * @generated
     */
    public EntityTagCharacteristics_Gen(BusinessEntity owner, Set<EntityTagCharacteristic> theSet) {
        super(owner, theSet);
    }

    /**
     * @return The owner of this list
     */
    @Override
    public EntityTag getOwner() {
        return (EntityTag) getAbstractOwner();
    }

    /**
     * @generated
     */
    @Override
    public EntityTagCharacteristic add(EntityTagCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
        EntityTagCharacteristic_Id childId = new EntityTagCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);
        childDTO.setId(childId);
        EntityTagCharacteristic child = childDTO.newEntity();

        add(child);
        return child;
    }

    /**
     * @generated
     */
    @Override
    public EntityTagCharacteristic add(DataTransferObject dto) {
		EntityTagCharacteristic_DTO childDTO = (EntityTagCharacteristic_DTO) dto;
    	EntityTagCharacteristic_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
    }

    /**
     * @generated
     */
    @Override
    public boolean add(EntityTagCharacteristic child) {
        return safeAdd(child);
    }

    /**
     * @generated
     */
    @Override
    public boolean remove(EntityTagCharacteristic child) {
        return safeRemove(child);
    }

    /**
     * @generated
     */
    @Override
    public boolean remove(EntityTagCharacteristic_Id childId) {
        return remove(childId.getEntity());
    }

    /**
     * @generated
     */
    @Override
    public boolean remove(EntityId anId) {
        return remove( (EntityTagCharacteristic) anId.getEntity());
    }

    /**
     * @generated
     */
    @Override
    public EntityTagCharacteristic_DTO newChildDTO() {
        return (EntityTagCharacteristic_DTO) SessionHolder.getSession().createDTO(EntityTagCharacteristic.class);
    }

}
