package com.norritec.base.support.schema.metadata.mapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The row mappings that belong to one owner. Fields that describe the same row share one row
 * mapping, so that they read and write the same row.
 */
public class SchemaMappings implements Serializable {

  private final MappingsOwner mappingsOwner;

  private final List<SchemaRowMapping> rowMappings = new ArrayList<SchemaRowMapping>();

  public SchemaMappings(MappingsOwner mappingsOwner) {
    this.mappingsOwner = mappingsOwner;
  }

  public MappingsOwner getMappingsOwner() {
    return mappingsOwner;
  }

  /**
   * @return the row mapping of this owner equal to the given one (which it becomes if there was
   *         none)
   */
  public synchronized SchemaRowMapping register(SchemaRowMapping rowMapping) {
    int index = rowMappings.indexOf(rowMapping);
    if (index >= 0) {
      return rowMappings.get(index);
    }
    rowMappings.add(rowMapping);
    return rowMapping;
  }

  public synchronized List<SchemaRowMapping> getRowMappings() {
    return Collections.unmodifiableList(new ArrayList<SchemaRowMapping>(rowMappings));
  }
}
