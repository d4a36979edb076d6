/*
 * Holds a detached copy of a batch thread instance's field values and version, for reading and
 * changing the entity through getDTO and setDTO. Counts default to zero, text fields to empty, and
 * the two times to null. newEntity goes through the base class to create an entity from these
 * values.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class BatchThreadInstance_DTO extends
    AbstractDataTransferObject<BatchThreadInstance>
    implements Versioned {

  private long version;

  public String entityName() {
    return "batchThreadInstance";
  }

  public BatchThreadInstance_Id getId() {
    return (BatchThreadInstance_Id) getAbstractId();
  }


  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Defaults of zero here and empty strings below mean a new DTO never reports null counts or text
   * until a caller sets them.
   */
  private BigInteger recordsProcessed = BigInteger.ZERO;

  public BigInteger getRecordsProcessed() {
    return this.recordsProcessed;
  }

  public void setRecordsProcessed(BigInteger value) {
    this.recordsProcessed = value;
  }

  private BigInteger recordsInError = BigInteger.ZERO;

  public BigInteger getRecordsInError() {
    return this.recordsInError;
  }

  public void setRecordsInError(BigInteger value) {
    this.recordsInError = value;
  }

  private String restartData = "";

  public String getRestartData() {
    return this.restartData;
  }

  public void setRestartData(String value) {
    // Passed through modifyVarCharString with the limit 254, the same length declared for the
    // restartData property. fileDetails below is stored unchanged.
    this.restartData = modifyVarCharString("restartData",value,254);	
  }

  private String fileDetails = "";

  public String getFileDetails() {
    return this.fileDetails;
  }

  public void setFileDetails(String value) {
    this.fileDetails = value;
  }

  private DateTime endDateTime = null;

  public DateTime getEndDateTime() {
    return this.endDateTime;
  }

  public void setEndDateTime(DateTime value) {
    this.endDateTime = value;
  }

  private DateTime startDateTime = null;

  public DateTime getStartDateTime() {
    return this.startDateTime;
  }

  public void setStartDateTime(DateTime value) {
    this.startDateTime = value;
  }

     /**
      * Casts the base class result, so the entity it creates must be a BatchThreadInstance.
      */
     public BatchThreadInstance newEntity() {
        return (BatchThreadInstance) abstractNewEntity();
     }
}
