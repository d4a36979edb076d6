package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated abstract superclass for Business Entity F1DeployTypeUserGroup.
 */
public abstract class F1DeployTypeUserGroup_Gen extends AbstractBusinessEntity<F1DeployTypeUserGroup> {
  /**
   * Casting to the entity interface only works because the concrete persistent subclass,
   * F1DeployTypeUserGroup_Per, implements F1DeployTypeUserGroup.
   */
  protected F1DeployTypeUserGroup thisEntity() {
    return (F1DeployTypeUserGroup)this;
  }

  /**
   * These bodies only throw UnsupportedOperationException; each one must be overridden by the
   * persistent subclass before it is called on an instance.
   */
  public F1DeployTypeUserGroup_Id getId() {
    // this method should be overridden in generated persistence code.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(F1DeployTypeUserGroup_DTO lowestDto) {
    // this method should be overridden in generated persistence code.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public F1DeployTypeUserGroup_DTO getDTO() {
    // this method should be overridden in generated persistence code.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public void setDTO(DataTransferObject<F1DeployTypeUserGroup> dto) {
    // this method should be overridden in generated persistence code.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<F1DeployTypeUserGroup>> getOwningLists() {
    // this method should be overridden in generated persistence code.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
