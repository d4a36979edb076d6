package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of lookupValue: lookupField, value.
 */
public class LookupValue_Id extends EntityCompositeId<LookupValue> {

  public final static LookupValue_Id NULL = new LookupValue_Id(LookupField_Id.NULL, "");

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("FIELD_NAME");
    constructorFields.add("FIELD_VALUE");
  }

  private transient LookupField _lookupField;
  private LookupField_Id _lookupFieldId;
  private String _value;

  public LookupValue_Id(LookupField lookupField, String value) {
    setLookupField(lookupField);
    setValue(value);
  }

  public LookupValue_Id(LookupField_Id lookupFieldId, String value) {
    setLookupFieldId(lookupFieldId);
    setValue(value);
  }

  public LookupValue_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("FIELD_NAME", valuePairs.get("FIELD_NAME"));
    setLookupFieldId(new LookupField_Id(subMap));
    setValue((String) valuePairs.get("FIELD_VALUE"));
  }

  private LookupValue_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    subMap = (_lookupFieldId != null) ? _lookupFieldId.toMap() : LookupField_Id.NULL.toMap();
    map.put("FIELD_NAME", subMap.get("FIELD_NAME"));
    map.put("FIELD_VALUE", _value);
    return map;
  }

  public LookupField getLookupField() {
    // Loaded from the id on first call.
    if (_lookupField == null) {
      _lookupField = _lookupFieldId.getEntity();
    }
    return _lookupField;
  }

  private void setLookupField(LookupField aValue) {
    _lookupField = aValue;
    _lookupFieldId = (aValue == null) ? null : aValue.getId();
  }

  private void setLookupFieldId(LookupField_Id anId) {
    _lookupFieldId = anId;
  }

  public LookupField_Id getLookupFieldId() {
    return _lookupFieldId;
  }

  public String getValue() {
    return _value;
  }

  private void setValue(String value) {
    _value = value;
  }

  @Override
  public String getEntityName() {
    return "lookupValue";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"lookupFieldId"};
  }

  @Override
  public String[] getSimpleProperties() {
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
  public Class<LookupValue> getEntityInterface() {
    return LookupValue.class;
  }
}
