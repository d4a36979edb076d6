package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.util.Set;

/**
 * MigrationDataSetAlgorithm list of a MigrationDataSet. Every child key is built from the owner's id.
 */
public class MigrationDataSetAlgorithms_Gen extends AbstractEntityList<MigrationDataSetAlgorithm> implements MigrationDataSetAlgorithms {

  public MigrationDataSetAlgorithms_Gen(BusinessEntity owner, Set<MigrationDataSetAlgorithm> theSet) {
    super(owner, theSet);
  }

  public MigrationDataSet getOwner() {
    return (MigrationDataSet) getAbstractOwner();
  }

  public MigrationDataSetAlgorithm add(MigrationDataSetAlgorithm_DTO childDTO, Algorithm_Id primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationDataSetAlgorithm_Id childId = new MigrationDataSetAlgorithm_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationDataSetAlgorithm child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationDataSetAlgorithm add(DataTransferObject dto) {
    MigrationDataSetAlgorithm_DTO childDTO = (MigrationDataSetAlgorithm_DTO) dto;
    MigrationDataSetAlgorithm_Id passedChildId = (MigrationDataSetAlgorithm_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getAlgorithmId());
  }

  public boolean add(MigrationDataSetAlgorithm child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationDataSetAlgorithm child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationDataSetAlgorithm_Id childId) {
    return remove((MigrationDataSetAlgorithm) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationDataSetAlgorithm) anId.getEntity());
  }

  public MigrationDataSetAlgorithm_DTO newChildDTO() {
    return (MigrationDataSetAlgorithm_DTO) SessionHolder.getSession().createDTO(MigrationDataSetAlgorithm.class);
  }
}
