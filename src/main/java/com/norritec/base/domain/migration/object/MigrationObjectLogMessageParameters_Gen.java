package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Child list of message parameters owned by one MigrationObjectLog; adds and removes go through the
 * base list's safe variants.
 */
public class MigrationObjectLogMessageParameters_Gen
    extends AbstractEntityList<MigrationObjectLogParm>
    implements MigrationObjectLogMessageParameters {
  public MigrationObjectLogMessageParameters_Gen(BusinessEntity owner, Set<MigrationObjectLogParm> theSet) {
    super(owner, theSet);
  }

  public MigrationObjectLog getOwner() {
    return (MigrationObjectLog) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced; the key is always the owner's id plus the given
   * sequence.
   */
  public MigrationObjectLogParm add(MigrationObjectLogParm_DTO childDTO, BigInteger messageParameterSequence) {
    MigrationObjectLogParm_Id childId = new MigrationObjectLogParm_Id(getOwner().getId(), messageParameterSequence);
    childDTO.setId(childId);
    MigrationObjectLogParm child = childDTO.newEntity();
    this.add(child);
    return child;
  }

  /**
   * The DTO must be a MigrationObjectLogParm_DTO, or the cast throws ClassCastException. A DTO
   * with no id passes a null sequence.
   */
  public MigrationObjectLogParm add(DataTransferObject dto) {
    MigrationObjectLogParm_DTO childDTO = (MigrationObjectLogParm_DTO) dto;
    MigrationObjectLogParm_Id passedChildId = childDTO.getId();
    return this.add(childDTO, (passedChildId == null) ? null : passedChildId.getMessageParameterSequence());
  }

  public boolean add(MigrationObjectLogParm child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationObjectLogParm child) {
    return safeRemove(child);
  }

  /**
   * Resolves the child through its id first, so the id must point to a loaded or loadable entity.
   */
  public boolean remove(MigrationObjectLogParm_Id childId) {
    return this.remove(childId.getEntity());
  }

  /**
   * The id must resolve to a MigrationObjectLogParm, or the cast fails.
   */
  public boolean remove(EntityId anId) {
    return this.remove(((MigrationObjectLogParm) anId.getEntity()));
  }

  public MigrationObjectLogParm_DTO newChildDTO() {
    return (MigrationObjectLogParm_DTO) SessionHolder.getSession().createDTO(MigrationObjectLogParm.class);
  }
}
