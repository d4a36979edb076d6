/*
 * Composite key of a lookup value: the owning lookup field and a string field value. The field is
 * held as its id and, once loaded, as the entity. The key can be built from a field entity, a
 * field id or a column map. toMap turns it back into an ordered FIELD_NAME, FIELD_VALUE map. The
 * other overrides tell the base id which properties are many-to-one, which are simple, which
 * columns the map constructor reads, and that none may be null.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of lookupValue: fieldName, fieldValue.
 */
public class LookupValue_Id extends EntityCompositeId<LookupValue> {

  /**
   * Shared key built from LookupField_Id.NULL and an empty string.
   */
  public final static LookupValue_Id NULL = new LookupValue_Id(LookupField_Id.NULL, "");

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Filled once when the class loads and returned as is by getConstructorFields; the two names
    // match the keys the map constructor reads.
    constructorFields.add("FIELD_NAME");
    constructorFields.add("FIELD_VALUE");
  }

  /**
   * Transient, so it is null after deserialization, and getFieldName reloads it from _fieldNameId.
   */
  private transient LookupField _fieldName;
  private LookupField_Id _fieldNameId;
  private String _fieldValue;

  /**
   * A null field leaves the field name id null as well.
   */
  public LookupValue_Id(LookupField fieldName, String fieldValue) {
    setFieldName(fieldName);
    setFieldValue(fieldValue);
  }

  public LookupValue_Id(LookupField_Id fieldNameId, String fieldValue) {
    setFieldNameId(fieldNameId);
    setFieldValue(fieldValue);
  }

  public LookupValue_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    // Only the FIELD_NAME entry is copied, so LookupField_Id's map constructor sees just its own
    // column; a missing entry is copied as null.
    subMap.put("FIELD_NAME", valuePairs.get("FIELD_NAME"));
    setFieldNameId(new LookupField_Id(subMap));
    // Throws ClassCastException if the FIELD_VALUE entry is not a String; a missing entry gives a
    // null field value.
    setFieldValue((String) valuePairs.get("FIELD_VALUE"));
  }

  private LookupValue_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps FIELD_NAME before FIELD_VALUE in iteration order.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no field name id, the FIELD_NAME entry is taken from LookupField_Id.NULL instead of
    // failing on null.
    subMap = (_fieldNameId != null) ? _fieldNameId.toMap() : LookupField_Id.NULL.toMap();
    map.put("FIELD_NAME", subMap.get("FIELD_NAME"));
    map.put("FIELD_VALUE", _fieldValue);
    return map;
  }

  public LookupField getFieldName() {
    // Loaded from the id on first call.
    if (_fieldName == null) {
      // Requires a field name id: on a key built from a null field, this line throws
      // NullPointerException. The loaded entity is then cached for later calls.
      _fieldName = _fieldNameId.getEntity();
    }
    return _fieldName;
  }

  private void setFieldName(LookupField aValue) {
    _fieldName = aValue;
    _fieldNameId = (aValue == null) ? null : aValue.getId();
  }

  private void setFieldNameId(LookupField_Id anId) {
    _fieldNameId = anId;
  }

  public LookupField_Id getFieldNameId() {
    return _fieldNameId;
  }

  public String getFieldValue() {
    return _fieldValue;
  }

  private void setFieldValue(String value) {
    _fieldValue = value;
  }

  @Override
  public String getEntityName() {
    return "lookupValue";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"fieldNameId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"fieldValue"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call, meaning no key property may be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<LookupValue> getEntityInterface() {
    return LookupValue.class;
  }
}
