package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import java.math.BigInteger;

import java.util.Set;

/**
 * MigrationObjectLog list of a MigrationObject. Every child key is built from the owner's id.
 */
public class MigrationObjectLogs_Gen extends AbstractEntityList<MigrationObjectLog> implements MigrationObjectLogs {

  public MigrationObjectLogs_Gen(BusinessEntity owner, Set<MigrationObjectLog> theSet) {
    super(owner, theSet);
  }

  public MigrationObject getOwner() {
    return (MigrationObject) getAbstractOwner();
  }

  public MigrationObjectLog add(MigrationObjectLog_DTO childDTO, BigInteger primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationObjectLog_Id childId = new MigrationObjectLog_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationObjectLog child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationObjectLog add(DataTransferObject dto) {
    MigrationObjectLog_DTO childDTO = (MigrationObjectLog_DTO) dto;
    MigrationObjectLog_Id passedChildId = (MigrationObjectLog_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(MigrationObjectLog child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationObjectLog child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationObjectLog_Id childId) {
    return remove((MigrationObjectLog) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationObjectLog) anId.getEntity());
  }

  public MigrationObjectLog_DTO newChildDTO() {
    return (MigrationObjectLog_DTO) SessionHolder.getSession().createDTO(MigrationObjectLog.class);
  }
}
