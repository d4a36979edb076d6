package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * @Generate
 */
 @SuppressWarnings("serial")
public class IwsServiceSchema_DTO
    extends
    AbstractDataTransferObject<IwsServiceSchema>
    implements
    Versioned {

  private long version;

  /**
   * Defaults to an empty string, so a new DTO never holds a null definition. The maintenance
   * helper replaces it with EMPTY_SCHEMA.
   */
  private String iwsSchemaDefinition = "";

  /**
   * @return the name of the entity.
   */
  
  public String entityName() {
    return "iwsServiceSchema";
  }

  public IwsServiceSchema_Id getId() {
    return (IwsServiceSchema_Id) getAbstractId();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.Versioned#getVersion()
   */
  public long getVersion() {
    return version;
  }

  /**
   * Version of the row, exposed through Versioned.
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Getter method for the iws schema definition.
   * 
   * 
   * @return the iws schema definition
   */
  public String getIwsSchemaDefinition() {
    return this.iwsSchemaDefinition;
  }

  /**
   * Setter method for the iws schema definition.
   * 
   * 
   * @param value the new iws schema definition
   */

  public void setIwsSchemaDefinition(String value) {
    this.iwsSchemaDefinition = value;
  }

  /**
   * Construct and return a new domain object using the data in this DTO.
   * 
   * @return a new domain object
   */
  public IwsServiceSchema newEntity() {
    return this.abstractNewEntity();
  }

}
