/*
 * Carries a parameter's stored columns as a plain bean for the Hibernate mapping: a composite id,
 * the value, the type as a HibernatePOJOLookup, and a version, each with a getter and a setter.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class ProcessStoreLogParameter_POJO {
  private ProcessStoreLogParameter_POJO_Id id;
  
  private String messageParameterValue;
  
  private HibernatePOJOLookup messageParameterType;
  
  public long version;

  public ProcessStoreLogParameter_POJO_Id getId() {
    return this.id;
  }
  
  public void setId(ProcessStoreLogParameter_POJO_Id newId) {
    this.id = newId;
  }
    
  public String getMessageParameterValue() {
    return this.messageParameterValue;
  }
  
  public void setMessageParameterValue(String value) {
      this.messageParameterValue = value;
  }
  
    
  public HibernatePOJOLookup getMessageParameterType() {
    return this.messageParameterType;
  }
  
  public void setMessageParameterType(HibernatePOJOLookup value) {
      this.messageParameterType = value;
  }
  
  public long getVersion() {
    return this.version;
  }
  
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
  
  @Override
  public String toString(){
    // Only the id's text is used; the value, type and version do not appear.
    return "Entity: " + id.toString();
  }
}
