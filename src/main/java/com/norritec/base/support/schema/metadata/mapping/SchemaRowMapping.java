package com.norritec.base.support.schema.metadata.mapping;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.schema.SchemaMappingInstance;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.dom4j.Element;

/**
 * The row of a list that a flattened schema field is kept in: the list (a service list, or the
 * child table whose list it is) and the values that pick the row out.
 * <p>
 * In the schema definition this is a "row" element inside the field, such as
 * {@code <row mapList="CHAR"><CHAR_TYPE_CD is="COLOR"/></row>}: the field is kept in the row of the
 * list CHAR whose CHAR_TYPE_CD is COLOR. A row field with a "default" value instead of an "is" value
 * is only set when the row is added. A row element may hold a further row element, for a list
 * inside the row.
 */
public class SchemaRowMapping implements MappingsOwner, Serializable {

  private final SchemaMappings owningMappings;

  private final String serviceListName;

  private final String childTableName;

  private final Map<String, String> criteria;

  private final Map<String, String> defaults;

  private final SchemaMappings mappings = new SchemaMappings(this);

  public SchemaRowMapping(SchemaMappings owningMappings, String serviceListName, String childTableName,
      Map<String, String> criteria, Map<String, String> defaults) {
    this.owningMappings = owningMappings;
    this.serviceListName = serviceListName;
    this.childTableName = childTableName;
    this.criteria = Collections.unmodifiableMap(new LinkedHashMap<String, String>(criteria));
    this.defaults = Collections.unmodifiableMap(new LinkedHashMap<String, String>(defaults));
  }

  /**
   * @return the mappings this row mapping belongs to
   */
  public SchemaMappings getOwningMappings() {
    return owningMappings;
  }

  @Override
  public SchemaMappings getMappings() {
    return mappings;
  }

  public String getServiceListName() {
    return serviceListName;
  }

  public String getChildTableName() {
    return childTableName;
  }

  /**
   * @return the values that pick out the row, by field name
   */
  public Map<String, String> getCriteria() {
    return criteria;
  }

  /**
   * @return the values set on a new row only, by field name
   */
  public Map<String, String> getDefaults() {
    return defaults;
  }

  /**
   * @return the first row whose fields have the criteria's values, or null when no row has them
   */
  public <T extends SchemaMappingInstance<T>> T findFlattenedListRowForRead(List<T> rows, SchemaFieldMD<?> field,
      Element boInput) {
    if (rows == null) {
      return null;
    }
    for (T each : rows) {
      if (matches(each)) {
        return each;
      }
    }
    return null;
  }

  /**
   * @return whether the instance's fields have all the criteria's values
   */
  public boolean matches(SchemaMappingInstance<?> instance) {
    return matchesCriteria(criteria, instance);
  }

  /**
   * @return whether the instance's fields have all the given values, compared as trimmed text
   */
  public static boolean matchesCriteria(Map<String, String> criteria, SchemaMappingInstance<?> instance) {
    for (Map.Entry<String, String> each : criteria.entrySet()) {
      String value = asText(instance.getServiceValue(each.getKey()));
      String expected = each.getValue() == null ? "" : each.getValue().trim();
      if (!expected.equals(value)) {
        return false;
      }
    }
    return true;
  }

  /**
   * @return the value as trimmed text, as it would be written in XML; "" for null
   */
  public static String asText(Object value) {
    if (value == null) {
      return "";
    }
    if (value instanceof Lookup) {
      return ((Lookup) value).trimmedValue();
    }
    if (value instanceof Bool) {
      return ((Bool) value).isTrue() ? "true" : "false";
    }
    return value.toString().trim();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SchemaRowMapping)) {
      return false;
    }
    SchemaRowMapping that = (SchemaRowMapping) other;
    return owningMappings == that.owningMappings && Objects.equals(serviceListName, that.serviceListName)
        && Objects.equals(childTableName, that.childTableName) && criteria.equals(that.criteria)
        && defaults.equals(that.defaults);
  }

  @Override
  public int hashCode() {
    return Objects.hash(System.identityHashCode(owningMappings), serviceListName, childTableName, criteria, defaults);
  }

  @Override
  public String toString() {
    return "row of " + (serviceListName != null ? serviceListName : childTableName) + " where " + criteria;
  }
}
