/*
 * Implements a mobile component's characteristics list on top of the inherited set-based entity
 * list, tied to the owning component. Adding from a DTO builds the child's composite id from the
 * owner's id plus the given characteristic type and sequence, writes that id into the DTO, creates
 * the entity from it and adds the entity through safeAdd. Removal by entity, by typed id or by
 * generic id always ends in safeRemove.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

@SuppressWarnings("serial")
public class F1MobileComponentCharacteristics_Gen extends AbstractEntityList<F1MobileComponentCharacteristic> implements
F1MobileComponentCharacteristics {


    public F1MobileComponentCharacteristics_Gen(BusinessEntity owner,Set<F1MobileComponentCharacteristic> theSet) {
        super(owner,theSet); 
    }

    @Override
    public F1MobileComponent getOwner() {
       return (F1MobileComponent) getAbstractOwner();
    }

    @Override
    public F1MobileComponentCharacteristic add(F1MobileComponentCharacteristic_DTO childDTO,CharacteristicType_Id characteristicTypeId,BigInteger sequence) {
       // The owner's id always supplies the component part, so any component in a DTO's id is
       // ignored; a list without an owner throws NullPointerException here.
       F1MobileComponentCharacteristic_Id childId = new F1MobileComponentCharacteristic_Id(this.getOwner().getId(),characteristicTypeId,sequence);
       // The caller's DTO is changed in place: its id is overwritten before the entity is created
       // from it.
       childDTO.setId(childId);
       F1MobileComponentCharacteristic child = childDTO.newEntity(); 
       add(child);
       return child;
    }

    @Override
    public F1MobileComponentCharacteristic add(DataTransferObject dto) {
        F1MobileComponentCharacteristic_DTO childDTO = (F1MobileComponentCharacteristic_DTO) dto; 
        F1MobileComponentCharacteristic_Id passedChildId = childDTO.getId();
       // A DTO without an id passes null type and sequence, and with an id only its type and
       // sequence are kept.
       return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
    }

    @Override
    public boolean add(F1MobileComponentCharacteristic child) {
        return safeAdd(child);
    } 

    @Override
    public boolean remove(F1MobileComponentCharacteristic child) {
        return safeRemove(child);
    } 

    @Override
    public boolean remove(F1MobileComponentCharacteristic_Id childId) {
        // The id is resolved to its entity first, so a null id throws NullPointerException.
        return remove(childId.getEntity());
    } 


	@Override
	public boolean remove(EntityId anId) {
		// The cast expects the id to resolve to a characteristic; an id of another entity type
		// throws ClassCastException.
		return remove((F1MobileComponentCharacteristic) anId.getEntity());
	}


    @Override
    public  F1MobileComponentCharacteristic_DTO newChildDTO() {
       // The blank DTO comes from whichever session SessionHolder holds at the time of the call.
       return (F1MobileComponentCharacteristic_DTO) SessionHolder.getSession().createDTO(F1MobileComponentCharacteristic.class);
    }

}
