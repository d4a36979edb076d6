/*
 * Script_POJO is a plain mutable holder for a script record. It carries the id, six lookup values
 * as HibernatePOJOLookup, the ids of the related application service and business object, three
 * child sets, a version number and the language entities. Every property has a matching getter and
 * setter that read or replace the field directly, with no checks. The sets are raw Set types, so
 * their element types are not enforced here.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class Script_POJO {
  private Script_POJO_Id id;

  private HibernatePOJOLookup eligibilityOption;

  private HibernatePOJOLookup invokeOption;

  private HibernatePOJOLookup scriptType;
  
  private HibernatePOJOLookup algorithmEntity;
  
  private HibernatePOJOLookup customizationOwner;

  private HibernatePOJOLookup scriptEngineVersion;
  
  private ApplicationService_POJO_Id applicationServiceId;
  
  private BusinessObject_POJO_Id businessObjectId;

  /**
   * dataAreas, criteriaGroups and steps start as empty HashSets, so their getters return a set
   * until a setter replaces it. The setter stores whatever it is given, including null.
   */
  private Set dataAreas = new HashSet();

  private Set criteriaGroups = new HashSet();

  private Set steps = new HashSet();

  /**
   * version is public and also exposed through getVersion and setVersion. Both paths read and
   * write the same field.
   */
  public long version;
  
  /**
   * Unlike the three child sets, languageEntities has no initial value. getLanguageEntities
   * returns null until setLanguageEntities is called.
   */
  public Set languageEntities;

  public Script_POJO() {

  }

  public Script_POJO_Id getId() {
    return this.id;
  }

  public void setId(Script_POJO_Id newId) {
    this.id = newId;
  }

  public HibernatePOJOLookup getEligibilityOption() {
    return this.eligibilityOption;
  }

  public void setEligibilityOption(HibernatePOJOLookup value) {
    this.eligibilityOption = value;
  }

  public HibernatePOJOLookup getInvokeOption() {
    return this.invokeOption;
  }

  public void setInvokeOption(HibernatePOJOLookup value) {
    this.invokeOption = value;
  }

  public HibernatePOJOLookup getScriptType() {
    return this.scriptType;
  }

  public void setScriptType(HibernatePOJOLookup value) {
    this.scriptType = value;
  }

  public HibernatePOJOLookup getAlgorithmEntity() {
    return this.algorithmEntity;
  }

  public void setAlgorithmEntity(HibernatePOJOLookup value) {
    this.algorithmEntity = value;
  }
  
  public HibernatePOJOLookup getCustomizationOwner() {
    return this.customizationOwner;
  }
  
  public void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }
    
  /**
   * @return the script engine version
   */
  public HibernatePOJOLookup getScriptEngineVersion() {
    return this.scriptEngineVersion;
  }
  
  /**
   * @param value the script engine version
   */
  public void setScriptEngineVersion(HibernatePOJOLookup value) {
    this.scriptEngineVersion = value;
  }
  
  public ApplicationService_POJO_Id getApplicationServiceId() {
    return this.applicationServiceId;
  }
  
  public void setApplicationServiceId(ApplicationService_POJO_Id newId) {
    this.applicationServiceId = newId;
  }

  public BusinessObject_POJO_Id getBusinessObjectId() {
    return this.businessObjectId;
  }
  
  public void setBusinessObjectId(BusinessObject_POJO_Id newId) {
    this.businessObjectId = newId;
  }
  
  public Set getDataAreas() {
    return this.dataAreas;
  }

  public void setDataAreas(Set newSet) {
    this.dataAreas = newSet;
  }

  public Set getCriteriaGroups() {
    return this.criteriaGroups;
  }

  public void setCriteriaGroups(Set newSet) {
    this.criteriaGroups = newSet;
  }

  public Set getSteps() {
    return this.steps;
  }

  public void setSteps(Set newSet) {
    this.steps = newSet;
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
    
  public Set getLanguageEntities() {
    return languageEntities;
  }

  public void setLanguageEntities(Set newLanguageEntities) {
    languageEntities = newLanguageEntities;
  }
  
  @Override
  public String toString() {
    // The text is built from id.toString(), so id must be set before toString is called. A null id
    // throws a NullPointerException here.
    return "Entity: " + this.id.toString();
  }

}
