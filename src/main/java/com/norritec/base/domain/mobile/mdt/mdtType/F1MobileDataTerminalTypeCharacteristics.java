package com.norritec.base.domain.mobile.mdt.mdtType;

/**
 * The characteristics owned by one F1MobileDataTerminalType. Each child is keyed by the owner, a
 * characteristic type and a sequence.
 */
public interface F1MobileDataTerminalTypeCharacteristics extends com.norritec.base.api.SimpleEntityList<F1MobileDataTerminalTypeCharacteristic>{

	/**
	 * Get the owner of this list.
	 */
	public F1MobileDataTerminalType getOwner();
	
	/**
	 * Create a new, empty child DTO.
	 */
	public F1MobileDataTerminalTypeCharacteristic_DTO newChildDTO();
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public F1MobileDataTerminalTypeCharacteristic add(F1MobileDataTerminalTypeCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence);
	public boolean add(F1MobileDataTerminalTypeCharacteristic object);
	public boolean remove(F1MobileDataTerminalTypeCharacteristic object);	
	public boolean remove(F1MobileDataTerminalTypeCharacteristic_Id objectId);	
	

}
