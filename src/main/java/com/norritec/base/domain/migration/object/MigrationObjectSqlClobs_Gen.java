package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import java.math.BigInteger;

import java.util.Set;

/**
 * MigrationObjectClob list of a MigrationObjectSql. Every child key is built from the owner's id.
 */
public class MigrationObjectSqlClobs_Gen extends AbstractEntityList<MigrationObjectClob> implements MigrationObjectSqlClobs {

  public MigrationObjectSqlClobs_Gen(BusinessEntity owner, Set<MigrationObjectClob> theSet) {
    super(owner, theSet);
  }

  public MigrationObjectSql getOwner() {
    return (MigrationObjectSql) getAbstractOwner();
  }

  public MigrationObjectClob add(MigrationObjectClob_DTO childDTO, BigInteger primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationObjectClob_Id childId = new MigrationObjectClob_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationObjectClob child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationObjectClob add(DataTransferObject dto) {
    MigrationObjectClob_DTO childDTO = (MigrationObjectClob_DTO) dto;
    MigrationObjectClob_Id passedChildId = (MigrationObjectClob_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(MigrationObjectClob child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationObjectClob child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationObjectClob_Id childId) {
    return remove((MigrationObjectClob) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationObjectClob) anId.getEntity());
  }

  public MigrationObjectClob_DTO newChildDTO() {
    return (MigrationObjectClob_DTO) SessionHolder.getSession().createDTO(MigrationObjectClob.class);
  }
}
