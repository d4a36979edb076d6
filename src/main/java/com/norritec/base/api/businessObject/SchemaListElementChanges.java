package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.AbstractSchemaInstanceChanges;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The changes of one element of a list: the element's key values, whether it was added, changed or
 * deleted, and the changes of its fields.
 */
public class SchemaListElementChanges extends AbstractSchemaInstanceChanges {
  private final Map<SchemaFieldMD, String> primaryKeyValues;
  private final SchemaInstanceListAction action;

  public SchemaListElementChanges(SchemaListChanges parent, Map<SchemaFieldMD, String> primaryKeyValues,
      SchemaInstanceListAction action) {
    super(parent);
    this.primaryKeyValues = new LinkedHashMap<>(primaryKeyValues);
    this.action = action;
  }

  public Map<SchemaFieldMD, String> getPrimaryKeyValues() {
    return Collections.unmodifiableMap(primaryKeyValues);
  }

  public SchemaInstanceListAction getAction() {
    return action;
  }
}
