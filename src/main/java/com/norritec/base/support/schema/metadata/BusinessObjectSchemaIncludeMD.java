package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.SchemaVisitor;

/**
 * Includes the schema of a business object.
 */
public class BusinessObjectSchemaIncludeMD extends AbstractSchemaIncludeMD {

  @Override
  protected SchemaTypeLookup getIncludedSchemaType() {
    return SchemaTypeLookup.constants.BUSINESS_OBJECT;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitBusinessObjectInclude(this);
  }

  /**
   * @return the information of the included business object
   */
  public BusinessObjectInfo getInfo() {
    return (BusinessObjectInfo) getIncludedSchemaInfo();
  }
}
