/*
 * Carries a data set table row's version, structure text and record count as plain mutable fields.
 * The id and the conversion back to an entity come from AbstractDataTransferObject, which getId
 * and newEntity narrow to this entity's types.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class MigrationDataSetTable_DTO
  extends AbstractDataTransferObject<MigrationDataSetTable>
  implements Versioned {

  /**
   * Starts at zero until set, since a long field defaults to 0.
   */
  private long                             version;

  /**
   * Defaults to an empty string and zero, so a fresh DTO returns non-null values. The setters
   * store whatever they receive, including null.
   */
  private String                           tableStructure       = "";

  private BigInteger                       recordCount          = BigInteger.ZERO;

  public MigrationDataSetTable_DTO() {
  }

  public String entityName() {
    return "migrationDataSetTable";
  }

  /**
   * Casts the id held by the base class. A ClassCastException follows if that id has another type.
   */
  public MigrationDataSetTable_Id getId() {
    return (MigrationDataSetTable_Id) getAbstractId();
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long _version) {
    this.version = _version;
  }

  public String getTableStructure() {
    return this.tableStructure;
  }

  public void setTableStructure(String _tableStructure) {
    this.tableStructure = _tableStructure;
  }

  public BigInteger getRecordCount() {
    return this.recordCount;
  }

  public void setRecordCount(BigInteger _recordCount) {
    this.recordCount = _recordCount;
  }

  /**
   * Narrows the base class's new entity to MigrationDataSetTable by cast.
   */
  public MigrationDataSetTable newEntity() {
    return (MigrationDataSetTable) abstractNewEntity();
  }

}
