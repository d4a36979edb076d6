/*
 * Base class for the link entity, whose id, DTO and owning-list accessors each throw
 * UnsupportedOperationException unless a subclass overrides them. F1DeployTypeMdtType_Per
 * overrides getId, getDTO, getOwningLists and the DataTransferObject form of setDTO.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class F1DeployTypeMdtType_Gen extends AbstractBusinessEntity<F1DeployTypeMdtType>
{
  /**
   * Casts this to the entity interface; the cast succeeds only in a subclass that implements
   * F1DeployTypeMdtType, as F1DeployTypeMdtType_Per does.
   */
  protected F1DeployTypeMdtType thisEntity()
  {
    return ((F1DeployTypeMdtType)this);
  }

  public F1DeployTypeMdtType_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This overload takes the concrete DTO type and is not overridden by F1DeployTypeMdtType_Per,
   * which overrides only the DataTransferObject form.
   */
  public void setDTO(F1DeployTypeMdtType_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public F1DeployTypeMdtType_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<F1DeployTypeMdtType> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<F1DeployTypeMdtType>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
