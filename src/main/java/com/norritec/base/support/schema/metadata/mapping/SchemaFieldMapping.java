package com.norritec.base.support.schema.metadata.mapping;

import java.io.Serializable;

/**
 * How a schema field is mapped: the service (or table) field it maps to and, for a field that is
 * kept in a row of a list ("flattened"), the row mapping that finds the row.
 */
public class SchemaFieldMapping implements Serializable {

  private final String mapValue;

  private final SchemaRowMapping rowMapping;

  public SchemaFieldMapping(String mapValue, SchemaRowMapping rowMapping) {
    this.mapValue = mapValue;
    this.rowMapping = rowMapping;
  }

  /**
   * @return the field the schema field maps to
   */
  public String getMapValue() {
    return mapValue;
  }

  /**
   * @return the row mapping of a flattened field, or null
   */
  public SchemaRowMapping getRowMapping() {
    return rowMapping;
  }

  public boolean isFlattened() {
    return rowMapping != null;
  }

  @Override
  public String toString() {
    return mapValue + (rowMapping == null ? "" : " in " + rowMapping);
  }
}
