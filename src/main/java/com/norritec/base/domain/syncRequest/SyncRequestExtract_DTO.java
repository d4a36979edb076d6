/*
 * Holds an extract record's id, text and version for transfer. The id is stored by the base class
 * and read back as a SyncRequestExtract_Id, and newEntity hands creation to abstractNewEntity.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of SyncRequestExtract; newEntity builds the entity from them.
 */
public class SyncRequestExtract_DTO extends AbstractDataTransferObject<SyncRequestExtract> implements Versioned {

  private long version;
  /**
   * Starts as an empty string, so a DTO that is never given extract data returns "" rather than
   * null.
   */
  private String extractData = "";

  @Override
  public String entityName() {
    return "syncRequestExtract";
  }

  @Override
  public SyncRequestExtract_Id getId() {
    return (SyncRequestExtract_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getExtractData() {
    return extractData;
  }

  public void setExtractData(String value) {
    extractData = value;
  }

  @Override
  public SyncRequestExtract newEntity() {
    return abstractNewEntity();
  }
}
