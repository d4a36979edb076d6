/*
 * Keeps the parameter children of one statistics log and adds or removes them by entity, by DTO or
 * by id. An add from a DTO stamps the DTO with a composite id made of the owner's id and a
 * sequence, builds the entity from that DTO, then passes it to the inherited safeAdd. Removal by
 * id first resolves the id to its entity and passes that to safeRemove.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class StatisticsLogMessageParameters_Gen
    extends AbstractEntityList<StatisticsLogParameter>
    implements StatisticsLogMessageParameters {
  public StatisticsLogMessageParameters_Gen(BusinessEntity owner, Set<StatisticsLogParameter> theSet) {
    super(owner, theSet);
  }

  public StatisticsLog getOwner() {
    return (StatisticsLog) getAbstractOwner();
  }

  /**
   * The given sequence replaces any id already on the DTO. For example, owner id L with sequence 3
   * gives the id (L, 3), and a null sequence goes into the id as null.
   */
  public StatisticsLogParameter add(StatisticsLogParameter_DTO childDTO, BigInteger messageParameterSequence) {
    StatisticsLogParameter_Id childId = new StatisticsLogParameter_Id(getOwner().getId(), messageParameterSequence);
    childDTO.setId(childId);
    StatisticsLogParameter child = childDTO.newEntity();
    this.add(child);
    return child;
  }

  /**
   * Only the sequence of a preset id is kept, and the parent part always comes from this list's
   * owner; a DTO of another class fails the cast.
   */
  public StatisticsLogParameter add(DataTransferObject dto) {
    StatisticsLogParameter_DTO childDTO = (StatisticsLogParameter_DTO) dto;
    StatisticsLogParameter_Id passedChildId = childDTO.getId();
    return this.add(childDTO, (passedChildId == null) ? null : passedChildId.getMessageParameterSequence());
  }

  public boolean add(StatisticsLogParameter child) {
    return safeAdd(child);
  }

  public boolean remove(StatisticsLogParameter child) {
    return safeRemove(child);
  }

  public boolean remove(StatisticsLogParameter_Id childId) {
    return this.remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return this.remove(((StatisticsLogParameter) anId.getEntity()));
  }

  public StatisticsLogParameter_DTO newChildDTO() {
    return (StatisticsLogParameter_DTO) SessionHolder.getSession().createDTO(StatisticsLogParameter.class);
  }
}
