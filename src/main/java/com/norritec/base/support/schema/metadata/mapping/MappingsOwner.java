package com.norritec.base.support.schema.metadata.mapping;

/**
 * What row mappings hang from: a schema or list (whose instances map to one service body at a
 * time), or a row mapping (whose nested row mappings read the rows of its row).
 */
public interface MappingsOwner {

  /**
   * @return the row mappings that belong directly to this owner
   */
  SchemaMappings getMappings();
}
