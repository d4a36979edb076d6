/*
 * Implements the deployment item collection on top of AbstractEntityList, which holds the owning
 * part and the backing set passed to the constructor. Adding from a DTO first stamps the DTO with
 * an item id made from the owner's id and a sequence. It then builds the entity from the DTO and
 * stores it through safeAdd. Removal by id resolves the id to its entity and then takes the same
 * path as removal by entity.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class F1DeploymentPartF1DeploymentItems_Gen extends AbstractEntityList<F1DeploymentItem>
    implements F1DeploymentPartF1DeploymentItems {
  public F1DeploymentPartF1DeploymentItems_Gen(BusinessEntity owner, Set<F1DeploymentItem> theSet) {
    super(owner, theSet);
  }

  public F1DeploymentPart getOwner() {
    return (F1DeploymentPart) getAbstractOwner();
  }

  /**
   * The id is set on the DTO before newEntity so the created item carries it. Because the id is
   * rebuilt from getOwner(), an item always gets this list's part as its parent, whatever part the
   * DTO named before.
   */
  public F1DeploymentItem add(F1DeploymentItem_DTO DTO, BigInteger sequence) {
    F1DeploymentItem_Id id = new F1DeploymentItem_Id(getOwner().getId(), sequence);
    DTO.setId(id);
    F1DeploymentItem entity = DTO.newEntity();
    add(entity);
    return entity;
  }

  /**
   * Generic entry point that keeps only the sequence of any id already on the DTO. For example, a
   * DTO with id (some part, 10) becomes an item of this owner with sequence 10. A DTO with no id
   * passes a null sequence.
   */
  public F1DeploymentItem add(DataTransferObject DTO) {
    F1DeploymentItem_DTO F1DeploymentItemDTO = (F1DeploymentItem_DTO) DTO;
    F1DeploymentItem_Id theChildId = F1DeploymentItemDTO.getId();

    return this.add(F1DeploymentItemDTO, (theChildId == null) ? null : theChildId.getSequence());
  }

  public boolean add(F1DeploymentItem entity) {
    return this.safeAdd(entity);
  }

  public boolean remove(F1DeploymentItem entity) {
    return this.safeRemove(entity);
  }

  /**
   * Resolves the id to its entity with getEntity, then removes that entity through the entity
   * overload.
   */
  public boolean remove(F1DeploymentItem_Id id) {
    return this.remove(id.getEntity());
  }

  /**
   * Generic id variant; the result of getEntity is cast to F1DeploymentItem before removal.
   */
  public boolean remove(EntityId anId) {
    return remove((F1DeploymentItem) anId.getEntity());
  }

  /**
   * The child DTO comes from the current session's factory for the item class, not from this list.
   */
  public F1DeploymentItem_DTO newChildDTO() {
    return (F1DeploymentItem_DTO) SessionHolder.getSession().createDTO(F1DeploymentItem.class);
  }
}
