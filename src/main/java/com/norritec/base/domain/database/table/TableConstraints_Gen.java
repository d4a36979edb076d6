/*
 * Keeps the constraints owned by a table in the set handed over by the owner, with every add and
 * remove passed to the base list's safeAdd and safeRemove. Adding from a DTO first builds the
 * entity from the DTO, keeping the DTO's id, then adds it. The overloads taking the generic DTO or
 * id types cast to the constraint types and reuse the typed methods.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * Constraint list of a Table; the DTO's own id is kept.
 */
public class TableConstraints_Gen extends AbstractEntityList<Constraint> implements TableConstraints {

  public TableConstraints_Gen(BusinessEntity owner, Set<Constraint> theSet) {
    super(owner, theSet);
  }

  @Override
  public Table getOwner() {
    return (Table) getAbstractOwner();
  }

  @Override
  public Constraint add(Constraint_DTO childDTO) {
    // The entity is built before it is added; the boolean from add is not checked, so the new
    // entity is returned either way.
    Constraint child = childDTO.newEntity();
    add(child);
    return child;
  }

  @Override
  public Constraint add(DataTransferObject dto) {
    // The cast fails with a ClassCastException for a DTO of any other entity.
    return add((Constraint_DTO) dto);
  }

  @Override
  public boolean add(Constraint child) {
    return safeAdd(child);
  }

  @Override
  public boolean remove(Constraint child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(Constraint_Id childId) {
    // The id is resolved to its entity first, and removal then goes by entity.
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((Constraint) anId.getEntity());
  }

  @Override
  public Constraint_DTO newChildDTO() {
    // The new DTO comes from the current session, not from the owner table.
    return (Constraint_DTO) SessionHolder.getSession().createDTO(Constraint.class);
  }
}
