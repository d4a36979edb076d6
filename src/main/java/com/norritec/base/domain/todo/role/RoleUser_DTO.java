/*
 * Holds a RoleUser's id and version. RoleUser_Per.getDTO fills both, setAbstractDTOValues reads
 * them back, and newEntity hands entity creation to the base class.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of RoleUser; newEntity builds the entity from them.
 */
public class RoleUser_DTO extends AbstractDataTransferObject<RoleUser> implements Versioned {

  private long version;

  @Override
  public String entityName() {
    return "roleUser";
  }

  @Override
  public RoleUser_Id getId() {
    return (RoleUser_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  @Override
  public RoleUser newEntity() {
    return abstractNewEntity();
  }
}
