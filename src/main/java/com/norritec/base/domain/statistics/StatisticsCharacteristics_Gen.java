package com.norritec.base.domain.statistics;

import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the characteristics owned by one statistics. Adds and removes go through the base list's
 * safeAdd and safeRemove.
 */
public class StatisticsCharacteristics_Gen 
	extends com.norritec.base.support.api.AbstractEntityList<com.norritec.base.domain.statistics.StatisticsCharacteristic>
	implements com.norritec.base.domain.statistics.StatisticsCharacteristics {
	public StatisticsCharacteristics_Gen(
		com.norritec.base.api.BusinessEntity owner,
		Set<com.norritec.base.domain.statistics.StatisticsCharacteristic> theSet) {
		super(owner, theSet);
	}

	/**
     * Gets the Statistics that owns the contents of this list.
     */
	public com.norritec.base.domain.statistics.Statistics getOwner() {
		return (com.norritec.base.domain.statistics.Statistics)getAbstractOwner();
	}

	/**
	 * Creates a new StatisticsCharacteristic.
	 */
	public com.norritec.base.domain.statistics.StatisticsCharacteristic add(
		com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO	dto,
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id	characteristicType, 
		java.math.BigInteger	sequence) {
	    // The child id is always built from the owner's id, so any statistics id already in the
	    // DTO is replaced. Only type and sequence come from the caller.
	    com.norritec.base.domain.statistics.StatisticsCharacteristic_Id childId =
	      new com.norritec.base.domain.statistics.StatisticsCharacteristic_Id(getOwner().getId(), characteristicType, sequence);
		dto.setId(childId);
		
		com.norritec.base.domain.statistics.StatisticsCharacteristic child = dto.newEntity();
		add(child);
		return child;
	}

	/**
	 * Adds the specified DTO to this list.
	 */
    public com.norritec.base.domain.statistics.StatisticsCharacteristic add(
      com.norritec.base.api.DataTransferObject dto) {
      com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO childDTO =
        (com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO)dto;
      com.norritec.base.domain.statistics.StatisticsCharacteristic_Id passedChildId = childDTO.getId();
      // A DTO without an id passes null type and null sequence into the new key.
      return add(childDTO, 
          passedChildId == null ? null : passedChildId.getCharacteristicTypeId(),
          passedChildId == null ? null : passedChildId.getSequence());
    }


	/**
	 * Adds the StatisticsCharacteristic to this list. The passed child should 
	 * be a new StatisticsCharacteristic, not one that is already part of 
	 * an existing list. The passed in child must not have any existing 
	 * parent, either Statistics or this list.
	 */
	public boolean add(com.norritec.base.domain.statistics.StatisticsCharacteristic child) {
		return safeAdd(child);
	}

	/**
	 * Removes the StatisticsCharacteristic from this list. If you wish to 
	 * change what list a StatisticsCharacteristic is part of, first remove 
	 * it from the old list then add to the new list.
	 */
	public boolean remove(com.norritec.base.domain.statistics.StatisticsCharacteristic child) {
		return safeRemove(child);
	}

	/**
	 * Removes the StatisticsCharacteristic from this list. If you wish to 
	 * change what list a StatisticsCharacteristic is part of, first remove 
	 * it from the old list then add to the new list.
	 */
	public boolean remove(com.norritec.base.domain.statistics.StatisticsCharacteristic_Id id) {
		// The id is resolved to its entity first, then removed through the same path as removing
		// the child directly.
		return remove(id.getEntity());
	}

	public boolean remove(com.norritec.base.api.datatypes.EntityId id) {
		return remove((StatisticsCharacteristic)id.getEntity());
	}

	/**
	 * Creates a new StatisticsCharacteristic.
	 */
	public com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO newChildDTO() {
		// The DTO is created by the current session's createDTO, not by this list or its owner.
		return (com.norritec.base.domain.statistics.StatisticsCharacteristic_DTO)
			SessionHolder.getSession().createDTO(com.norritec.base.domain.statistics.StatisticsCharacteristic.class);
	}
}
