/*
 * Declares how the message categories of a deployment type are managed: reaching the owner, making
 * a blank child DTO, adding a child keyed by a message category id, and removing children by
 * entity or by id.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.message.MessageCategory_Id;

public interface F1DeploymentTypeMessageCategories extends
    SimpleEntityList<F1DeployTypeMessageCategory> {

  public F1DeploymentType getOwner();

  public F1DeployTypeMessageCategory_DTO newChildDTO();

  public F1DeployTypeMessageCategory add(
      F1DeployTypeMessageCategory_DTO childDTO,
      MessageCategory_Id messageCategoryId);

  public boolean add(F1DeployTypeMessageCategory child);

  public boolean remove(F1DeployTypeMessageCategory child);

  public boolean remove(F1DeployTypeMessageCategory_Id childId);
}
