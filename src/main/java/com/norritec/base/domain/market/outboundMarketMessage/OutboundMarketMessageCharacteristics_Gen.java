package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Contains Characteristic Type and Characteristic Value fields making up the instance of
 *                             characteristic type assigned to the parent object.
 */
public class OutboundMarketMessageCharacteristics_Gen extends AbstractEntityList<OutboundMarketMessageCharacteristic>
		implements OutboundMarketMessageCharacteristics {

	/**
	 * theValues is the backing set of children; businessEntity becomes the owner returned by
	 * getOwner.
	 */
	public OutboundMarketMessageCharacteristics_Gen(
			BusinessEntity businessEntity,
			Set<OutboundMarketMessageCharacteristic> theValues) {
		super( businessEntity, theValues );
	}

	public OutboundMarketMessage getOwner() {
		return (OutboundMarketMessage)this.getAbstractOwner();
	}


	/**
	 * This method adds an element to the set represented by <code>this</code>.
	 * @param  childDTO
	 * @param characteristicTypeId the characteristicType that will be assigned to this element
	 * @param sequence the sequence that will be assigned to this element
	 * @return a newly created element of the same type as the elements in <code>this</code>.
	 */
	public OutboundMarketMessageCharacteristic add( OutboundMarketMessageCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence){
		// The id is always rebuilt from this list's owner, so any id already on the DTO, including
		// its owner, is replaced.
		OutboundMarketMessageCharacteristic_Id childId = new OutboundMarketMessageCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);
		childDTO.setId(childId);
		// The entity is created before it is added, so a rejected add still leaves a created child
		// behind, which is returned anyway.
		OutboundMarketMessageCharacteristic child = childDTO.newEntity();
	
		add(child);
		return child;
	}

	/**
	 * This method adds an element to the set represented by <code>this</code>.
	 * @param  dto a new DTO to create from
	 * @return a newly created element of the same type as the elements in <code>this</code>.
	 */
	public OutboundMarketMessageCharacteristic add( DataTransferObject dto) {
		OutboundMarketMessageCharacteristic_DTO childDTO = ((OutboundMarketMessageCharacteristic_DTO)dto);
		OutboundMarketMessageCharacteristic_Id passedChildId = childDTO.getId();
		
		// Only the type and sequence of a passed id are used; its owner is ignored. With no id,
		// both are passed as null.
		return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
	}
	
	/**
	 * This method adds an element to the set represented by <code>this</code>.
	 * @param  child an existing element to add to the set.  Note that the owner in the child's id must match <code>this' </code> owner.
	 * @return whether or not the add executed 
	 */
	public boolean add( OutboundMarketMessageCharacteristic child) {
		return this.safeAdd(child);
	}

	/**
	 * This method removes an element from the set represented by <code>this</code>
	 * @param  child the element to remove
	 * @return whether or not the remove executed 
	 */
	public boolean remove( OutboundMarketMessageCharacteristic child) {
		return this.safeRemove(child);
	}

	/**
	 * This method removes an element from the set represented by <code>this</code>.
	 * @param  childId the id of the element to remove.
	 * @return whether or not the remove executed 
	 */
	public boolean remove( OutboundMarketMessageCharacteristic_Id childId) {
		// The id is first resolved to its entity, then removed through the same path as removing
		// by entity.
		return this.remove( (OutboundMarketMessageCharacteristic)childId.getEntity() );
	}


	/**
	 * This method removes an element from the set represented by <code>this</code>.
	 * @param  anId an EntityId corresponding to the element to be removed from <code>this</code>
	 * @return whether or not the remove executed
	 */
	public boolean remove( EntityId anId) {
		return this.remove( (OutboundMarketMessageCharacteristic)anId.getEntity() );
	}

	/**
	 * This creates a new DTO of the same type as the DTO from the contained entity.
	 * @return new DTO
	 */
	public OutboundMarketMessageCharacteristic_DTO newChildDTO() {
		// Uses the session currently held by SessionHolder, not one tied to the owner.
		return (OutboundMarketMessageCharacteristic_DTO)SessionHolder.getSession().createDTO( OutboundMarketMessageCharacteristic.class );
	}


}
