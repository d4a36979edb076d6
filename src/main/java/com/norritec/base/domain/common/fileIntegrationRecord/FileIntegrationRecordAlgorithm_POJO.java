/*
 * Persistence-layer record for an algorithm row. It holds a composite POJO id, a customization
 * owner lookup and a version counter, all reached through plain getters and setters.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class FileIntegrationRecordAlgorithm_POJO  {
  private com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_POJO_Id id;

  private HibernatePOJOLookup customizationOwner;

  public long version;

  public com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_POJO_Id getId() {
    return this.id;
  }

  public void setId(
    com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordAlgorithm_POJO_Id anId) {
    this.id = anId;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
    return this.customizationOwner;
  }

  public void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long aVersion) {
    this.version = aVersion;
  }

  /**
   * Dereferences id, so it fails with a NullPointerException while no id has been set.
   */
  public String toString() {
    return "Entity: " + this.id.toString();
  }
}
