/*
 * Mapping-side record of a class's key and version, with plain accessors and a short text form.
 */
package com.norritec.base.domain.xai.xaiClass;

/**
 * POJO class of XaiClass for the persistence mapping.
 */
public class XaiClass_POJO {

  private XaiClass_POJO_Id id;

  public long version;

  public XaiClass_POJO_Id getId() {
    return id;
  }

  public void setId(XaiClass_POJO_Id newId) {
    id = newId;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  @Override
  public String toString() {
    // String concatenation prints "Entity: null" when no id is set.
    return "Entity: " + id;
  }
}
