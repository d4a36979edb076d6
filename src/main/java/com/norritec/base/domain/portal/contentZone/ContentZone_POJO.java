/*
 * Plain bean holding a content zone's key, its application service key, a customization owner, a
 * version and a set of language entities. Each field has a getter and a setter that store and
 * return the value with no checks, so null is accepted everywhere.
 */
package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.domain.security.applicationService.ApplicationService_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.Set;

/**
 * Pojo class for entity: ContentZone.
 */
public class ContentZone_POJO {

  private ContentZone_POJO_Id id;

  private ApplicationService_POJO_Id applicationServiceId;

  private HibernatePOJOLookup customizationOwner;

  /**
   * Starts at 0 until setVersion is called.
   */
  private long version;

  /**
   * Raw Set, so the element type is not checked when rows are stored or read.
   */
  private Set languageEntities;

  public ContentZone_POJO_Id getId() {
    return id;
  }

  public void setId(ContentZone_POJO_Id newId) {
    id = newId;
  }

  public ApplicationService_POJO_Id getApplicationServiceId() {
    return applicationServiceId;
  }

  public void setApplicationServiceId(ApplicationService_POJO_Id newId) {
    applicationServiceId = newId;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(HibernatePOJOLookup value) {
    customizationOwner = value;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public Set getLanguageEntities() {
    return languageEntities;
  }

  public void setLanguageEntities(Set newLanguageEntities) {
    languageEntities = newLanguageEntities;
  }

  /**
   * Throws NullPointerException while id is unset.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }
}
