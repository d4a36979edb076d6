/*
 * Holds the characteristic children of one market message type as a typed list on top of the base
 * entity list. Adding from a DTO builds the child id from the owner's id plus a characteristic
 * type and sequence, stamps that id on the DTO, turns the DTO into an entity and adds it. The
 * generic DTO path takes the type and sequence from whatever id the DTO already carries. Removal
 * by id first resolves the entity, then goes through the same removal path as removal by entity.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class F1MarketMessageTypeCharacteristics_Gen extends AbstractEntityList<F1MarketMessageTypeCharacteristic> implements F1MarketMessageTypeCharacteristics {

    public F1MarketMessageTypeCharacteristics_Gen(BusinessEntity owner, Set<F1MarketMessageTypeCharacteristic> theSet) {
        super(owner, theSet);
    }

    @Override
    public F1MarketMessageType getOwner() {
        // The owner passed to the constructor is assumed to be a market message type; any other
        // owner makes this cast throw ClassCastException.
        return (F1MarketMessageType)getAbstractOwner();
    }

    @Override
    public F1MarketMessageTypeCharacteristic add(F1MarketMessageTypeCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {

        // The owner part of the key always comes from this list's owner, so an owner in the DTO's
        // own id is replaced. The characteristic type and sequence are passed through unchanged
        // and may be null.
        F1MarketMessageTypeCharacteristic_Id childId = new F1MarketMessageTypeCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);
        // The id has to be on the DTO before newEntity runs, so that the entity is created with
        // its final key.
        childDTO.setId(childId);

        F1MarketMessageTypeCharacteristic child = childDTO.newEntity();
        add(child);
        return child;
    }

    @Override
    public F1MarketMessageTypeCharacteristic add(DataTransferObject dto) {
        F1MarketMessageTypeCharacteristic_DTO childDTO = (F1MarketMessageTypeCharacteristic_DTO)dto;
        F1MarketMessageTypeCharacteristic_Id passedChildId = childDTO.getId();

        // When the DTO has no id, both key parts become null and the child is keyed by the owner
        // alone. Example: a DTO carrying id (another owner, type T, sequence 3) is re-keyed to
        // (this owner, T, 3).
        return add(
            childDTO,
            (passedChildId == null) ? null : passedChildId.getCharacteristicTypeId(),
            (passedChildId == null) ? null : passedChildId.getSequence()
        );
    }

    @Override
    public boolean add(F1MarketMessageTypeCharacteristic child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(F1MarketMessageTypeCharacteristic child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(F1MarketMessageTypeCharacteristic_Id childId) {
        // A null childId throws NullPointerException here, before any removal happens.
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId) {
        // An id that resolves to some other entity type fails this cast with ClassCastException.
        return remove((F1MarketMessageTypeCharacteristic)anId.getEntity());
    }

    @Override
    public F1MarketMessageTypeCharacteristic_DTO newChildDTO() {
        // The DTO comes from the session of the current thread, so this needs an active session.
        return (F1MarketMessageTypeCharacteristic_DTO)SessionHolder.getSession().createDTO(F1MarketMessageTypeCharacteristic.class);
    }
}
