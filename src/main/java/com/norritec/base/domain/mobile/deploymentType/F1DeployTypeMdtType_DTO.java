/*
 * Carries the id and version of a deployment-type/terminal-type link between the entity and its
 * callers. The id is stored in the base class and is cast back to the composite id type here.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1DeployTypeMdtType_DTO extends AbstractDataTransferObject<F1DeployTypeMdtType>
  implements Versioned
{
  private long version;

  public String entityName()
  {
    return "f1DeployTypeMdtType";
  }

  public F1DeployTypeMdtType_Id getId() {
    return ((F1DeployTypeMdtType_Id)getAbstractId());
  }

  public long getVersion()
  {
    return this.version;
  }

  public void setVersion(long newVersion)
  {
    this.version = newVersion;
  }

  public F1DeployTypeMdtType newEntity()
  {
    return ((F1DeployTypeMdtType)abstractNewEntity());
  }
}
