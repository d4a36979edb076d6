/*
 * Base class for the insight group characteristic entity in which every accessor throws
 * UnsupportedOperationException. Only a subclass that overrides them is usable; the class comment
 * names generated persistence code as that subclass. thisEntity casts the instance to the entity
 * interface for callers that need that type. getId, the value getters, both setDTO overloads,
 * getDTO and getOwningLists all follow the same throwing pattern. Calling any of them on an
 * instance that does not override it fails at run time.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base class of the {@link InsightGroupCharacteristic} entity. Its accessors are overridden by generated
 * persistence code.
 */
public abstract class InsightGroupCharacteristic_Gen extends AbstractBusinessEntity<InsightGroupCharacteristic> {

  /**
   * Returns this instance typed as the entity interface.
   */
  protected InsightGroupCharacteristic thisEntity() {
    // The class itself does not implement InsightGroupCharacteristic, so this cast succeeds only
    // when the concrete subclass does; otherwise it throws ClassCastException.
    return (InsightGroupCharacteristic) this;
  }

  public InsightGroupCharacteristic_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAdhocCharacteristicValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueForeignKey1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFK2() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFK3() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFk4() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFK5() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSearchCharacteristicValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Overload taking the concrete DTO type alongside the generic setDTO; the compiler picks this
   * one when the argument's static type is InsightGroupCharacteristic_DTO.
   */
  public void setDTO(InsightGroupCharacteristic_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public InsightGroupCharacteristic_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public void setDTO(DataTransferObject<InsightGroupCharacteristic> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Declared to return lists of InsightGroupCharacteristic entities; here it throws like every
   * other accessor.
   */
  public List<SimpleEntityList<InsightGroupCharacteristic>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
