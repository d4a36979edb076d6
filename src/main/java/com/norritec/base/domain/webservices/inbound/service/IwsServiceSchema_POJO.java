/*
 * Plain holder for a schema row's key, definition text and version number, with a toString built
 * from the key.
 */
package com.norritec.base.domain.webservices.inbound.service;

public class IwsServiceSchema_POJO {

  
  private IwsServiceSchema_POJO_Id id;


  
  private String iwsSchemaDefinition;


  
  public long version;
  
  public IwsServiceSchema_POJO_Id getId() {
    return this.id;
  }
  
  public void setId(IwsServiceSchema_POJO_Id newId) {
    this.id = newId;
  }
	
  public String getIwsSchemaDefinition() {
	    return this.iwsSchemaDefinition;
	  }

	  public void setIwsSchemaDefinition(String value) {
	    this.iwsSchemaDefinition = value;
	  }

  public long getVersion() {
      return this.version;
    }

    public void setVersion(long newVersion) {
      this.version = newVersion;
    }


  
  /**
   * Calls toString on the key, so the key must be set before this is used.
   */
  public String toString() {
    return "Entity: " + this.id.toString();
  }

}
