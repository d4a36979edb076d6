/*
 * Composite key of businessObjectOption: business object, option type and sequence. It is built
 * from the business object entity, from its id, or from a map keyed by column name, and toMap
 * writes the map back in the order BUS_OBJ_CD, BUS_OBJ_OPT_FLG, SEQ_NUM. The business object is
 * stored as an id and loaded lazily into a transient cache.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of businessObjectOption: businessObject, businessObjectOptionType, sequence.
 */
public class BusinessObjectOption_Id extends EntityCompositeId<BusinessObjectOption> {

  /**
   * Sentinel key built from BusinessObject_Id.NULL and a zero sequence.
   */
  public final static BusinessObjectOption_Id NULL = new BusinessObjectOption_Id(BusinessObject_Id.NULL, LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, ""), BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // These are the keys the map constructor reads and toMap writes.
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("BUS_OBJ_OPT_FLG");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so after deserialization only the id is kept and the entity is loaded again on
   * demand.
   */
  private transient BusinessObject _businessObject;
  private BusinessObject_Id _businessObjectId;
  private BusinessObjectOptionLookup _businessObjectOptionType;
  private BigInteger _sequence;

  public BusinessObjectOption_Id(BusinessObject businessObject, BusinessObjectOptionLookup businessObjectOptionType, BigInteger sequence) {
    setBusinessObject(businessObject);
    setBusinessObjectOptionType(businessObjectOptionType);
    setSequence(sequence);
  }

  public BusinessObjectOption_Id(BusinessObject_Id businessObjectId, BusinessObjectOptionLookup businessObjectOptionType, BigInteger sequence) {
    setBusinessObjectId(businessObjectId);
    setBusinessObjectOptionType(businessObjectOptionType);
    setSequence(sequence);
  }

  /**
   * Gives the map to the base class, then gives BusinessObject_Id a one-entry map holding only
   * BUS_OBJ_CD. BUS_OBJ_OPT_FLG must be a Lookup and SEQ_NUM a BigInteger, or the cast throws; a
   * missing key yields null.
   */
  public BusinessObjectOption_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    setBusinessObjectId(new BusinessObject_Id(subMap));
    setBusinessObjectOptionType(LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, (Lookup) valuePairs.get("BUS_OBJ_OPT_FLG")));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private BusinessObjectOption_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // Falls back to the NULL id's map when no business-object id is set, so BUS_OBJ_CD is always
    // written.
    subMap = (_businessObjectId != null) ? _businessObjectId.toMap() : BusinessObject_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    // The option type and the sequence are written as stored, which may be null.
    map.put("BUS_OBJ_OPT_FLG", _businessObjectOptionType);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public BusinessObject getBusinessObject() {
    // Loaded from the id on first call.
    if (_businessObject == null) {
      // Loads the entity through the id and caches it; a null result makes the next call try
      // again.
      _businessObject = _businessObjectId.getEntity();
    }
    return _businessObject;
  }

  private void setBusinessObject(BusinessObject aValue) {
    _businessObject = aValue;
    // Keeps the id in step with the entity, so toMap needs no load.
    _businessObjectId = (aValue == null) ? null : aValue.getId();
  }

  private void setBusinessObjectId(BusinessObject_Id anId) {
    _businessObjectId = anId;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return _businessObjectId;
  }

  public BusinessObjectOptionLookup getBusinessObjectOptionType() {
    return _businessObjectOptionType;
  }

  private void setBusinessObjectOptionType(BusinessObjectOptionLookup value) {
    _businessObjectOptionType = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "businessObjectOption";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The business-object id is the only id-valued part.
    return new String[] {"businessObjectId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Parts stored directly as values.
    return new String[] {"businessObjectOptionType", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call, so no key part is listed as allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<BusinessObjectOption> getEntityInterface() {
    return BusinessObjectOption.class;
  }
}
