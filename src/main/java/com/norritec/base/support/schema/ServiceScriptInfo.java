/*
 * Holds what is known of one script: its name and parsed schema (passed to AbstractSchemaInfo),
 * the schema type it was read as, and the application service that secures it.
 * ServiceScriptInfoCache builds these by script name. Each createSchemaInstance wraps a document
 * or element in a ServiceScriptInstance that refers back to this info.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * The information of a service script (or BPA script): its schema and the application service that
 * secures it.
 */
public class ServiceScriptInfo extends AbstractSchemaInfo {

  private final SchemaTypeLookup schemaType;

  private final ApplicationService_Id securityServiceId;

  public ServiceScriptInfo(String name, SchemaMD schemaMD, SchemaTypeLookup schemaType,
      ApplicationService_Id securityServiceId) {
    super(name, schemaMD);
    this.schemaType = schemaType;
    this.securityServiceId = securityServiceId;
  }

  public Script_Id getScriptId() {
    // The id is rebuilt from the name on each call, so it names the script only because the cache
    // builds the info with the script's own code as its name.
    return new Script_Id(getName());
  }

  /**
   * @return the application service that secures the script, or null
   */
  public ApplicationService_Id getSecurityServiceId() {
    return securityServiceId;
  }

  @Override
  public SchemaTypeLookup getSchemaType() {
    return schemaType;
  }

  @Override
  public SchemaInstance createSchemaInstance(Document doc) {
    return new ServiceScriptInstance(this, doc);
  }

  @Override
  public SchemaInstance createSchemaInstance(Element element) {
    return new ServiceScriptInstance(this, element);
  }
}
