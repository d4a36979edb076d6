package com.norritec.base.support.schema.metadata.constants;

/**
 * An attribute that a schema node may carry, by the name it has in the schema XML.
 */
public interface ISchemaAttribute {
  String attributeName();
}
