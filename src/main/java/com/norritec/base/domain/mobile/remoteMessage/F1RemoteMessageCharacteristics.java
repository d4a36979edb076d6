package com.norritec.base.domain.mobile.remoteMessage;

/**
 * The characteristics owned by one F1RemoteMessage. Each child is keyed by the owner, a
 * characteristic type and a sequence.
 */
public interface F1RemoteMessageCharacteristics extends com.norritec.base.api.SimpleEntityList<F1RemoteMessageCharacteristic>{

	/**
	 * Get the owner of this list.
	 */
	public F1RemoteMessage getOwner();
	
	/**
	 * Create a new, empty child DTO.
	 */
	public F1RemoteMessageCharacteristic_DTO newChildDTO();
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public F1RemoteMessageCharacteristic add(F1RemoteMessageCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence);
	public boolean add(F1RemoteMessageCharacteristic object);
	public boolean remove(F1RemoteMessageCharacteristic object);	
	public boolean remove(F1RemoteMessageCharacteristic_Id objectId);	
	

}
