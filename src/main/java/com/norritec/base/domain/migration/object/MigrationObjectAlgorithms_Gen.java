package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import java.math.BigInteger;

import java.util.Set;

/**
 * MigrationObjectAlgorithm list of a MigrationObject. Every child key is built from the owner's id.
 */
public class MigrationObjectAlgorithms_Gen extends AbstractEntityList<MigrationObjectAlgorithm> implements MigrationObjectAlgorithms {

  public MigrationObjectAlgorithms_Gen(BusinessEntity owner, Set<MigrationObjectAlgorithm> theSet) {
    super(owner, theSet);
  }

  public MigrationObject getOwner() {
    return (MigrationObject) getAbstractOwner();
  }

  public MigrationObjectAlgorithm add(MigrationObjectAlgorithm_DTO childDTO, BigInteger primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationObjectAlgorithm_Id childId = new MigrationObjectAlgorithm_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationObjectAlgorithm child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationObjectAlgorithm add(DataTransferObject dto) {
    MigrationObjectAlgorithm_DTO childDTO = (MigrationObjectAlgorithm_DTO) dto;
    MigrationObjectAlgorithm_Id passedChildId = (MigrationObjectAlgorithm_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getProcessingSequence());
  }

  public boolean add(MigrationObjectAlgorithm child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationObjectAlgorithm child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationObjectAlgorithm_Id childId) {
    return remove((MigrationObjectAlgorithm) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationObjectAlgorithm) anId.getEntity());
  }

  public MigrationObjectAlgorithm_DTO newChildDTO() {
    return (MigrationObjectAlgorithm_DTO) SessionHolder.getSession().createDTO(MigrationObjectAlgorithm.class);
  }
}
