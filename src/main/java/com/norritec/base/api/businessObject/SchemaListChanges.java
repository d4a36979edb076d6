package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.AbstractSchemaInstanceChanges;
import com.norritec.base.support.schema.metadata.SchemaListMD;

/**
 * The elements added, changed or deleted in one list of a schema instance.
 */
public class SchemaListChanges extends AbstractSchemaInstanceChanges {
  private final SchemaListMD list;

  public SchemaListChanges(AbstractSchemaInstanceChanges parent, SchemaListMD list) {
    super(parent);
    this.list = list;
  }

  public SchemaListMD getList() {
    return list;
  }
}
