/*
 * Abstract base that a MigrationDataSetTable implementation extends. Apart from thisEntity, every
 * method throws UnsupportedOperationException, so a concrete subclass must override each one it
 * relies on.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

public abstract class MigrationDataSetTable_Gen
  extends AbstractBusinessEntity<MigrationDataSetTable> {

  /**
   * Casts this to the interface, which only succeeds when the concrete subclass also implements
   * MigrationDataSetTable.
   */
  protected MigrationDataSetTable thisEntity() {
    return (MigrationDataSetTable) this;
  }

  public MigrationDataSetTable_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTableStructure() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getRecordCount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Two setDTO overloads exist, one typed to this DTO and one taking any DataTransferObject of
   * this entity. Both throw here, so a subclass has to override each separately.
   */
  public void setDTO(MigrationDataSetTable_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MigrationDataSetTable_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<MigrationDataSetTable> dtoToSet) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<MigrationDataSetTable>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
