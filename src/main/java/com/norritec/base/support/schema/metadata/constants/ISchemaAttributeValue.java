package com.norritec.base.support.schema.metadata.constants;

/**
 * A value that a schema attribute may take, as written in the schema XML.
 */
public interface ISchemaAttributeValue {
  String attributeValue();
}
