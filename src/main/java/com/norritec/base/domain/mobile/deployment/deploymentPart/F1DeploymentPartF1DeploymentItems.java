/*
 * Declares the typed collection of deployment items owned by a deployment part: building items
 * from DTOs with a sequence, adding them, and removing them by entity or id.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface F1DeploymentPartF1DeploymentItems extends SimpleEntityList<F1DeploymentItem> {
  public F1DeploymentPart getOwner();

  public F1DeploymentItem_DTO newChildDTO();

  public F1DeploymentItem add(F1DeploymentItem_DTO DTO, BigInteger sequence);

  public boolean add(F1DeploymentItem entity);

  public boolean remove(F1DeploymentItem entity);

  public boolean remove(F1DeploymentItem_Id id);
}
