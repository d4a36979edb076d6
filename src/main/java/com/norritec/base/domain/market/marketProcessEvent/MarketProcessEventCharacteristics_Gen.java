/*
 * Backs a market process event's characteristic list with the owner and set passed to
 * AbstractEntityList. A new child starts as a DTO created by the current session. It gets a
 * composite id made from the owning event's id, a characteristic type and a sequence, becomes an
 * entity and is added through safeAdd. Removal by id first resolves the id to its entity and then
 * goes through safeRemove.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class MarketProcessEventCharacteristics_Gen extends AbstractEntityList<MarketProcessEventCharacteristic> implements MarketProcessEventCharacteristics {

	public MarketProcessEventCharacteristics_Gen(BusinessEntity parmOwner, Set<MarketProcessEventCharacteristic> parmSet) {
		super(parmOwner, parmSet);
	}
	
	/**
	 * The cast requires that the list was built with a MarketProcessEvent as owner; any other
	 * owner fails here with ClassCastException.
	 */
	public MarketProcessEvent getOwner() {
		return (MarketProcessEvent)getAbstractOwner();
	}
	
	public MarketProcessEventCharacteristic add(MarketProcessEventCharacteristic_DTO childDTO, CharacteristicType_Id parmCharacteristicTypeCode, BigInteger parmSequence) {
		// The id is set on the DTO before newEntity is called, so the entity is created with its
		// key already in place. For example, owner event E, type T and sequence 3 give the id (E,
		// T, 3).
		MarketProcessEventCharacteristic_Id childId = new MarketProcessEventCharacteristic_Id(getOwner().getId(), parmCharacteristicTypeCode, parmSequence);
		childDTO.setId(childId);
		MarketProcessEventCharacteristic child = childDTO.newEntity();
		add(child);
		return child;
	}

	public MarketProcessEventCharacteristic add(DataTransferObject dto) {
		// delegate to the keyed variant, passing the key fields taken from the DTO's id (if any)
		MarketProcessEventCharacteristic_DTO childDTO = (MarketProcessEventCharacteristic_DTO)dto;
		// A DTO without an id passes null for both key parts to the keyed add, which then builds
		// an id from the owner and those nulls.
		MarketProcessEventCharacteristic_Id passedChildId = childDTO.getId();
		return ( this.add(childDTO
						, ( passedChildId == null ? null : passedChildId.getCharacteristicTypeId() )
						, ( passedChildId == null ? null : passedChildId.getSequence() )
					)
				);
	}

   
	public boolean add(MarketProcessEventCharacteristic child) {
		return safeAdd(child);
	}
   
	public boolean remove(MarketProcessEventCharacteristic child) {
		return safeRemove(child);
	}

        
    public boolean remove(MarketProcessEventCharacteristic_Id childId) {
        return remove(childId.getEntity());
    }

    
	/**
	 * The cast assumes the id refers to a MarketProcessEventCharacteristic; any other entity type
	 * fails with ClassCastException.
	 */
	public boolean remove(EntityId anId) {
		return remove((MarketProcessEventCharacteristic) anId.getEntity());
	}
    
	public MarketProcessEventCharacteristic_DTO newChildDTO() {
		return (MarketProcessEventCharacteristic_DTO) SessionHolder.getSession().createDTO(MarketProcessEventCharacteristic.class);
	}


}
