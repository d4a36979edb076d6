package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;

/**
 * A schema whose instances map to the bodies of a service (a business object's maintenance object
 * service, or a business service's page or search service).
 */
public abstract class AbstractServiceBasedSchemaInfo extends AbstractSchemaInfo {

  private final ServiceMetaInfo serviceMD;

  protected AbstractServiceBasedSchemaInfo(String name, SchemaMD schemaMD, ServiceMetaInfo serviceMD) {
    super(name, schemaMD);
    this.serviceMD = serviceMD;
  }

  /**
   * @return the metadata of the service the schema maps to
   */
  public ServiceMetaInfo getServiceMD() {
    return serviceMD;
  }

  /**
   * @return whether the nodes stored as XML are stored under their path from the schema, so that
   *         nodes of different groups can share one field; by default they are stored by name only
   */
  public boolean shouldIncludePathInXMLStorage() {
    return false;
  }
}
