/*
 * Plain data holder for a portal page: it keeps an id, three lookup values, a program component
 * id, option and zone sets, a version and a set of language entities. Each is exposed through a
 * getter and setter pair that stores or returns the reference as is, with no checks.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.domain.common.programComponent.ProgramComponent_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Pojo class for entity: PortalPage.
 * 
 */

public class PortalPage_POJO {

  private PortalPage_POJO_Id 	id;

  private HibernatePOJOLookup 	portalType;
   	
  private HibernatePOJOLookup 	customizationOwner;
   	
  private HibernatePOJOLookup 	userConfig;

  private ProgramComponent_POJO_Id 	programComponentId;
  /**
   * Both sets start empty, so getOptions and getZones return a non-null set until a setter
   * replaces them, whereas languageEntities starts as null.
   */
  private Set options = new HashSet();
  private Set zones = new HashSet();
  
 
  
  /**
   * Public like languageEntities, so it can be read or written directly as well as through
   * getVersion and setVersion.
   */
  public long version;

  public Set languageEntities;

  
   

  public PortalPage_POJO_Id getId() {
    return id;
  }

  public void setId(PortalPage_POJO_Id newId) {
    id = newId;
  }

  public HibernatePOJOLookup getPortalType() {
  	return this.portalType;
  }
  
  public void setPortalType(HibernatePOJOLookup value) {
  	this.portalType = value;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
  	return this.customizationOwner;
  }
  
  public void setCustomizationOwner(HibernatePOJOLookup value) {
  	this.customizationOwner = value;
  }

  public HibernatePOJOLookup getUserConfig() {
  	return this.userConfig;
  }
  
  public void setUserConfig(HibernatePOJOLookup value) {
  	this.userConfig = value;
  }

  public ProgramComponent_POJO_Id getProgramComponentId() {
    return programComponentId;
  }

  public void setProgramComponentId(ProgramComponent_POJO_Id newId) {
    programComponentId = newId;
  }
  public Set getOptions() {
    return options;
  }

  public void setOptions( Set newSet) {
    options = newSet;
  }
  public Set getZones() {
    return zones;
  }

  public void setZones( Set newSet) {
    zones = newSet;
  }

  public long getVersion() {
    return this.version;
  }
  
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public Set getLanguageEntities() {
    return this.languageEntities;
  }
  
  public void setLanguageEntities(Set newLanguageEntities) {
    this.languageEntities = newLanguageEntities;
  }

  
  /**
   * Text is "Entity: " followed by the id's own toString output.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }

   
}
