package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * This class represents the business name object ''Insight Type Characteristic''.
 */
public interface InsightTypeCharacteristics extends SimpleEntityList<InsightTypeCharacteristic> {

  /**
   * @return The InsightType to which this collection belongs.
   */
  public InsightType getOwner();

  /**
   * @return A new, empty child DTO. A value will not be assigned to the characteristicTypeId or sequence properties.
   */
  public InsightTypeCharacteristic_DTO newChildDTO();

  /**
   * Instantiate and add a new child entity.
   * 
   * @param childDTO containing desired values for the new child entity. Note that the id is ignored; the
   *          characteristicTypeId and sequence parameters are used instead.
   * @param characteristicTypeId the value of the characteristicTypeId ID component of the new entity.
   * @param sequence the value of the sequence ID component of the new entity.
   */
  public InsightTypeCharacteristic add(InsightTypeCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

  /**
   * Add a pre-existing entity to the list.
   * 
   * @param theChild The entity to be added.
   */
  public boolean add(InsightTypeCharacteristic theChild);

  /**
   * Remove an entity from the list.
   * 
   * @param theChild The entity to be removed.
   */
  public boolean remove(InsightTypeCharacteristic theChild);

  /**
   * Remove an entity from the list.
   * 
   * @param theChildId The id of the entity to be removed.
   */
  public boolean remove(InsightTypeCharacteristic_Id theChildId);
}
