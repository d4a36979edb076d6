/*
 * Composite key of a business object status, made of the owning business object's id and a status
 * string. It can be built from the business object, from its id, or from a column map. toMap
 * writes, in a fixed order, the same two column keys that the map constructor reads. The business
 * object entity is cached in a transient field and loaded from its id on first request.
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
 * Composite key of businessObjectStatus: businessObject, status.
 */
public class BusinessObjectStatus_Id extends EntityCompositeId<BusinessObjectStatus> {

  /**
   * Built from BusinessObject_Id.NULL; BusinessObjectStatus_Per passes it to the framework when
   * DTO values are applied.
   */
  public final static BusinessObjectStatus_Id NULL = new BusinessObjectStatus_Id(BusinessObject_Id.NULL, "");

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("BO_STATUS_CD");
  }

  private transient BusinessObject _businessObject;
  private BusinessObject_Id _businessObjectId;
  private String _status;

  public BusinessObjectStatus_Id(BusinessObject businessObject, String status) {
    setBusinessObject(businessObject);
    setStatus(status);
  }

  public BusinessObjectStatus_Id(BusinessObject_Id businessObjectId, String status) {
    setBusinessObjectId(businessObjectId);
    setStatus(status);
  }

  /**
   * Only BUS_OBJ_CD is copied into a fresh map for the business object id, so that id sees no
   * other entries of valuePairs. The status is cast to String, so a value of another type fails
   * with ClassCastException.
   */
  public BusinessObjectStatus_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    setBusinessObjectId(new BusinessObject_Id(subMap));
    setStatus((String) valuePairs.get("BO_STATUS_CD"));
  }

  private BusinessObjectStatus_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // When no business object id is set, the column value comes from BusinessObject_Id.NULL's map,
    // so the key is still written.
    subMap = (_businessObjectId != null) ? _businessObjectId.toMap() : BusinessObject_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    map.put("BO_STATUS_CD", _status);
    return map;
  }

  public BusinessObject getBusinessObject() {
    // Loaded from the id on first call.
    if (_businessObject == null) {
      _businessObject = _businessObjectId.getEntity();
    }
    return _businessObject;
  }

  private void setBusinessObject(BusinessObject aValue) {
    _businessObject = aValue;
    // A null business object leaves both the entity and its id null.
    _businessObjectId = (aValue == null) ? null : aValue.getId();
  }

  private void setBusinessObjectId(BusinessObject_Id anId) {
    _businessObjectId = anId;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return _businessObjectId;
  }

  public String getStatus() {
    return _status;
  }

  private void setStatus(String value) {
    _status = value;
  }

  @Override
  public String getEntityName() {
    return "businessObjectStatus";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"businessObjectId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"status"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so no property of this key is listed as allowed to be
    // null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<BusinessObjectStatus> getEntityInterface() {
    return BusinessObjectStatus.class;
  }
}
