/*
 * Holds the message category links of one deployment type. The add that takes a category id writes
 * the composite key onto the DTO before creating the entity, so the new child carries that key. It
 * then inserts the child through safeAdd and returns it whatever the boolean result. The generic
 * add takes the category id from the DTO's current id, or null if there is none. newChildDTO gets
 * a blank child DTO from the session held by SessionHolder.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class F1DeploymentTypeMessageCategories_Gen extends
    AbstractEntityList<F1DeployTypeMessageCategory> implements
    F1DeploymentTypeMessageCategories {

  public F1DeploymentTypeMessageCategories_Gen(BusinessEntity owner,
      Set<F1DeployTypeMessageCategory> theSet) {
    super(owner, theSet);
  }

  public F1DeploymentType getOwner() {
    return (F1DeploymentType) getAbstractOwner();
  }

  public F1DeployTypeMessageCategory add(
      F1DeployTypeMessageCategory_DTO childDTO,
      MessageCategory_Id messageCategoryId) {
    // The key order is owner id first, then message category id.
    F1DeployTypeMessageCategory_Id childId = new F1DeployTypeMessageCategory_Id(
        getOwner().getId(), messageCategoryId);
    childDTO.setId(childId);
    F1DeployTypeMessageCategory child = childDTO
        .newEntity();
    add(child);
    return child;
  }

  public F1DeployTypeMessageCategory add(DataTransferObject dto) {
    F1DeployTypeMessageCategory_DTO childDTO = (F1DeployTypeMessageCategory_DTO) dto;
    F1DeployTypeMessageCategory_Id passedChildId = childDTO.getId();
    return add(childDTO,
        passedChildId == null ? null : passedChildId.getMessageCategoryId());
  }

  public boolean add(F1DeployTypeMessageCategory child) {
    return safeAdd(child);
  }

  public boolean remove(F1DeployTypeMessageCategory child) {
    return safeRemove(child);
  }

  public boolean remove(F1DeployTypeMessageCategory_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // The generic id is resolved and cast; an id for another entity type fails with
    // ClassCastException.
    return remove((F1DeployTypeMessageCategory) anId.getEntity());
  }

  public F1DeployTypeMessageCategory_DTO newChildDTO() {
    return (F1DeployTypeMessageCategory_DTO) SessionHolder.getSession()
        .createDTO(F1DeployTypeMessageCategory.class);
  }
}
