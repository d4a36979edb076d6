package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

/**
 * The characteristics owned by one PerformanceTargetType. Each child is keyed by the owner, a
 * characteristic type and a sequence.
 */
public interface PerformanceTargetTypeCharacteristics extends com.norritec.base.api.SimpleEntityList<PerformanceTargetTypeCharacteristic>{

	/**
	 * Get the owner of this list.
	 */
	public PerformanceTargetType getOwner();
	
	/**
	 * Create a new, empty child DTO.
	 */
	public PerformanceTargetTypeCharacteristic_DTO newChildDTO();
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public PerformanceTargetTypeCharacteristic add(PerformanceTargetTypeCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence);
	public boolean add(PerformanceTargetTypeCharacteristic object);
	public boolean remove(PerformanceTargetTypeCharacteristic object);	
	public boolean remove(PerformanceTargetTypeCharacteristic_Id objectId);	
	

}
