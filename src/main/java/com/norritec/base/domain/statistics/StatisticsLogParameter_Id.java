/*
 * Composite key of a statistics log parameter: the parent log's id plus a parameter sequence. It
 * can be built from the parent entity, from the parent id, or from a map of column values. toMap
 * writes the same three columns back, taking the two parent columns from the parent id's own map.
 * The parent entity is resolved from the parent id on first request and then cached.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsLogParameter_Id extends EntityCompositeId<StatisticsLogParameter> {

  /**
   * Placeholder id made of the parent's NULL id and sequence zero; _Per passes it when setting DTO
   * values.
   */
  public static final StatisticsLogParameter_Id NULL = 
      new StatisticsLogParameter_Id(StatisticsLog_Id.NULL, BigInteger.ZERO);
  // The fields in constructorFields must have the same names as the on-disk fields that they
  // correspond to.
  private static Collection<String> constructorFields = new ArrayList<String>();
  static {
    // The map constructor reads and toMap writes these same three keys, so a change to a key
    // column has to be made in all three places.
    constructorFields.add("F1_STATISTIC_CD");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Transient, so serialisation keeps only the parent id and the sequence; getStatisticsLog
   * resolves the entity again from the id.
   */
  private transient StatisticsLog _statisticsLog;
  private StatisticsLog_Id _statisticsLogId;
  private BigInteger _messageParameterSequence;

  /**
   * Standard constructor
   */
  public StatisticsLogParameter_Id(StatisticsLog statisticsLog, BigInteger messageParameterSequence) {
    setStatisticsLog(statisticsLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * Standard constructor
   */
  public  StatisticsLogParameter_Id(StatisticsLog_Id statisticsLogId, BigInteger messageParameterSequence) {
    setStatisticsLogId(statisticsLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * Builds the id from a map of column names to values.
   */
  public  StatisticsLogParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The parent id is rebuilt from its two columns only. For a map {F1_STATISTIC_CD: c, SEQNO: n,
    // PARM_SEQ: 3}, the result is parent (c, n) with sequence 3.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("F1_STATISTIC_CD", valuePairs.get("F1_STATISTIC_CD"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setStatisticsLogId(new StatisticsLog_Id(subMap));
    // A PARM_SEQ value of another Number class fails this cast, and an absent key leaves the
    // sequence null.
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));

  }

  private StatisticsLogParameter_Id() {}

  /**
   * Returns the id as a map of column names to values.
   */
  public Map<String, Object> toMap() {
    // Insertion order makes iteration yield the parent columns first and PARM_SEQ last.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    if (_statisticsLogId != null) {
      subMap = _statisticsLogId.toMap();
    }
    else {
      // With no parent id, the parent columns come from the NULL id, so both keys are still
      // present; PARM_SEQ can still map to null.
      subMap = StatisticsLog_Id.NULL.toMap();
    }
    map.put("F1_STATISTIC_CD", subMap.get("F1_STATISTIC_CD"));
    map.put("SEQNO", subMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  public StatisticsLog getStatisticsLog() {
    // With neither an entity nor an id set, the dereference below throws NullPointerException.
    if (_statisticsLog == null) {
      _statisticsLog = _statisticsLogId.getEntity();
    }
    return _statisticsLog;
  }

  private void setStatisticsLog(StatisticsLog aValue) {
    _statisticsLog = aValue;
    if (aValue == null) {
      _statisticsLogId = null;
    }
    else {
      _statisticsLogId = aValue.getId();
    }
  }

  private void setStatisticsLogId(StatisticsLog_Id anId) {
    _statisticsLogId = anId;
  }

  public StatisticsLog_Id getStatisticsLogId() {
     return _statisticsLogId;
  }

  public BigInteger getMessageParameterSequence() {
     return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
     _messageParameterSequence = value;
  }

  public String getEntityName() {
    return "statisticsLogParameter";
  }

  public String[] getManyToOneProperties() {
    return new String[]{"statisticsLogId"};
  }

  public String[] getSimpleProperties() {
    return new String[]{"messageParameterSequence"};
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * Returns a fresh empty list, so no key part is declared nullable.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<StatisticsLogParameter> getEntityInterface() {
    return StatisticsLogParameter.class;
  }

} // End of class declaration
