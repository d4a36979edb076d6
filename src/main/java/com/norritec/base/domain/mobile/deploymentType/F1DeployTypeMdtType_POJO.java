/*
 * Plain holder of a link row's composite id and version, where toString puts "Entity: " before the
 * id's text.
 */
package com.norritec.base.domain.mobile.deploymentType;

public class F1DeployTypeMdtType_POJO
{
  private F1DeployTypeMdtType_POJO_Id id;
  public long version;

  public F1DeployTypeMdtType_POJO_Id getId()
  {
    return this.id;
  }

  public void setId(F1DeployTypeMdtType_POJO_Id newId) {
    this.id = newId;
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String toString()
  {
    return "Entity: " + this.id.toString();
  }
}
