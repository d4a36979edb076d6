package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.AbstractSchemaInstanceChanges;
import com.norritec.base.support.schema.metadata.SchemaMD;

/**
 * The changes between two versions of an instance of a schema, at the top of the tree of changes.
 */
public class SchemaInstanceChanges extends AbstractSchemaInstanceChanges implements ISchemaInstanceChanges {
  private final SchemaMD schema;

  public SchemaInstanceChanges(SchemaMD schema) {
    super(null);
    this.schema = schema;
  }

  public SchemaMD getSchema() {
    return schema;
  }
}
