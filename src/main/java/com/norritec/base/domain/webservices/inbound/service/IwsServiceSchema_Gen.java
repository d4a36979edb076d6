/*
 * Base entity for web service schemas. The key, definition and DTO accessors throw
 * UnsupportedOperationException unless a subclass overrides them, and the customization owner is
 * left abstract. IwsServiceSchema_Impl supplies the owner by reading it from the key.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * @Generate
 */
  public abstract class IwsServiceSchema_Gen
   extends
    AbstractBusinessEntity<IwsServiceSchema> {

  /**
   * The cast succeeds only when the concrete subclass also implements IwsServiceSchema.
   */
  protected IwsServiceSchema thisEntity() {
    return (IwsServiceSchema) this;
  }

  /**
   * This accessor and the ones below it fail at run time unless a subclass replaces them.
   */
  public IwsServiceSchema_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getIwsSchemaDefinition() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(IwsServiceSchema_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public IwsServiceSchema_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Subclasses must supply the owner; IwsServiceSchema_Impl reads it from the key.
   */
  public abstract CustomizationOwnerLookup getCustomizationOwner();

  public void setDTO(DataTransferObject<IwsServiceSchema> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<IwsServiceSchema>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
