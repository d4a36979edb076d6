package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;
import java.math.BigInteger;

import java.util.Set;

/**
 * ConstraintField list of a Constraint. Every child key is built from the owner's id.
 */
public class ConstraintFields_Gen extends AbstractEntityList<ConstraintField> implements ConstraintFields {

  public ConstraintFields_Gen(BusinessEntity owner, Set<ConstraintField> theSet) {
    super(owner, theSet);
  }

  public Constraint getOwner() {
    return (Constraint) getAbstractOwner();
  }

  public ConstraintField add(ConstraintField_DTO childDTO, BigInteger primaryKeyParameter0) {
    // The new id comes from the owner's id and the passed key values, replacing any id on the DTO.
    ConstraintField_Id childId = new ConstraintField_Id(getOwner().getId(), primaryKeyParameter0);
    childDTO.setId(childId);
    ConstraintField child = childDTO.newEntity();
    add(child);
    return child;
  }

  public ConstraintField add(DataTransferObject dto) {
    ConstraintField_DTO childDTO = (ConstraintField_DTO) dto;
    ConstraintField_Id passedChildId = (ConstraintField_Id) childDTO.getId();
    // Only the key parts below the owner are taken from the DTO's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(ConstraintField child) {
    return safeAdd(child);
  }

  public boolean remove(ConstraintField child) {
    return safeRemove(child);
  }

  public boolean remove(ConstraintField_Id childId) {
    return remove((ConstraintField) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ConstraintField) anId.getEntity());
  }

  public ConstraintField_DTO newChildDTO() {
    return (ConstraintField_DTO) SessionHolder.getSession().createDTO(ConstraintField.class);
  }
}
