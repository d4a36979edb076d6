/*
 * Ties the inherited include logic to data area schemas and to the visitor's data area callback.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.schema.SchemaVisitor;

/**
 * Includes the schema of a data area.
 */
public class DataAreaSchemaIncludeMD extends AbstractSchemaIncludeMD {

  @Override
  protected SchemaTypeLookup getIncludedSchemaType() {
    // Forms the looked-up Schema_Id together with the name attribute.
    return SchemaTypeLookup.constants.DATA_AREA;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitDataAreaInclude(this);
  }
}
