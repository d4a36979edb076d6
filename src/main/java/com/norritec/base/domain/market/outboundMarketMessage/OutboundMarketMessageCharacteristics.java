package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * Contains Characteristic Type and Characteristic Value fields making up the instance of
 *                             characteristic type assigned to the parent object.
 */
public interface OutboundMarketMessageCharacteristics extends SimpleEntityList<OutboundMarketMessageCharacteristic> {

	/**
	 * The market message whose characteristics this list holds.
	 */
	public OutboundMarketMessage getOwner();


	/**
	 * A blank DTO meant to be filled and passed to add together with a characteristic type and
	 * sequence.
	 */
	public OutboundMarketMessageCharacteristic_DTO newChildDTO();
	/**
	 * This method adds an element to the set represented by <code>this</code>.
	 * @param  childDTO
	 * @param characteristicTypeId the characteristicType that will be assigned to this element
	 * @param sequence the sequence that will be assigned to this element
	 * @return a newly created element of the same type as the elements in <code>this</code>.
	 */
	public OutboundMarketMessageCharacteristic add( OutboundMarketMessageCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

	/**
	 * This method adds an element to the set represented by <code>this</code>.
	 * @param  child an existing element to add to the set. Note that the owner in the child's id must match <code>this' </code> owner.
	 * @return whether or not the add executed 
	 */
	public boolean add( OutboundMarketMessageCharacteristic child) ;

	/**
	 * This method removes an element from the set represented by <code>this</code>
	 * @param  child the element to remove
	 * @return whether or not the remove executed 
	 */
	public boolean remove( OutboundMarketMessageCharacteristic child) ;

	/**
	 * This method removes an element from the set represented by <code>this</code>.
	 * @param  childId the id of the element to remove.
	 * @return whether or not the remove executed 
	 */
	public boolean remove( OutboundMarketMessageCharacteristic_Id childId);
}
