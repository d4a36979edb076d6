/*
 * Keeps the insight group types of one insight group on top of the base entity list, whose owner
 * is fixed at construction. Children come in as entities or as DTOs, and a DTO's key is rebuilt
 * from an insight type and the owner's id. Removal by id first loads the entity.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.contextualInsights.insightType.InsightType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the insight types of one insight group. Adds and removes go through the base list's
 * safeAdd and safeRemove.
 */
public class InsightGroupInsightGroupTypes_Gen extends AbstractEntityList<InsightGroupType>
    implements InsightGroupInsightGroupTypes {

  public InsightGroupInsightGroupTypes_Gen(BusinessEntity owner, Set<InsightGroupType> theSet) {
    super(owner, theSet);
  }

  public InsightGroup getOwner() {
    return (InsightGroup) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced by the given insight type plus the owner's id.
   */
  public InsightGroupType add(InsightGroupType_DTO childDTO, InsightType_Id insightType) {
    // The insight type is the first part of the key and the owner's id the second.
    InsightGroupType_Id childId = new InsightGroupType_Id(insightType, getOwner().getId());
    childDTO.setId(childId);
    // The entity is made only after setId, so the new child carries the rebuilt key.
    InsightGroupType child = childDTO.newEntity();
    add(child);
    return child;
  }

  @Override
  public InsightGroupType add(DataTransferObject dto) {
    InsightGroupType_DTO childDTO = (InsightGroupType_DTO) dto;
    InsightGroupType_Id passedChildId = childDTO.getId();
    // Only the insight type is read from the DTO's own id, and a DTO without an id passes null.
    // The owner part always comes from this list.
    return add(childDTO, passedChildId == null ? null : passedChildId.getInsightTypeId());
  }

  public boolean add(InsightGroupType child) {
    return safeAdd(child);
  }

  public boolean remove(InsightGroupType child) {
    return safeRemove(child);
  }

  public boolean remove(InsightGroupType_Id childId) {
    // The id is resolved to its entity, so the removal goes through safeRemove like an object
    // removal.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // An id of another entity type fails this cast with a ClassCastException.
    return remove((InsightGroupType) anId.getEntity());
  }

  public InsightGroupType_DTO newChildDTO() {
    // The current session creates the DTO; no constructor is used.
    return (InsightGroupType_DTO) SessionHolder.getSession().createDTO(InsightGroupType.class);
  }
}
