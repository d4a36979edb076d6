/*
 * Declares the language accessors and DTO conversions with bodies that only throw, so every real
 * value comes from a subclass. Language_Per, by way of Language_Impl, overrides all ten of these
 * methods with its own fields and DTO copying.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Abstract base for the language entity. Every accessor throws UnsupportedOperationException until
 * persistence code overrides it, so a subclass without that code fails at runtime.
 */
public abstract class Language_Gen extends AbstractBusinessEntity<Language> {
  /**
   * The cast succeeds only when the runtime class implements Language.
   */
  protected Language thisEntity() {
    return (Language) this;
  }

  /**
   * Language_Per overrides this to return the id held by getPrivateId.
   */
  public Language_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.Bool getIsSupported() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getLocale() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCollatorStrength() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.lookup.DisplayOrderLookup getDisplayOrder() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Overload for the concrete DTO; a call whose argument is typed Language_DTO binds here at
   * compile time rather than to the generic overload below.
   */
  public void setDTO(Language_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Language_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Generic overload reached through the DataTransferObject type; Language_Per sends both
   * overloads to the same setDTOEtc call.
   */
  public void setDTO(DataTransferObject<Language> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
