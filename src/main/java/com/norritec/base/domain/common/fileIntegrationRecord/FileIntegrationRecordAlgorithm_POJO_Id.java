/*
 * Persistence-layer counterpart of the algorithm row key. It holds the related record and
 * algorithm POJOs together with their ids, the system event lookup and the sequence. Setting an
 * entity also sets its id, while setting an id alone leaves the entity field untouched. The
 * property-name lists match those of the domain id class, so both id forms describe the same four
 * parts.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.algorithm.Algorithm_POJO;
import com.norritec.base.domain.common.algorithm.Algorithm_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class FileIntegrationRecordAlgorithm_POJO_Id
    extends
    HibernatePOJOCompositeId {
  private com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord_POJO _fileIntegrationRecord;

  private com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord_POJO_Id _fileIntegrationRecordId;

  private Algorithm_POJO _algorithm;

  private Algorithm_POJO_Id _algorithmId;

  private HibernatePOJOLookup _fileIntegrationRecordSystemEvent;

  private BigInteger _sequence;

  /**
   * Returns the associated field.
   */
  public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord_POJO getFileIntegrationRecord() {
    return this._fileIntegrationRecord;
  }

  /**
   * Sets the associated field and its id.
   */
  protected void setFileIntegrationRecord(
    com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord_POJO aValue) {
    this._fileIntegrationRecord = aValue;
    if (aValue == null) {
      this._fileIntegrationRecordId = null;
    }
    else
      this._fileIntegrationRecordId = aValue.getId();
  }

  /**
   * Sets only the id, so the record field can keep pointing to a different POJO.
   */
  protected void setFileIntegrationRecordId(
    com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord_POJO_Id anId) {
    this._fileIntegrationRecordId = anId;
  }

  public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord_POJO_Id getFileIntegrationRecordId() {
    return this._fileIntegrationRecordId;
  }

  /**
   * Returns the associated field.
   */
  public Algorithm_POJO getAlgorithm() {
    return this._algorithm;
  }

  /**
   * Sets the associated field and its id.
   */
  protected void setAlgorithm(Algorithm_POJO aValue) {
    this._algorithm = aValue;
    if (aValue == null) {
      this._algorithmId = null;
    }
    else
      this._algorithmId = aValue.getId();
  }

  protected void setAlgorithmId(
    Algorithm_POJO_Id anId) {
    this._algorithmId = anId;
  }

  public Algorithm_POJO_Id getAlgorithmId() {
    return this._algorithmId;
  }

  public HibernatePOJOLookup getFileIntegrationRecordSystemEvent() {
    return this._fileIntegrationRecordSystemEvent;
  }

  /**
   * Stores the lookup as given, without the typed conversion that the domain id applies.
   */
  protected void setFileIntegrationRecordSystemEvent(
    HibernatePOJOLookup lookup) {
    this._fileIntegrationRecordSystemEvent = lookup;
  }

  public BigInteger getSequence() {
    return this._sequence;
  }

  protected void setSequence(BigInteger value) {
    this._sequence = value;
  }

  /**
   * Returns the entity's name
   */
  public String getEntityName() {
    return "fileIntegrationRecordAlgorithm";
  }

  /**
   * Returns the names of all the many-to-one properties of the id.
   */
  public String[] getManyToOneProperties() {
    String[] values = { "fileIntegrationRecordId", "algorithmId" };
    return values;
  }

  /**
   * Returns the names of all the simple properties of the id.
   */
  public String[] getSimpleProperties() {
    String[] values = { "fileIntegrationRecordSystemEvent", "sequence" };
    return values;
  }
}
