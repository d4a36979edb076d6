/*
 * Base that fixes the entity type of a log message parameter for the business-entity framework,
 * with thisEntity giving a typed view of the same object. The data, key and DTO accessors are left
 * for the subclass to provide.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Every accessor here throws UnsupportedOperationException. Only the MigrationObjectLogParm_Per
 * subclass supplies working versions, so only that class is usable at runtime.
 */
public abstract class MigrationObjectLogParm_Gen extends AbstractBusinessEntity<MigrationObjectLogParm> {

  protected MigrationObjectLogParm thisEntity() {
   // The cast succeeds only on subclasses that implement MigrationObjectLogParm, such as
   // MigrationObjectLogParm_Per; on any other subclass it throws ClassCastException.
   return (MigrationObjectLogParm) this;
  }

  public MigrationObjectLogParm_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMessageParameterValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(MigrationObjectLogParm_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MigrationObjectLogParm_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<MigrationObjectLogParm> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Overridden in MigrationObjectLogParm_Per, which returns the parent log's parameter list.
   */
  public List<SimpleEntityList<MigrationObjectLogParm>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
