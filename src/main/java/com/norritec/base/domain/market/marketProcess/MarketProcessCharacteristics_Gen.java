/*
 * Characteristic list belonging to one market process. Adding builds the child's composite key
 * from the owner's id plus a characteristic type and sequence, creates the entity from the DTO and
 * registers it through safeAdd. Removal by id looks the entity up first and then goes through
 * safeRemove. New child DTOs come from the current session so callers can fill them before calling
 * add.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * <p>Each MarketProcess has a list of MarketProcessCharacteristic items.
 *
 */
public class MarketProcessCharacteristics_Gen extends
	AbstractEntityList<MarketProcessCharacteristic> implements MarketProcessCharacteristics{

	public MarketProcessCharacteristics_Gen(BusinessEntity owner, Set<MarketProcessCharacteristic> theSet){
		super(owner, theSet);
	}

	public MarketProcess getOwner(){
		return (MarketProcess)getAbstractOwner();
	}

	public MarketProcessCharacteristic add(MarketProcessCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence){
		// The DTO's own id is replaced, so any market process id already in it is ignored; a DTO
		// keyed to another process still ends up under this owner.
		MarketProcessCharacteristic_Id childId = new MarketProcessCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);
		childDTO.setId(childId);
		MarketProcessCharacteristic child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Adds a child using the characteristic type and sequence taken from the id of the given dto, if it has one.
	 */
	public MarketProcessCharacteristic add(DataTransferObject dto){
		MarketProcessCharacteristic_DTO childDTO = (MarketProcessCharacteristic_DTO)dto;
		MarketProcessCharacteristic_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null type and a null sequence on to the three-argument add,
		// which still builds an id from them.
		return add(childDTO, ((passedChildId==null)?null:passedChildId.getCharacteristicTypeId()), ((passedChildId==null)?null:passedChildId.getSequence()));
	}
	public boolean add(MarketProcessCharacteristic child){
		return safeAdd(child);
	}

	public boolean remove(MarketProcessCharacteristic child){
		return safeRemove(child);
	}

	public boolean remove(MarketProcessCharacteristic_Id childId){
		// A null childId throws a NullPointerException here, and getEntity runs before any removal
		// takes place.
		return remove(childId.getEntity());
	}

	/**
	 * Looks up the entity of the given id and calls remove(MarketProcessCharacteristic).
	 */
	public boolean remove(EntityId anId){
		return remove( (MarketProcessCharacteristic)anId.getEntity() );
	}

	public MarketProcessCharacteristic_DTO newChildDTO(){
		// The cast relies on the session returning a MarketProcessCharacteristic_DTO for
		// MarketProcessCharacteristic.class.
		return (MarketProcessCharacteristic_DTO)SessionHolder.getSession().createDTO(MarketProcessCharacteristic.class);
	}

}
