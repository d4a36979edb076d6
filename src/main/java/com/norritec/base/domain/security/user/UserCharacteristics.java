package com.norritec.base.domain.security.user;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * A list of Characteristics that are owned by a particular User.
 */
public interface UserCharacteristics extends SimpleEntityList<UserCharacteristic> {
  /**
   * Gets the User that owns the contents of this list.
   */
  public User getOwner();

  /**
   * Creates a new UserCharacteristic.
   */
  public UserCharacteristic_DTO newChildDTO();

  /**
   * Adds the specified DTO to this list.
   */
  public UserCharacteristic add(
      UserCharacteristic_DTO	dto,
      CharacteristicType_Id	characteristicType, 
      BigInteger	sequence);

  /**
   * Adds the UserCharacteristic to this list. The passed child should 
   * be a new UserCharacteristic, not one that is already part of 
   * an existing list. The passed in child must not have any existing 
   * parent, either User or this list.
   */
  public boolean add(UserCharacteristic child);

  /**
   * Removes the UserCharacteristic from this list. If you wish to 
   * change what list a UserCharacteristic is part of, first remove 
   * it from the old list then add to the new list.
   */
  public boolean remove(UserCharacteristic child);

  /**
   * Removes the UserCharacteristic from this list. If you wish to 
   * change what list a UserCharacteristic is part of, first remove 
   * it from the old list then add to the new list.
   */
  public boolean remove(UserCharacteristic_Id childId);


}
