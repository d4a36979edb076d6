/*
 * Composite key for one analytics table field, made of the parent analytics table id plus a
 * BigInteger sequence. It can be built from the parent entity, from the parent id, or from a
 * column map keyed "F1_BI_TBL_NAME" and "SEQ_NUM"; toMap writes it back to that same two-key,
 * ordered form. The parent entity is kept in a transient field and loaded from the parent id on
 * first request. The overridden metadata methods give the inherited EntityCompositeId code the
 * entity name, the many-to-one property and the simple property.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsTableField_Id extends EntityCompositeId<AnalyticsTableField> {

  /**
   * Pairs the parent's NULL id with sequence zero; the persistent class passes it as the
   * placeholder id while an entity is being added.
   */
  public final static AnalyticsTableField_Id NULL = new AnalyticsTableField_Id(AnalyticsTable_Id.NULL,BigInteger.ZERO);
  /**
   * Column names read by the map constructor, shared by all instances and filled once by the
   * static block below.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("F1_BI_TBL_NAME");
    constructorFields.add("SEQ_NUM");
  }

  // _id lookup fields
  private transient AnalyticsTable _analyticsTable;
  /**
   * Set by each public constructor; getAnalyticsTable loads the parent through it when no entity
   * is cached.
   */
  private AnalyticsTable_Id _analyticsTableId;
  private BigInteger _sequence;

  public AnalyticsTableField_Id(AnalyticsTable analyticsTable, BigInteger sequence) {
    setAnalyticsTable(analyticsTable);
    setSequence(sequence);
  }

  public AnalyticsTableField_Id(AnalyticsTable_Id analyticsTableId, BigInteger sequence) {
    setAnalyticsTableId(analyticsTableId);
    setSequence(sequence);
  }
  
  /**
   * Copies only the table-name entry into a one-entry map so the parent id is built from its own
   * key; the SEQ_NUM value must be a BigInteger or the cast throws ClassCastException.
   */
  public AnalyticsTableField_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("F1_BI_TBL_NAME", valuePairs.get("F1_BI_TBL_NAME"));
    setAnalyticsTableId(new AnalyticsTable_Id(subMap));
    setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
  }

  private AnalyticsTableField_Id() {
  }

  /**
  * {@inheritDoc}
  * @see com.norritec.base.api.datatypes.EntityId#toMap()
  */
  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no parent id, the NULL parent id's map supplies the table-name value, so the result
    // still carries both keys.
    if (_analyticsTableId != null) {
      subMap = _analyticsTableId.toMap();
    } else {
      subMap = AnalyticsTable_Id.NULL.toMap();
    }
    map.put("F1_BI_TBL_NAME", subMap.get("F1_BI_TBL_NAME"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }
  
  public AnalyticsTable getAnalyticsTable() {
    // Loads the parent once and caches it; with no cached entity this needs a non-null parent id.
    if (_analyticsTable == null) {
      _analyticsTable = _analyticsTableId.getEntity();
    }
    return _analyticsTable;
  }

  private void setAnalyticsTable(AnalyticsTable aValue) {
    _analyticsTable = aValue;
    // Keeps the id in step with the entity: a null entity also clears the parent id.
    if (aValue == null) {
      _analyticsTableId = null;
    } else {
      _analyticsTableId = aValue.getId();
    }
  }

  private void setAnalyticsTableId(AnalyticsTable_Id anId) {
    _analyticsTableId = anId;
  }

  public AnalyticsTable_Id getAnalyticsTableId() {
    return _analyticsTableId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }


  @Override
  public String getEntityName() {
    return "analyticsTableField";
  }


  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"analyticsTableId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * 
   * @see com.norritec.base.api.datatypes.EntityId#getAllowedNullProperties()
   */
  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list, so no key property is allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  /**
   * 
   * @see com.norritec.base.api.datatypes.EntityId#getEntityInterface()
   */
  @Override
  public Class<AnalyticsTableField> getEntityInterface() {
    return AnalyticsTableField.class;
  }

}
