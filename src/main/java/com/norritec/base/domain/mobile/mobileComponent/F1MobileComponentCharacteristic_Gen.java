/*
 * Abstract entity base for a mobile component characteristic in which every accessor throws
 * UnsupportedOperationException. That covers the key, the field getters, both setDTO overloads,
 * getDTO and getOwningLists. Working behaviour comes only from a subclass that overrides these
 * methods. A subclass that does not override them, such as F1MobileComponentCharacteristic_Impl,
 * throws on the first such call. thisEntity gives the class a typed view of the same object.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;

import java.util.List;

public abstract class F1MobileComponentCharacteristic_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<F1MobileComponentCharacteristic> {

  /**
   * default constructor
   */
  public F1MobileComponentCharacteristic_Gen() {
    super();
  }

  protected F1MobileComponentCharacteristic thisEntity() {
    // The cast succeeds only when the concrete subclass also implements
    // F1MobileComponentCharacteristic; otherwise it throws ClassCastException.
    return (F1MobileComponentCharacteristic) this;
  }

  public F1MobileComponentCharacteristic_Id getId() {
    // A subclass must override this to return the entity's F1MobileComponentCharacteristic_Id.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueForeignKey1 () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFK2 () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFK5 () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValue () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAdhocCharacteristicValue () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSearchCharacteristicValue () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFK3 () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCharacteristicValueFk4 () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner () {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * Set the DTO.
   */
  public void setDTO(F1MobileComponentCharacteristic_DTO lowestDto) {
    // This overload takes the DTO class itself; the overload further down accepts any
    // DataTransferObject for this entity, and both throw here.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the DTO.
   */
  public F1MobileComponentCharacteristic_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public void setDTO(DataTransferObject<F1MobileComponentCharacteristic> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public List<SimpleEntityList<F1MobileComponentCharacteristic>> getOwningLists() {
    // Throws here; a subclass has to supply the lists this entity belongs to.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
