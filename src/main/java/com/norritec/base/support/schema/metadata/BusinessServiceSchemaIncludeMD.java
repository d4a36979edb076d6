/*
 * Ties the inherited include logic to business service schemas and to the visitor's business
 * service callback.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.schema.SchemaVisitor;

/**
 * Includes the schema of a business service.
 */
public class BusinessServiceSchemaIncludeMD extends AbstractSchemaIncludeMD {

  @Override
  protected SchemaTypeLookup getIncludedSchemaType() {
    // Combined with the name attribute to form the Schema_Id that is looked up.
    return SchemaTypeLookup.constants.BUSINESS_SERVICE;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitBusinessServiceInclude(this);
  }
}
