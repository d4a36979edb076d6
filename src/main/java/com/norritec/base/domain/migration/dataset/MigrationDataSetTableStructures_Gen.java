package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.domain.database.table.Table_Id;

import java.util.Set;

/**
 * MigrationDataSetTable list of a MigrationDataSet. Every child key is built from the owner's id.
 */
public class MigrationDataSetTableStructures_Gen extends AbstractEntityList<MigrationDataSetTable> implements MigrationDataSetTableStructures {

  public MigrationDataSetTableStructures_Gen(BusinessEntity owner, Set<MigrationDataSetTable> theSet) {
    super(owner, theSet);
  }

  public MigrationDataSet getOwner() {
    return (MigrationDataSet) getAbstractOwner();
  }

  public MigrationDataSetTable add(MigrationDataSetTable_DTO childDTO, Table_Id primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    MigrationDataSetTable_Id childId = new MigrationDataSetTable_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    MigrationDataSetTable child = childDTO.newEntity();
    add(child);
    return child;
  }

  public MigrationDataSetTable add(DataTransferObject dto) {
    MigrationDataSetTable_DTO childDTO = (MigrationDataSetTable_DTO) dto;
    MigrationDataSetTable_Id passedChildId = (MigrationDataSetTable_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getTableId());
  }

  public boolean add(MigrationDataSetTable child) {
    return safeAdd(child);
  }

  public boolean remove(MigrationDataSetTable child) {
    return safeRemove(child);
  }

  public boolean remove(MigrationDataSetTable_Id childId) {
    return remove((MigrationDataSetTable) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((MigrationDataSetTable) anId.getEntity());
  }

  public MigrationDataSetTable_DTO newChildDTO() {
    return (MigrationDataSetTable_DTO) SessionHolder.getSession().createDTO(MigrationDataSetTable.class);
  }
}
