/*
 * Composite key of a status algorithm entry, made of four parts: the owning status, the algorithm,
 * the system event lookup and a sequence number. It can be built from entities, from their ids, or
 * from a map keyed by column name. toMap flattens it back to the five columns, with the status id
 * expanded into two of them. The entity fields are transient and are loaded lazily from the stored
 * ids, while the ids, lookup and sequence are not transient.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectStatusSystemEventLookup;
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
 * Composite key of businessObjectStatusAlgorithm: businessObjectStatus, algorithm, businessObjectStatusSystemEvent, sequence.
 */
public class BusinessObjectStatusAlgorithm_Id extends EntityCompositeId<BusinessObjectStatusAlgorithm> {

  /**
   * Each id part is set to its own NULL key and the sequence to zero;
   * BusinessObjectStatusAlgorithm_Per passes this to privateSetAbstractDTOValuesMiddle.
   */
  public final static BusinessObjectStatusAlgorithm_Id NULL = new BusinessObjectStatusAlgorithm_Id(BusinessObjectStatus_Id.NULL, Algorithm_Id.NULL, LookupHelper.getLookupInstance(BusinessObjectStatusSystemEventLookup.class, ""), BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The order matches the map constructor and toMap: two status columns, then algorithm, system
    // event and sequence.
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("BO_STATUS_CD");
    constructorFields.add("ALG_CD");
    constructorFields.add("BO_STATUS_SEVT_FLG");
    constructorFields.add("SEQ_NUM");
  }

  private transient BusinessObjectStatus _businessObjectStatus;
  private BusinessObjectStatus_Id _businessObjectStatusId;
  private transient Algorithm _algorithm;
  private Algorithm_Id _algorithmId;
  private BusinessObjectStatusSystemEventLookup _businessObjectStatusSystemEvent;
  private BigInteger _sequence;

  /**
   * Building from entities caches them and derives each id from them; a null entity leaves its id
   * null as well.
   */
  public BusinessObjectStatusAlgorithm_Id(BusinessObjectStatus businessObjectStatus, Algorithm algorithm, BusinessObjectStatusSystemEventLookup businessObjectStatusSystemEvent, BigInteger sequence) {
    setBusinessObjectStatus(businessObjectStatus);
    setAlgorithm(algorithm);
    setBusinessObjectStatusSystemEvent(businessObjectStatusSystemEvent);
    setSequence(sequence);
  }

  /**
   * Building from ids leaves the entity caches empty, so getBusinessObjectStatus and getAlgorithm
   * load them on first use.
   */
  public BusinessObjectStatusAlgorithm_Id(BusinessObjectStatus_Id businessObjectStatusId, Algorithm_Id algorithmId, BusinessObjectStatusSystemEventLookup businessObjectStatusSystemEvent, BigInteger sequence) {
    setBusinessObjectStatusId(businessObjectStatusId);
    setAlgorithmId(algorithmId);
    setBusinessObjectStatusSystemEvent(businessObjectStatusSystemEvent);
    setSequence(sequence);
  }

  public BusinessObjectStatusAlgorithm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    // Rebuilds the nested keys from their columns, so a map from toMap round-trips: BUS_OBJ_CD and
    // BO_STATUS_CD go into a new BusinessObjectStatus_Id, and ALG_CD into an Algorithm_Id.
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    subMap.put("BO_STATUS_CD", valuePairs.get("BO_STATUS_CD"));
    setBusinessObjectStatusId(new BusinessObjectStatus_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("ALG_CD", valuePairs.get("ALG_CD"));
    setAlgorithmId(new Algorithm_Id(subMap));
    // The event value must be a Lookup and SEQ_NUM a BigInteger, or the casts throw
    // ClassCastException; a missing key yields null.
    setBusinessObjectStatusSystemEvent(LookupHelper.getLookupInstance(BusinessObjectStatusSystemEventLookup.class, (Lookup) valuePairs.get("BO_STATUS_SEVT_FLG")));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private BusinessObjectStatusAlgorithm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the five columns in insertion order.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null status or algorithm id is written as that type's NULL key columns, so all five column
    // keys are always present.
    subMap = (_businessObjectStatusId != null) ? _businessObjectStatusId.toMap() : BusinessObjectStatus_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    map.put("BO_STATUS_CD", subMap.get("BO_STATUS_CD"));
    subMap = (_algorithmId != null) ? _algorithmId.toMap() : Algorithm_Id.NULL.toMap();
    map.put("ALG_CD", subMap.get("ALG_CD"));
    map.put("BO_STATUS_SEVT_FLG", _businessObjectStatusSystemEvent);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public BusinessObjectStatus getBusinessObjectStatus() {
    // Loaded from the id on first call.
    if (_businessObjectStatus == null) {
      _businessObjectStatus = _businessObjectStatusId.getEntity();
    }
    return _businessObjectStatus;
  }

  private void setBusinessObjectStatus(BusinessObjectStatus aValue) {
    _businessObjectStatus = aValue;
    // Keeps the entity and its id in step, taking the entity's id at the moment of the call.
    _businessObjectStatusId = (aValue == null) ? null : aValue.getId();
  }

  private void setBusinessObjectStatusId(BusinessObjectStatus_Id anId) {
    _businessObjectStatusId = anId;
  }

  public BusinessObjectStatus_Id getBusinessObjectStatusId() {
    return _businessObjectStatusId;
  }

  public Algorithm getAlgorithm() {
    // Loaded from the id on first call.
    if (_algorithm == null) {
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

  public BusinessObjectStatusSystemEventLookup getBusinessObjectStatusSystemEvent() {
    return _businessObjectStatusSystemEvent;
  }

  private void setBusinessObjectStatusSystemEvent(BusinessObjectStatusSystemEventLookup value) {
    _businessObjectStatusSystemEvent = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "businessObjectStatusAlgorithm";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These name the key parts held as ids of other entities; the other two are plain values,
    // listed in getSimpleProperties.
    return new String[] {"businessObjectStatusId", "algorithmId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"businessObjectStatusSystemEvent", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, naming no property.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<BusinessObjectStatusAlgorithm> getEntityInterface() {
    return BusinessObjectStatusAlgorithm.class;
  }
}
