/*
 * Plain persistence holder for the link entity: a composite ID object plus a version number.
 */
package com.norritec.base.domain.mobile.deploymentType;

public class F1DeployTypeUserGroup_POJO {
  private F1DeployTypeUserGroup_POJO_Id id;
  
  /**
   * Public as well, so it can be written directly besides setVersion.
   */
  public long version;
  
  public F1DeployTypeUserGroup_POJO_Id getId() {
    return this.id;
  }
  
  /**
   * @see F1DeployTypeUserGroup_POJO#id
   */
  public void setId(F1DeployTypeUserGroup_POJO_Id newId) {
    this.id = newId;
  }
  
  public long getVersion() {
    return this.version;
  }
  
  /**
   * @see F1DeployTypeUserGroup_POJO#version
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
  
  public String toString() {
    return "Entity: " + this.id.toString();
  }
  
}
