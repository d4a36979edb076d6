/*
 * Identifies one log entry by its parent data export control and a sequence number, and converts
 * that key to and from a column map keyed F1_DATA_EXPORT_CD and SEQNO. The parent can be given as
 * an entity, whose id is taken at once, or as an id, in which case getDataExportControl loads the
 * entity on first call and keeps it. toMap and the map constructor use the same two keys, in the
 * order listed in constructorFields.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a log entry: the parent data export control id plus a sequence number.
 */
public class DataExportControlLog_Id extends EntityCompositeId<DataExportControlLog> {

  /**
   * Shared empty key: the parent's NULL id with sequence zero.
   */
  public static final DataExportControlLog_Id NULL = new DataExportControlLog_Id(DataExportControl_Id.NULL, BigInteger.ZERO);
  /**
   * Column names returned by getConstructorFields; one static list for every instance, filled once
   * by the static block below.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

    static {
      constructorFields.add("F1_DATA_EXPORT_CD");
      constructorFields.add("SEQNO");
    }

  /**
   * Cached parent entity; it is transient, so if the id is serialized it is left out and
   * getDataExportControl reloads it from _dataExportControlId.
   */
  private transient DataExportControl _dataExportControl;
  private DataExportControl_Id _dataExportControlId;
  private BigInteger _sequence;


  /**
   * Takes the parent's id from the entity; a null entity leaves both parent fields null.
   */
  public DataExportControlLog_Id(DataExportControl dataExportControl, BigInteger sequence) {

    setDataExportControl(dataExportControl);
    setSequence(sequence);
  }

  public DataExportControlLog_Id(DataExportControl_Id dataExportControlId, BigInteger sequence) {

    setDataExportControlId(dataExportControlId);
    setSequence(sequence);
  }

  public DataExportControlLog_Id(Map<String, Object> valuePairs) {

    super(valuePairs);
    Map<String,Object> subMap; 
    subMap = new HashMap<>();
    subMap.put("F1_DATA_EXPORT_CD", valuePairs.get("F1_DATA_EXPORT_CD"));
    // The parent id is built from a map holding only F1_DATA_EXPORT_CD. SEQNO must already be a
    // BigInteger, or the cast throws ClassCastException.
    setDataExportControlId(new DataExportControl_Id(subMap));
    setSequence((BigInteger)valuePairs.get("SEQNO"));

  }

  private DataExportControlLog_Id() {

    super();

  }

  public Map<String, Object> toMap() {
    
    // LinkedHashMap keeps the key order F1_DATA_EXPORT_CD then SEQNO, the same order as
    // constructorFields.
    Map<String, Object> map = new LinkedHashMap<>(); 
    Map<String,Object> subMap; 
    if (_dataExportControlId != null) {
      subMap = _dataExportControlId.toMap();
    } else {
      // With no parent id, the parent's NULL id supplies F1_DATA_EXPORT_CD, so the map always holds
      // both keys.
      subMap = DataExportControl_Id.NULL.toMap();
    }
    map.put("F1_DATA_EXPORT_CD", subMap.get("F1_DATA_EXPORT_CD"));
    map.put("SEQNO", _sequence);

    return map;
  }

  public DataExportControl getDataExportControl() {

    if (_dataExportControl == null) {
      _dataExportControl = _dataExportControlId.getEntity();
    }
    return _dataExportControl;

  }

  private void setDataExportControl(DataExportControl aValue) {

    _dataExportControl = aValue;
    if (aValue == null) {
      _dataExportControlId = null;
    } else {
      this._dataExportControlId = aValue.getId();
    }

  }

  private void setDataExportControlId(DataExportControl_Id anId) {

    _dataExportControlId = anId;

  }

  public DataExportControl_Id getDataExportControlId() {

    return _dataExportControlId;

  }

  public BigInteger getSequence() {

    return _sequence;

  }

  private void setSequence(BigInteger value) {

    this._sequence = value;

  }

  public String getEntityName() {

    return "dataExportControlLog";

  }

  public String[] getManyToOneProperties() {

    return new String[] {
      "dataExportControlId"
    };

  }

  public String[] getSimpleProperties() {

    return new String[] {
      "sequence"
    };

  }

  protected Collection<String> getConstructorFields() {

    return constructorFields;

  }

  /**
   * Returns a new empty list on each call, so no key property is listed as nullable.
   */
  public List<String> getAllowedNullProperties() {

    List<String> props = new ArrayList<>();
    
    return props;

  }

  public Class<DataExportControlLog> getEntityInterface() {

    return DataExportControlLog.class;

  }

}
