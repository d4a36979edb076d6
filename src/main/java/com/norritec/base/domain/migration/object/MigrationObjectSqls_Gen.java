package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import java.math.BigInteger;

import java.util.Set;

/**
 * MigrationObjectSql list of a MigrationObject. Every child key is built from the owner's id.
 */
public class MigrationObjectSqls_Gen extends AbstractEntityList<MigrationObjectSql> implements MigrationObjectSqls {

  public MigrationObjectSqls_Gen(BusinessEntity owner, Set<MigrationObjectSql> theSet) {
    super(owner, theSet);
  }

  public MigrationObject getOwner() {
    return (MigrationObject) getAbstractOwner();
  }

  public MigrationObjectSql add(MigrationObjectSql_DTO childDTO, BigInteger primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationObjectSql_Id childId = new MigrationObjectSql_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationObjectSql child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationObjectSql add(DataTransferObject dto) {
    MigrationObjectSql_DTO childDTO = (MigrationObjectSql_DTO) dto;
    MigrationObjectSql_Id passedChildId = (MigrationObjectSql_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getStatementSequence());
  }

  public boolean add(MigrationObjectSql child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationObjectSql child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationObjectSql_Id childId) {
    return remove((MigrationObjectSql) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationObjectSql) anId.getEntity());
  }

  public MigrationObjectSql_DTO newChildDTO() {
    return (MigrationObjectSql_DTO) SessionHolder.getSession().createDTO(MigrationObjectSql.class);
  }
}
