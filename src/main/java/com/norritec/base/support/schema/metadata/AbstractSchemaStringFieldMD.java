package com.norritec.base.support.schema.metadata;

/**
 * A field whose value is text (plain text, a lookup value, an extended lookup value or a URI). Its
 * value may be the key of an entity (a foreign key reference) and it may name a search.
 *
 * @param <T> the type of the field's value in an instance
 */
public abstract class AbstractSchemaStringFieldMD<T> extends SchemaFieldMD<T> {

  @Override
  protected boolean supportsFKReferenceAttribute() {
    return true;
  }

  @Override
  protected boolean supportsCustomSearchAttribute() {
    return true;
  }
}
