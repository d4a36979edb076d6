/*
 * Holds Role's version and language description. The base class's abstractNewEntity builds the
 * Role, and the key is kept as the base's abstract id and cast back to Role_Id on read.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of Role; newEntity builds the entity from them.
 */
public class Role_DTO extends AbstractDataTransferObject<Role> implements Versioned {

  private long version;
  /**
   * Starts empty, so the getter gives an empty string, not null, before any set.
   */
  private String languageDescription = "";

  @Override
  public String entityName() {
    return "role";
  }

  @Override
  public Role_Id getId() {
    return (Role_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  @Override
  public Role newEntity() {
    return abstractNewEntity();
  }
}
