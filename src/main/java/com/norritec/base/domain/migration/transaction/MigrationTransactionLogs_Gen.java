package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import java.math.BigInteger;

import java.util.Set;

/**
 * MigrationTransactionLog list of a MigrationTransaction. Every child key is built from the owner's id.
 */
public class MigrationTransactionLogs_Gen extends AbstractEntityList<MigrationTransactionLog> implements MigrationTransactionLogs {

  public MigrationTransactionLogs_Gen(BusinessEntity owner, Set<MigrationTransactionLog> theSet) {
    super(owner, theSet);
  }

  public MigrationTransaction getOwner() {
    return (MigrationTransaction) getAbstractOwner();
  }

  public MigrationTransactionLog add(MigrationTransactionLog_DTO childDTO, BigInteger primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationTransactionLog_Id childId = new MigrationTransactionLog_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationTransactionLog child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationTransactionLog add(DataTransferObject dto) {
    MigrationTransactionLog_DTO childDTO = (MigrationTransactionLog_DTO) dto;
    MigrationTransactionLog_Id passedChildId = (MigrationTransactionLog_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(MigrationTransactionLog child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationTransactionLog child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationTransactionLog_Id childId) {
    return remove((MigrationTransactionLog) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationTransactionLog) anId.getEntity());
  }

  public MigrationTransactionLog_DTO newChildDTO() {
    return (MigrationTransactionLog_DTO) SessionHolder.getSession().createDTO(MigrationTransactionLog.class);
  }
}
