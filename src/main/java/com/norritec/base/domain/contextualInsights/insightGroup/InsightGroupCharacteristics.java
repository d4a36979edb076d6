package com.norritec.base.domain.contextualInsights.insightGroup;

/**
 * The characteristics owned by one InsightGroup. Each child is keyed by the owner, a
 * characteristic type and a sequence.
 */
public interface InsightGroupCharacteristics extends com.norritec.base.api.SimpleEntityList<InsightGroupCharacteristic>{

	/**
	 * Get the owner of this list.
	 */
	public InsightGroup getOwner();
	
	/**
	 * Create a new, empty child DTO.
	 */
	public InsightGroupCharacteristic_DTO newChildDTO();
	
	/**
	 * Add a child built from the DTO with the given characteristic type and sequence.
	 */
	public InsightGroupCharacteristic add(InsightGroupCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id
		prmCharacteristicType_Id, java.math.BigInteger prmSequence);
	public boolean add(InsightGroupCharacteristic object);
	public boolean remove(InsightGroupCharacteristic object);	
	public boolean remove(InsightGroupCharacteristic_Id objectId);	
	

}
