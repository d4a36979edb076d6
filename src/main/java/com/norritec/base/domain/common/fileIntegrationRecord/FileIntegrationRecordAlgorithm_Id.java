/*
 * Composite key of an algorithm row, made of four parts: a file integration record id spanning two
 * columns, an algorithm id spanning one column, a system event lookup and a sequence. It can be
 * built from the related entities, from their ids, or from a flat column-to-value map, and toMap
 * flattens it back into that same column layout. The related entities sit in transient fields and
 * are loaded from their ids on first access.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileIntegrationRecordAlgorithm_Id
    extends
    EntityCompositeId<FileIntegrationRecordAlgorithm> {
  /**
   * Sentinel key with null component ids, an empty-string event lookup and a zero sequence. The
   * persistence class passes it as the null-id template when DTO values are applied.
   */
  public static final FileIntegrationRecordAlgorithm_Id NULL = new FileIntegrationRecordAlgorithm_Id(
      FileIntegrationRecord_Id.NULL, Algorithm_Id.NULL,
      LookupHelper.getLookupInstance(
        FileIntegrationRecordSystemEventLookup.class, ""), BigInteger.ZERO);

  /**
   * The five key columns, in the same order that toMap writes them. getConstructorFields hands
   * them to the base class.
   */
  private static Collection<String> constructorFields;

  static {
    constructorFields = new ArrayList<>();
    constructorFields.add("FILE_INT_TYPE_CD");
    constructorFields.add("FILE_INT_REC_CD");
    constructorFields.add("ALG_CD");
    constructorFields.add("FILE_INT_REC_SEVT_FLG");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient cache. It is filled either by the entity constructor or lazily by
   * getFileIntegrationRecord from the stored id.
   */
  private transient FileIntegrationRecord _fileIntegrationRecord;

  private FileIntegrationRecord_Id _fileIntegrationRecordId;

  private transient Algorithm _algorithm;

  private Algorithm_Id _algorithmId;

  private FileIntegrationRecordSystemEventLookup _fileIntegrationRecordSystemEvent;

  private BigInteger _sequence;

  /**
   * Convenience constructor.
   */
  public FileIntegrationRecordAlgorithm_Id(
    FileIntegrationRecord fileIntegrationRecord, Algorithm algorithm,
    FileIntegrationRecordSystemEventLookup fileIntegrationRecordSystemEvent,
    BigInteger sequence) {
    super();

    setFileIntegrationRecord(fileIntegrationRecord);
    setAlgorithm(algorithm);
    setFileIntegrationRecordSystemEvent(fileIntegrationRecordSystemEvent);
    setSequence(sequence);
  }

  /**
   * Canonical Constructor
   */
  public FileIntegrationRecordAlgorithm_Id(
    FileIntegrationRecord_Id fileIntegrationRecordId,
    Algorithm_Id algorithmId,
    FileIntegrationRecordSystemEventLookup fileIntegrationRecordSystemEvent,
    BigInteger sequence) {
    super();

    setFileIntegrationRecordId(fileIntegrationRecordId);
    setAlgorithmId(algorithmId);
    setFileIntegrationRecordSystemEvent(fileIntegrationRecordSystemEvent);
    setSequence(sequence);
  }

  /**
   * Builds the id from column name / value pairs.
   */
  public FileIntegrationRecordAlgorithm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;

    subMap = new HashMap<String, Object>();
    subMap.put("FILE_INT_TYPE_CD", valuePairs.get("FILE_INT_TYPE_CD"));
    subMap.put("FILE_INT_REC_CD", valuePairs.get("FILE_INT_REC_CD"));
    setFileIntegrationRecordId(
      new FileIntegrationRecord_Id(subMap));

    subMap = new HashMap<String, Object>();
    subMap.put("ALG_CD", valuePairs.get("ALG_CD"));
    setAlgorithmId(
      new Algorithm_Id(subMap));

    // The raw value is cast to Lookup and then converted to the typed event lookup by the setter.
    setFileIntegrationRecordSystemEvent(
      (Lookup) valuePairs.get("FILE_INT_REC_SEVT_FLG"));

    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  /**
   * Leaves every part null.
   */
  private FileIntegrationRecordAlgorithm_Id() {
  }

  /**
   * When a component id is null, the columns are taken from that type's NULL sentinel, so all five
   * keys are always present. The event and the sequence are stored as they are, even when null.
   */
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;

    if (_fileIntegrationRecordId != null) {
      subMap = _fileIntegrationRecordId.toMap();
    }
    else {
      subMap = FileIntegrationRecord_Id.NULL.toMap();
    }
    map.put("FILE_INT_TYPE_CD", subMap.get("FILE_INT_TYPE_CD"));
    map.put("FILE_INT_REC_CD", subMap.get("FILE_INT_REC_CD"));

    if (_algorithmId != null) {
      subMap = _algorithmId.toMap();
    }
    else {
      subMap = Algorithm_Id.NULL.toMap();
    }
    map.put("ALG_CD", subMap.get("ALG_CD"));

    map.put("FILE_INT_REC_SEVT_FLG", _fileIntegrationRecordSystemEvent);

    map.put("SEQ_NUM", _sequence);

    return map;
  }

  public FileIntegrationRecord getFileIntegrationRecord() {
    // When nothing is cached this calls getEntity on the stored id, so it expects a non-null
    // record id.
    if (_fileIntegrationRecord == null) {
      _fileIntegrationRecord = _fileIntegrationRecordId
          .getEntity();
    }
    return _fileIntegrationRecord;
  }

  private void setFileIntegrationRecord(FileIntegrationRecord aValue) {
    _fileIntegrationRecord = aValue;
    if (aValue == null) {
      _fileIntegrationRecordId = null;
    }
    else
      _fileIntegrationRecordId = (FileIntegrationRecord_Id) aValue
          .getId();
  }

  private void setFileIntegrationRecordId(FileIntegrationRecord_Id anId) {
    _fileIntegrationRecordId = anId;
  }

  public FileIntegrationRecord_Id getFileIntegrationRecordId() {
    return _fileIntegrationRecordId;
  }

  public Algorithm getAlgorithm() {
    // Same lazy load as the record getter, and it likewise needs a non-null algorithm id when
    // nothing is cached.
    if (_algorithm == null) {
      _algorithm = _algorithmId.getEntity();
    }
    return _algorithm;
  }

  private void setAlgorithm(Algorithm aValue) {
    _algorithm = aValue;
    if (aValue == null) {
      _algorithmId = null;
    }
    else
      _algorithmId = (Algorithm_Id) aValue.getId();
  }

  private void setAlgorithmId(Algorithm_Id anId) {
    _algorithmId = anId;
  }

  public Algorithm_Id getAlgorithmId() {
    return _algorithmId;
  }

  public FileIntegrationRecordSystemEventLookup getFileIntegrationRecordSystemEvent() {
    return _fileIntegrationRecordSystemEvent;
  }

  /**
   * Whatever Lookup arrives is converted through LookupHelper into a
   * FileIntegrationRecordSystemEventLookup instance.
   */
  private void setFileIntegrationRecordSystemEvent(Lookup lookup) {
    _fileIntegrationRecordSystemEvent = LookupHelper
        .getLookupInstance(
          FileIntegrationRecordSystemEventLookup.class, lookup);
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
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
    // These names match the id getters, fileIntegrationRecordId and algorithmId.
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

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * Returns a new empty list on each call, so no key property is listed as allowed to be null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<>();
    return props;
  }

  /**
   * Returns the entity's interface class.
   */
  public Class<FileIntegrationRecordAlgorithm> getEntityInterface() {
    return FileIntegrationRecordAlgorithm.class;
  }

}
