package com.norritec.base.support.schema.metadata;

import com.norritec.base.support.schema.SchemaVisitor;

/**
 * A visitor of the structure of a schema as its instances hold it: every node in document order,
 * with the children of included schemas walked in place of their include nodes (unless a subclass
 * handles includes itself, as {@link ToXMLSchemaVisitor} does).
 */
public abstract class SchemaPhysicalStructureVisitor extends SchemaVisitor {

  protected SchemaPhysicalStructureVisitor() {
    super();
  }
}
