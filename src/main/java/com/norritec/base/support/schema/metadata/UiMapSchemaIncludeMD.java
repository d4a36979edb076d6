/*
 * Includes a UI map's schema: the included schema type is always UI_MAP, and visitors reach it
 * through visitUiMapInclude.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.schema.SchemaVisitor;

/**
 * Includes the schema of a UI map.
 */
public class UiMapSchemaIncludeMD extends AbstractSchemaIncludeMD {

  @Override
  protected SchemaTypeLookup getIncludedSchemaType() {
    return SchemaTypeLookup.constants.UI_MAP;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitUiMapInclude(this);
  }
}
