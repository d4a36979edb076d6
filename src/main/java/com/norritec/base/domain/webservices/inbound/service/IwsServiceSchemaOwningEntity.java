/*
 * Describes an entity, keyed by a service operation id, that may own a schema; the maintenance
 * helper reads its key, add state and schema.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SystemData;
import com.norritec.base.support.schema.SpecialBusinessObjectReader;

public interface IwsServiceSchemaOwningEntity
    extends
      SpecialBusinessObjectReader,
      SystemData {
  public boolean isBeingAdded();
  public IwsServiceOperation_Id getId();
  public IwsServiceSchema getIwsServiceSchema();
}
