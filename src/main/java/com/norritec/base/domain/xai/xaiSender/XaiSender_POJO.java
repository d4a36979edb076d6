/*
 * Bean for the persistence mapping. It holds the XaiSender_POJO_Id key, the version counter and
 * the raw set of language rows, and its accessors only read and write those fields.
 */
package com.norritec.base.domain.xai.xaiSender;

import java.util.Set;

/**
 * POJO class of XaiSender for the persistence mapping.
 */
public class XaiSender_POJO {

  private XaiSender_POJO_Id id;

  public long version;

  public Set languageEntities;

  public XaiSender_POJO_Id getId() {
    return id;
  }

  public void setId(XaiSender_POJO_Id newId) {
    id = newId;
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

  public void setLanguageEntities(Set newSet) {
    languageEntities = newSet;
  }

  @Override
  public String toString() {
    // Prints "Entity: null" while no key is set.
    return "Entity: " + id;
  }
}
