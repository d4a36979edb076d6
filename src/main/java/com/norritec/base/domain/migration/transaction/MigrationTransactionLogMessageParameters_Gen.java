package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Child list of message parameters owned by one MigrationTransactionLog; adds and removes go through the
 * base list's safe variants.
 */
public class MigrationTransactionLogMessageParameters_Gen
    extends AbstractEntityList<MigrationTransactionLogParameter>
    implements MigrationTransactionLogMessageParameters {
  public MigrationTransactionLogMessageParameters_Gen(BusinessEntity owner, Set<MigrationTransactionLogParameter> theSet) {
    super(owner, theSet);
  }

  public MigrationTransactionLog getOwner() {
    return (MigrationTransactionLog) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced; the key is always the owner's id plus the given
   * sequence.
   */
  public MigrationTransactionLogParameter add(MigrationTransactionLogParameter_DTO childDTO, BigInteger messageParameterSequence) {
    MigrationTransactionLogParameter_Id childId = new MigrationTransactionLogParameter_Id(getOwner().getId(), messageParameterSequence);
    childDTO.setId(childId);
    MigrationTransactionLogParameter child = childDTO.newEntity();
    this.add(child);
    return child;
  }

  /**
   * The DTO must be a MigrationTransactionLogParameter_DTO, or the cast throws ClassCastException. A DTO
   * with no id passes a null sequence.
   */
  public MigrationTransactionLogParameter add(DataTransferObject dto) {
    MigrationTransactionLogParameter_DTO childDTO = (MigrationTransactionLogParameter_DTO) dto;
    MigrationTransactionLogParameter_Id passedChildId = childDTO.getId();
    return this.add(childDTO, (passedChildId == null) ? null : passedChildId.getMessageParameterSequence());
  }

  public boolean add(MigrationTransactionLogParameter child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationTransactionLogParameter child) {
    return safeRemove(child);
  }

  /**
   * Resolves the child through its id first, so the id must point to a loaded or loadable entity.
   */
  public boolean remove(MigrationTransactionLogParameter_Id childId) {
    return this.remove(childId.getEntity());
  }

  /**
   * The id must resolve to a MigrationTransactionLogParameter, or the cast fails.
   */
  public boolean remove(EntityId anId) {
    return this.remove(((MigrationTransactionLogParameter) anId.getEntity()));
  }

  public MigrationTransactionLogParameter_DTO newChildDTO() {
    return (MigrationTransactionLogParameter_DTO) SessionHolder.getSession().createDTO(MigrationTransactionLogParameter.class);
  }
}
