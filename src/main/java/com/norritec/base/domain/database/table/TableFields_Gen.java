package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.domain.database.field.Field_Id;

import java.util.Set;

/**
 * TableField list of a Table. Every child key is built from the owner's id.
 */
public class TableFields_Gen extends AbstractEntityList<TableField> implements TableFields {

  public TableFields_Gen(BusinessEntity owner, Set<TableField> theSet) {
    super(owner, theSet);
  }

  public Table getOwner() {
    return (Table) getAbstractOwner();
  }

  public TableField add(TableField_DTO childDTO, Field_Id primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    TableField_Id childId = new TableField_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    TableField child = childDTO.newEntity();
    add(child);
    return child;
  }

  public TableField add(DataTransferObject dto) {
    TableField_DTO childDTO = (TableField_DTO) dto;
    TableField_Id passedChildId = (TableField_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getFieldId());
  }

  public boolean add(TableField child) {
    return safeAdd(child);
  }

  public boolean remove(TableField child) {
    return safeRemove(child);
  }

  public boolean remove(TableField_Id childId) {
    return remove((TableField) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((TableField) anId.getEntity());
  }

  public TableField_DTO newChildDTO() {
    return (TableField_DTO) SessionHolder.getSession().createDTO(TableField.class);
  }
}
