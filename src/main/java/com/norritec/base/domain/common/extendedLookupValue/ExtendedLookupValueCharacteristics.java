/*
 * List of the characteristics under one extended lookup value, with its owner, a factory for empty
 * child DTOs, and add and remove by entity or by id.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * This represents a list.
 */
public interface ExtendedLookupValueCharacteristics extends SimpleEntityList<ExtendedLookupValueCharacteristic> {

  public ExtendedLookupValue getOwner();

  public ExtendedLookupValueCharacteristic_DTO newChildDTO();

  /**
   * The owner part of the key is not a parameter; only the type and sequence are passed.
   */
  public ExtendedLookupValueCharacteristic add(ExtendedLookupValueCharacteristic_DTO childDTO, CharacteristicType_Id characteristicType, BigInteger sequence);

  public boolean add(ExtendedLookupValueCharacteristic child);

  public boolean remove(ExtendedLookupValueCharacteristic child);

  public boolean remove(ExtendedLookupValueCharacteristic_Id childId);
}
