package com.norritec.base.domain.statistics;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * A list of Characteristics that are owned by a particular Statistics.
 */
public interface StatisticsCharacteristics extends SimpleEntityList<StatisticsCharacteristic> {
  /**
   * Gets the Statistics that owns the contents of this list.
   */
  public Statistics getOwner();

  /**
   * Creates a new StatisticsCharacteristic.
   */
  public StatisticsCharacteristic_DTO newChildDTO();

  /**
   * Adds the specified DTO to this list.
   */
  public StatisticsCharacteristic add(
      StatisticsCharacteristic_DTO	dto,
      CharacteristicType_Id	characteristicType, 
      BigInteger	sequence);

  /**
   * Adds the StatisticsCharacteristic to this list. The passed child should 
   * be a new StatisticsCharacteristic, not one that is already part of 
   * an existing list. The passed in child must not have any existing 
   * parent, either Statistics or this list.
   */
  public boolean add(StatisticsCharacteristic child);

  /**
   * Removes the StatisticsCharacteristic from this list. If you wish to 
   * change what list a StatisticsCharacteristic is part of, first remove 
   * it from the old list then add to the new list.
   */
  public boolean remove(StatisticsCharacteristic child);

  /**
   * Removes the StatisticsCharacteristic from this list. If you wish to 
   * change what list a StatisticsCharacteristic is part of, first remove 
   * it from the old list then add to the new list.
   */
  public boolean remove(StatisticsCharacteristic_Id childId);


}
