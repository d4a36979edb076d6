package com.norritec.base.domain.security.user;

import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the characteristics owned by one user. Adds and removes go through the base list's
 * safeAdd and safeRemove.
 */
public class UserCharacteristics_Gen 
	extends com.norritec.base.support.api.AbstractEntityList<com.norritec.base.domain.security.user.UserCharacteristic>
	implements com.norritec.base.domain.security.user.UserCharacteristics {
	public UserCharacteristics_Gen(
		com.norritec.base.api.BusinessEntity owner,
		Set<com.norritec.base.domain.security.user.UserCharacteristic> theSet) {
		super(owner, theSet);
	}

	/**
     * Gets the User that owns the contents of this list.
     */
	public com.norritec.base.domain.security.user.User getOwner() {
		return (com.norritec.base.domain.security.user.User)getAbstractOwner();
	}

	/**
	 * Creates a new UserCharacteristic.
	 */
	public com.norritec.base.domain.security.user.UserCharacteristic add(
		com.norritec.base.domain.security.user.UserCharacteristic_DTO	dto,
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id	characteristicType, 
		java.math.BigInteger	sequence) {
	    // The child id is always built from the owner's id, so any user id already in the
	    // DTO is replaced. Only type and sequence come from the caller.
	    com.norritec.base.domain.security.user.UserCharacteristic_Id childId =
	      new com.norritec.base.domain.security.user.UserCharacteristic_Id(getOwner().getId(), characteristicType, sequence);
		dto.setId(childId);
		
		com.norritec.base.domain.security.user.UserCharacteristic child = dto.newEntity();
		add(child);
		return child;
	}

	/**
	 * Adds the specified DTO to this list.
	 */
    public com.norritec.base.domain.security.user.UserCharacteristic add(
      com.norritec.base.api.DataTransferObject dto) {
      com.norritec.base.domain.security.user.UserCharacteristic_DTO childDTO =
        (com.norritec.base.domain.security.user.UserCharacteristic_DTO)dto;
      com.norritec.base.domain.security.user.UserCharacteristic_Id passedChildId = childDTO.getId();
      // A DTO without an id passes null type and null sequence into the new key.
      return add(childDTO, 
          passedChildId == null ? null : passedChildId.getCharacteristicTypeId(),
          passedChildId == null ? null : passedChildId.getSequence());
    }


	/**
	 * Adds the UserCharacteristic to this list. The passed child should 
	 * be a new UserCharacteristic, not one that is already part of 
	 * an existing list. The passed in child must not have any existing 
	 * parent, either User or this list.
	 */
	public boolean add(com.norritec.base.domain.security.user.UserCharacteristic child) {
		return safeAdd(child);
	}

	/**
	 * Removes the UserCharacteristic from this list. If you wish to 
	 * change what list a UserCharacteristic is part of, first remove 
	 * it from the old list then add to the new list.
	 */
	public boolean remove(com.norritec.base.domain.security.user.UserCharacteristic child) {
		return safeRemove(child);
	}

	/**
	 * Removes the UserCharacteristic from this list. If you wish to 
	 * change what list a UserCharacteristic is part of, first remove 
	 * it from the old list then add to the new list.
	 */
	public boolean remove(com.norritec.base.domain.security.user.UserCharacteristic_Id id) {
		// The id is resolved to its entity first, then removed through the same path as removing
		// the child directly.
		return remove(id.getEntity());
	}

	public boolean remove(com.norritec.base.api.datatypes.EntityId id) {
		return remove((UserCharacteristic)id.getEntity());
	}

	/**
	 * Creates a new UserCharacteristic.
	 */
	public com.norritec.base.domain.security.user.UserCharacteristic_DTO newChildDTO() {
		// The DTO is created by the current session's createDTO, not by this list or its owner.
		return (com.norritec.base.domain.security.user.UserCharacteristic_DTO)
			SessionHolder.getSession().createDTO(com.norritec.base.domain.security.user.UserCharacteristic.class);
	}
}
