/*
 * Keeps the deployment-part links that belong to one deployment type, keying each link by the
 * owner's id together with a deployment part id. The typed add stores that key on the DTO, turns
 * the DTO into an entity and inserts it through safeAdd. The generic add reuses the part id
 * already on the DTO. Removal by id resolves the id to its entity first and then goes through
 * safeRemove, and newChildDTO asks the current session for a blank child DTO.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class F1DeploymentTypeDeploymentParts_Gen extends AbstractEntityList<F1DeployTypeDeployPart>
  implements F1DeploymentTypeDeploymentParts {

  public F1DeploymentTypeDeploymentParts_Gen(BusinessEntity owner,
      Set<F1DeployTypeDeployPart> theSet) {
    super(owner, theSet);
  }

  public F1DeploymentType getOwner() {
    return (F1DeploymentType) getAbstractOwner();
  }

  public F1DeployTypeDeployPart add(F1DeployTypeDeployPart_DTO childDTO,
      F1DeploymentPart_Id f1DeploymentPartId) {
    // In this key the owner id comes first and the deployment part id second.
    F1DeployTypeDeployPart_Id childId = new F1DeployTypeDeployPart_Id(getOwner()
        .getId(), f1DeploymentPartId);
    // The key must be on the DTO before newEntity runs, so that the entity is created with it.
    childDTO.setId(childId);
    F1DeployTypeDeployPart child = childDTO
        .newEntity();
    // The boolean from add is dropped, so the child is returned whether or not the list accepted
    // it.
    add(child);
    return child;
  }

  public F1DeployTypeDeployPart add(DataTransferObject dto) {
    F1DeployTypeDeployPart_DTO childDTO = (F1DeployTypeDeployPart_DTO) dto;
    F1DeployTypeDeployPart_Id passedChildId = childDTO.getId();
    // A DTO with no id passes a null part id, which ends up in the new key.
    return add(childDTO,
        passedChildId == null ? null : passedChildId.getF1DeploymentPartId());
  }

  public boolean add(F1DeployTypeDeployPart child) {
    return safeAdd(child);
  }

  public boolean remove(F1DeployTypeDeployPart child) {
    return safeRemove(child);
  }

  public boolean remove(F1DeployTypeDeployPart_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((F1DeployTypeDeployPart) anId.getEntity());
  }

  public F1DeployTypeDeployPart_DTO newChildDTO() {
    return (F1DeployTypeDeployPart_DTO) SessionHolder.getSession()
        .createDTO(F1DeployTypeDeployPart.class);
  }
}
