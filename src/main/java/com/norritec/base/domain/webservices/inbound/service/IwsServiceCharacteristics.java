/*
 * Declares the owner-bound list of a service's characteristics: creating a child DTO, adding by
 * DTO with a type id and sequence, and adding or removing by child or key.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface IwsServiceCharacteristics extends SimpleEntityList<IwsServiceCharacteristic> {

  public IwsService getOwner();

  /**
   * Returns a DTO of the child's type, for filling in before add.
   */
  public IwsServiceCharacteristic_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public IwsServiceCharacteristic add(IwsServiceCharacteristic_DTO dto, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

  public boolean add(IwsServiceCharacteristic child);

  public boolean remove(IwsServiceCharacteristic child);

  public boolean remove(IwsServiceCharacteristic_Id childId);
}
