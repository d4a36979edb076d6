package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.AbstractSchemaInstanceChanges;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;

/**
 * The changes found in one group of a schema instance.
 */
public class SchemaGroupChanges extends AbstractSchemaInstanceChanges {
  private final SchemaGroupMD group;

  public SchemaGroupChanges(AbstractSchemaInstanceChanges parent, SchemaGroupMD group) {
    super(parent);
    this.group = group;
  }

  public SchemaGroupMD getGroup() {
    return group;
  }
}
