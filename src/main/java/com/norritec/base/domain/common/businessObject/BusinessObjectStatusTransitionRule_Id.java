/*
 * Composite key of a transition rule: the owning status's id plus the next status code,
 * convertible to and from a map keyed by column name. It can be built from the status entity, its
 * id or a map; toMap flattens the status id into its two columns. The status entity is kept only
 * as a transient cache, loaded on first request.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of businessObjectStatusTransitionRule: businessObjectStatus, nextStatus.
 */
public class BusinessObjectStatusTransitionRule_Id extends EntityCompositeId<BusinessObjectStatusTransitionRule> {

  /**
   * Null key built from BusinessObjectStatus_Id.NULL and an empty next status code.
   */
  public final static BusinessObjectStatusTransitionRule_Id NULL = new BusinessObjectStatusTransitionRule_Id(BusinessObjectStatus_Id.NULL, "");

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Listed in the same order in which toMap writes its keys; this static list is what
    // getConstructorFields returns.
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("BO_STATUS_CD");
    constructorFields.add("BO_NEXT_STATUS_CD");
  }

  private transient BusinessObjectStatus _businessObjectStatus;
  private BusinessObjectStatus_Id _businessObjectStatusId;
  private String _nextStatus;

  public BusinessObjectStatusTransitionRule_Id(BusinessObjectStatus businessObjectStatus, String nextStatus) {
    setBusinessObjectStatus(businessObjectStatus);
    setNextStatus(nextStatus);
  }

  public BusinessObjectStatusTransitionRule_Id(BusinessObjectStatus_Id businessObjectStatusId, String nextStatus) {
    setBusinessObjectStatusId(businessObjectStatusId);
    setNextStatus(nextStatus);
  }

  /**
   * Example: {BUS_OBJ_CD: a, BO_STATUS_CD: b, BO_NEXT_STATUS_CD: s} gives a status id built from
   * {a, b} and next status s. A missing key becomes null, and a code that is not a String fails
   * the cast.
   */
  public BusinessObjectStatusTransitionRule_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    subMap.put("BO_STATUS_CD", valuePairs.get("BO_STATUS_CD"));
    setBusinessObjectStatusId(new BusinessObjectStatus_Id(subMap));
    setNextStatus((String) valuePairs.get("BO_NEXT_STATUS_CD"));
  }

  private BusinessObjectStatusTransitionRule_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null status id still yields both status columns, taken from BusinessObjectStatus_Id.NULL,
    // so the map always has three keys.
    subMap = (_businessObjectStatusId != null) ? _businessObjectStatusId.toMap() : BusinessObjectStatus_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    map.put("BO_STATUS_CD", subMap.get("BO_STATUS_CD"));
    map.put("BO_NEXT_STATUS_CD", _nextStatus);
    return map;
  }

  public BusinessObjectStatus getBusinessObjectStatus() {
    // Loaded from the id on first call.
    if (_businessObjectStatus == null) {
      // Once set, the cached entity is returned on later calls without another getEntity lookup;
      // the entity-taking constructor fills it up front.
      _businessObjectStatus = _businessObjectStatusId.getEntity();
    }
    return _businessObjectStatus;
  }

  private void setBusinessObjectStatus(BusinessObjectStatus aValue) {
    _businessObjectStatus = aValue;
    // A null entity leaves the id null as well.
    _businessObjectStatusId = (aValue == null) ? null : aValue.getId();
  }

  private void setBusinessObjectStatusId(BusinessObjectStatus_Id anId) {
    _businessObjectStatusId = anId;
  }

  public BusinessObjectStatus_Id getBusinessObjectStatusId() {
    return _businessObjectStatusId;
  }

  public String getNextStatus() {
    return _nextStatus;
  }

  private void setNextStatus(String value) {
    _nextStatus = value;
  }

  @Override
  public String getEntityName() {
    return "businessObjectStatusTransitionRule";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"businessObjectStatusId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"nextStatus"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<BusinessObjectStatusTransitionRule> getEntityInterface() {
    return BusinessObjectStatusTransitionRule.class;
  }
}
