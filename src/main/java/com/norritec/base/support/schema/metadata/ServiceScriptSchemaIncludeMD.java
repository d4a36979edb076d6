/*
 * Includes a script's schema. The constructor flag fixes whether the included schema is treated as
 * a BPA script or a service script.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.schema.SchemaVisitor;

/**
 * Includes the schema of a service script, or of a BPA script.
 */
public class ServiceScriptSchemaIncludeMD extends AbstractSchemaIncludeMD {

  private final boolean bpaScript;

  public ServiceScriptSchemaIncludeMD(boolean bpaScript) {
    this.bpaScript = bpaScript;
  }

  @Override
  protected SchemaTypeLookup getIncludedSchemaType() {
    // A true flag selects BPA_SCRIPT and a false one selects SERVICE_SCRIPT.
    return bpaScript ? SchemaTypeLookup.constants.BPA_SCRIPT : SchemaTypeLookup.constants.SERVICE_SCRIPT;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitServiceScriptInclude(this);
  }
}
