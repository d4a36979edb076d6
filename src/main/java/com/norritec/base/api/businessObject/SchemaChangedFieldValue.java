/*
 * Holds one field's text before and after a comparison, together with the node of the change tree
 * that found the difference and the field's schema definition. All four values are set once, in
 * the constructor.
 */
package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.AbstractSchemaInstanceChanges;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * A field whose text differs between two versions of a schema instance; null stands for a field
 * that is absent.
 */
public class SchemaChangedFieldValue {
  private final AbstractSchemaInstanceChanges parent;
  private final SchemaFieldMD field;
  private final String beforeValue;
  private final String afterValue;

  public SchemaChangedFieldValue(AbstractSchemaInstanceChanges parent, SchemaFieldMD field,
      String beforeValue, String afterValue) {
    this.parent = parent;
    this.field = field;
    this.beforeValue = beforeValue;
    this.afterValue = afterValue;
  }

  public AbstractSchemaInstanceChanges getParent() {
    return parent;
  }

  public SchemaFieldMD getField() {
    return field;
  }

  public String getBeforeValue() {
    return beforeValue;
  }

  public String getAfterValue() {
    return afterValue;
  }

  @Override
  public String toString() {
    // Each value is quoted, so an absent one prints as 'null' and an empty one as ''. For example,
    // a field named amount that lost its value prints as "amount: '5' -> 'null'".
    return field.getName() + ": '" + beforeValue + "' -> '" + afterValue + "'";
  }
}
