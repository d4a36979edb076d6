package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Every method here throws UnsupportedOperationException unless a subclass overrides it.
 * FileIntegrationRecordAlgorithm_Per overrides getId, getCustomizationOwner, getDTO,
 * setDTO(DataTransferObject) and getOwningLists.
 */
public abstract class FileIntegrationRecordAlgorithm_Gen
    extends
    AbstractBusinessEntity<FileIntegrationRecordAlgorithm> {
  /**
   * Returns this most specialized type of entity. This is used internally in
   * boiler-plate generated code.
   */
  protected FileIntegrationRecordAlgorithm thisEntity() {
    // The cast holds only for subclasses that also implement FileIntegrationRecordAlgorithm, as
    // FileIntegrationRecordAlgorithm_Per does.
    return (FileIntegrationRecordAlgorithm) this;
  }

  /**
   * Returns the id of the entity.
   */
  public FileIntegrationRecordAlgorithm_Id getId() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the 'Customization Owner'.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * This DTO-typed overload is separate from setDTO(DataTransferObject);
   * FileIntegrationRecordAlgorithm_Per overrides only the latter.
   */
  public void setDTO(FileIntegrationRecordAlgorithm_DTO lowestDto) {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public FileIntegrationRecordAlgorithm_DTO getDTO() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  public void setDTO(
    DataTransferObject<FileIntegrationRecordAlgorithm> dto) {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }

  /**
   * The returned list contains all entity set valued properties. This is used
   * internally.
   */
  public List<SimpleEntityList<FileIntegrationRecordAlgorithm>> getOwningLists() {
    throw new UnsupportedOperationException(
      "This method should be overridden by generated persistence code");
  }
}
