/*
 * Composite key of businessObjectAlgorithm, built from its parts, from their ids, or from a map
 * keyed by column name. toMap writes the map back in the order BUS_OBJ_CD, ALG_CD, BO_SEVT_FLG,
 * SEQ_NUM. The business object and the algorithm are stored as ids, and the entities they name are
 * loaded lazily and cached in transient fields.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of businessObjectAlgorithm: businessObject, algorithm, businessObjectSystemEvent, sequence.
 */
public class BusinessObjectAlgorithm_Id extends EntityCompositeId<BusinessObjectAlgorithm> {

  /**
   * Sentinel key built from the NULL ids of both parts and a zero sequence;
   * BusinessObjectAlgorithm_Per passes it to the DTO-apply step.
   */
  public final static BusinessObjectAlgorithm_Id NULL = new BusinessObjectAlgorithm_Id(BusinessObject_Id.NULL, Algorithm_Id.NULL, LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, ""), BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // These four column names are the same keys the map constructor reads and toMap writes.
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("ALG_CD");
    constructorFields.add("BO_SEVT_FLG");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so a deserialized id holds only _businessObjectId, and getBusinessObject loads the
   * entity again on demand.
   */
  private transient BusinessObject _businessObject;
  private BusinessObject_Id _businessObjectId;
  private transient Algorithm _algorithm;
  private Algorithm_Id _algorithmId;
  private BusinessObjectSystemEventLookup _businessObjectSystemEvent;
  private BigInteger _sequence;

  /**
   * Takes each part's id from its entity; a null entity leaves both the entity and the id null.
   */
  public BusinessObjectAlgorithm_Id(BusinessObject businessObject, Algorithm algorithm, BusinessObjectSystemEventLookup businessObjectSystemEvent, BigInteger sequence) {
    setBusinessObject(businessObject);
    setAlgorithm(algorithm);
    setBusinessObjectSystemEvent(businessObjectSystemEvent);
    setSequence(sequence);
  }

  /**
   * Stores only the ids, so the getters load the entities later, on first call.
   */
  public BusinessObjectAlgorithm_Id(BusinessObject_Id businessObjectId, Algorithm_Id algorithmId, BusinessObjectSystemEventLookup businessObjectSystemEvent, BigInteger sequence) {
    setBusinessObjectId(businessObjectId);
    setAlgorithmId(algorithmId);
    setBusinessObjectSystemEvent(businessObjectSystemEvent);
    setSequence(sequence);
  }

  /**
   * Gives the whole map to the base class, then hands each part id a one-entry map holding only
   * its own column. A missing key yields a null value. BO_SEVT_FLG must be a Lookup and SEQ_NUM a
   * BigInteger, or the cast throws ClassCastException.
   */
  public BusinessObjectAlgorithm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    setBusinessObjectId(new BusinessObject_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("ALG_CD", valuePairs.get("ALG_CD"));
    setAlgorithmId(new Algorithm_Id(subMap));
    setBusinessObjectSystemEvent(LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, (Lookup) valuePairs.get("BO_SEVT_FLG")));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private BusinessObjectAlgorithm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // If the business-object id is null, the NULL id's value is used instead, so the BUS_OBJ_CD
    // key is always written.
    subMap = (_businessObjectId != null) ? _businessObjectId.toMap() : BusinessObject_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    // Same fallback for ALG_CD, using Algorithm_Id.NULL.
    subMap = (_algorithmId != null) ? _algorithmId.toMap() : Algorithm_Id.NULL.toMap();
    map.put("ALG_CD", subMap.get("ALG_CD"));
    // The event and the sequence are written as stored, which may be null.
    map.put("BO_SEVT_FLG", _businessObjectSystemEvent);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public BusinessObject getBusinessObject() {
    // Loaded from the id on first call.
    if (_businessObject == null) {
      // Loads the entity through the id and caches it; if the load returns null, the next call
      // tries again.
      _businessObject = _businessObjectId.getEntity();
    }
    return _businessObject;
  }

  private void setBusinessObject(BusinessObject aValue) {
    _businessObject = aValue;
    // Keeps the id in step with the entity, so toMap and getBusinessObjectId work without loading
    // anything.
    _businessObjectId = (aValue == null) ? null : aValue.getId();
  }

  private void setBusinessObjectId(BusinessObject_Id anId) {
    _businessObjectId = anId;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return _businessObjectId;
  }

  public Algorithm getAlgorithm() {
    // Loaded from the id on first call.
    if (_algorithm == null) {
      // Same lazy load and cache as getBusinessObject, through the algorithm id.
      _algorithm = _algorithmId.getEntity();
    }
    return _algorithm;
  }

  private void setAlgorithm(Algorithm aValue) {
    _algorithm = aValue;
    _algorithmId = (aValue == null) ? null : aValue.getId();
  }

  private void setAlgorithmId(Algorithm_Id anId) {
    _algorithmId = anId;
  }

  public Algorithm_Id getAlgorithmId() {
    return _algorithmId;
  }

  public BusinessObjectSystemEventLookup getBusinessObjectSystemEvent() {
    return _businessObjectSystemEvent;
  }

  private void setBusinessObjectSystemEvent(BusinessObjectSystemEventLookup value) {
    _businessObjectSystemEvent = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "businessObjectAlgorithm";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names the id-valued parts, matching the getBusinessObjectId and getAlgorithmId getters.
    return new String[] {"businessObjectId", "algorithmId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Names the parts stored directly as values.
    return new String[] {"businessObjectSystemEvent", "sequence"};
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
  public Class<BusinessObjectAlgorithm> getEntityInterface() {
    return BusinessObjectAlgorithm.class;
  }
}
