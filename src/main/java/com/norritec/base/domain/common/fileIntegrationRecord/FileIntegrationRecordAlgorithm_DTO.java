package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the id, version and customization owner of a FileIntegrationRecordAlgorithm; Versioned
 * exposes the version used for concurrency control.
 */
public class FileIntegrationRecordAlgorithm_DTO
    extends
    AbstractDataTransferObject<FileIntegrationRecordAlgorithm>
    implements
    Versioned {
  private long version;

  private CustomizationOwnerLookup customizationOwner;

  /**
   * Construct a new instance with default field values.
   */
  public FileIntegrationRecordAlgorithm_DTO() {
    // Starts as a lookup instance rather than null, so the getter returns a lookup even before any
    // setter call.
    this.customizationOwner = LookupHelper.getLookupInstance(
      CustomizationOwnerLookup.class, "");
  }

  /**
   * Returns the entity's name.
   */
  public String entityName() {
    return "fileIntegrationRecordAlgorithm";
  }

  /**
   * Returns the value of the 'Id'.
   */
  public FileIntegrationRecordAlgorithm_Id getId() {
    // The id lives in the base class; this cast holds only if it was set as a
    // FileIntegrationRecordAlgorithm_Id.
    return (FileIntegrationRecordAlgorithm_Id) getAbstractId();
  }

  /**
   * Concurrency control field.
   */
  public long getVersion() {
    return this.version;
  }

  /**
   * Concurrency control field.
   */
  public void setVersion(long aVersion) {
    this.version = aVersion;
  }

  /**
   * Returns the 'Customization Owner'.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    return this.customizationOwner;
  }

  /**
   * Sets the 'Customization Owner'.
   */
  public void setCustomizationOwner(CustomizationOwnerLookup aCustomizationOwner) {
    this.customizationOwner = aCustomizationOwner;
  }

  /**
   * Returns a new entity with the values from this DTO.
   */
  public FileIntegrationRecordAlgorithm newEntity() {
    return abstractNewEntity();
  }
}
