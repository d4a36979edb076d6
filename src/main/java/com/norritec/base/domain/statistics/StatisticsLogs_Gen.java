/*
 * Keeps the StatisticsLog children of one Statistics, backed by a set given at construction.
 * Children can be added from a DTO: the list builds the child's composite id from the owner's id
 * and a sequence, writes it into the DTO, creates the entity, and adds it through the inherited
 * safeAdd. Removal by id first resolves the entity and then uses the inherited safeRemove.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * 
 *  Internal list implementation of StatisticsLogs, holding the StatisticsLog children of a Statistics.
 *
 */
public class StatisticsLogs_Gen extends AbstractEntityList<StatisticsLog>
  implements StatisticsLogs
{
  public StatisticsLogs_Gen(BusinessEntity owner, Set<StatisticsLog> theSet)
  {
    super(owner, theSet);
  }
  
  public Statistics getOwner() {
    return (Statistics)getAbstractOwner();
  }
  
  public StatisticsLog add(StatisticsLog_DTO childDTO, BigInteger sequence) {
    // The child id always combines the owner's id with the given sequence, so any id already on
    // the DTO is replaced.
    StatisticsLog_Id childId = new StatisticsLog_Id(getOwner().getId(), sequence);
    // Changes the caller's DTO in place before the entity is created from it.
    childDTO.setId(childId);
    StatisticsLog child = (StatisticsLog)childDTO.newEntity();
    add(child);
    return child;
  }
  
  public StatisticsLog add(DataTransferObject dto)
  {
    StatisticsLog_DTO childDTO = (StatisticsLog_DTO)dto;
    StatisticsLog_Id passedChildId = childDTO.getId();
    // Reuses the sequence from the DTO's own id. With no id, a null sequence is passed on.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }
  
  public boolean add(StatisticsLog child) {
    return safeAdd(child);
  }
  
  public boolean remove(StatisticsLog child) {
    return safeRemove(child);
  }
  
  /**
   * The id is first resolved to its entity, which is then removed like a child passed in directly.
   */
  public boolean remove(com.norritec.base.domain.statistics.StatisticsLog_Id childId) { return remove((StatisticsLog)childId.getEntity()); }
  
  public boolean remove(EntityId anId)
  {
    return remove((StatisticsLog)anId.getEntity());
  }
  
  public StatisticsLog_DTO newChildDTO() {
    // The session creates the DTO for the StatisticsLog type. The DTO has no id until add assigns
    // one.
    return (StatisticsLog_DTO)SessionHolder.getSession().createDTO(StatisticsLog.class);
  }
}
