/*
 * Composite key of an extended lookup value: a business object id plus a string value.
 * Constructors accept the business object itself, its id, or a flat map with BUS_OBJ_CD and
 * F1_EXT_LOOKUP_VALUE, and toMap writes those two columns back in that order. The business object
 * is cached in a transient field and fetched from its id on first access.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of extendedLookupValue: businessObject, value.
 */
public class ExtendedLookupValue_Id extends EntityCompositeId<ExtendedLookupValue> {

  /**
   * Sentinel key pairing BusinessObject_Id.NULL with an empty value; the characteristic id's NULL
   * and toMap build on it.
   */
  public final static ExtendedLookupValue_Id NULL = new ExtendedLookupValue_Id(BusinessObject_Id.NULL, "");

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("F1_EXT_LOOKUP_VALUE");
  }

  private transient BusinessObject _businessObject;
  private BusinessObject_Id _businessObjectId;
  private String _value;

  public ExtendedLookupValue_Id(BusinessObject businessObject, String value) {
    setBusinessObject(businessObject);
    setValue(value);
  }

  public ExtendedLookupValue_Id(BusinessObject_Id businessObjectId, String value) {
    setBusinessObjectId(businessObjectId);
    setValue(value);
  }

  public ExtendedLookupValue_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    setBusinessObjectId(new BusinessObject_Id(subMap));
    // Only BUS_OBJ_CD goes into the business object's sub-map. A missing F1_EXT_LOOKUP_VALUE
    // leaves the value null, and a non-String value throws ClassCastException.
    setValue((String) valuePairs.get("F1_EXT_LOOKUP_VALUE"));
  }

  private ExtendedLookupValue_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A null business object id still yields a BUS_OBJ_CD key, taken from the NULL id's map.
    subMap = (_businessObjectId != null) ? _businessObjectId.toMap() : BusinessObject_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    map.put("F1_EXT_LOOKUP_VALUE", _value);
    return map;
  }

  public BusinessObject getBusinessObject() {
    // Loaded from the id on first call.
    if (_businessObject == null) {
      // Throws NullPointerException when the id was built from a null business object or a null
      // business object id.
      _businessObject = _businessObjectId.getEntity();
    }
    return _businessObject;
  }

  private void setBusinessObject(BusinessObject aValue) {
    _businessObject = aValue;
    // Sets the id from the entity so the two agree; null clears both.
    _businessObjectId = (aValue == null) ? null : aValue.getId();
  }

  private void setBusinessObjectId(BusinessObject_Id anId) {
    _businessObjectId = anId;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return _businessObjectId;
  }

  public String getValue() {
    return _value;
  }

  private void setValue(String value) {
    _value = value;
  }

  @Override
  public String getEntityName() {
    return "extendedLookupValue";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"businessObjectId"};
  }

  @Override
  public String[] getSimpleProperties() {
    // Together with businessObjectId, these two property names cover both key parts.
    return new String[] {"value"};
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
  public Class<ExtendedLookupValue> getEntityInterface() {
    return ExtendedLookupValue.class;
  }
}
