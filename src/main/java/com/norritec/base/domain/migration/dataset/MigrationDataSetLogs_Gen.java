package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import java.math.BigInteger;

import java.util.Set;

/**
 * MigrationDataSetLog list of a MigrationDataSet. Every child key is built from the owner's id.
 */
public class MigrationDataSetLogs_Gen extends AbstractEntityList<MigrationDataSetLog> implements MigrationDataSetLogs {

  public MigrationDataSetLogs_Gen(BusinessEntity owner, Set<MigrationDataSetLog> theSet) {
    super(owner, theSet);
  }

  public MigrationDataSet getOwner() {
    return (MigrationDataSet) getAbstractOwner();
  }

  public MigrationDataSetLog add(MigrationDataSetLog_DTO childDTO, BigInteger primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationDataSetLog_Id childId = new MigrationDataSetLog_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationDataSetLog child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationDataSetLog add(DataTransferObject dto) {
    MigrationDataSetLog_DTO childDTO = (MigrationDataSetLog_DTO) dto;
    MigrationDataSetLog_Id passedChildId = (MigrationDataSetLog_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(MigrationDataSetLog child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationDataSetLog child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationDataSetLog_Id childId) {
    return remove((MigrationDataSetLog) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationDataSetLog) anId.getEntity());
  }

  public MigrationDataSetLog_DTO newChildDTO() {
    return (MigrationDataSetLog_DTO) SessionHolder.getSession().createDTO(MigrationDataSetLog.class);
  }
}
