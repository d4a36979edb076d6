/*
 * Abstract base of the log parameter entity that declares the id, parameter type, parameter value,
 * DTO and owning-list accessors, each throwing UnsupportedOperationException until a subclass
 * overrides it. thisEntity gives shared code the entity interface type from this base.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Every accessor here throws UnsupportedOperationException. Only the MigrationTransactionLogParameter_Per
 * subclass supplies working versions, so only that class is usable at runtime.
 */
public abstract class MigrationTransactionLogParameter_Gen extends AbstractBusinessEntity<MigrationTransactionLogParameter> {

  /**
   * The cast succeeds only when the runtime object also implements
   * MigrationTransactionLogParameter; otherwise it throws ClassCastException.
   */
  protected MigrationTransactionLogParameter thisEntity() {
   return (MigrationTransactionLogParameter) this;
  }

  public MigrationTransactionLogParameter_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMessageParameterValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Java picks between the two setDTO overloads at compile time: a reference typed as
   * MigrationTransactionLogParameter_DTO binds here, while one typed only as DataTransferObject
   * binds to the other. A subclass must override both to cover either kind of caller.
   */
  public void setDTO(MigrationTransactionLogParameter_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MigrationTransactionLogParameter_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<MigrationTransactionLogParameter> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Overridden in MigrationTransactionLogParameter_Per, which returns the parent log's parameter list.
   */
  public List<SimpleEntityList<MigrationTransactionLogParameter>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
