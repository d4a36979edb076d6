/*
 * Implements TableIndexes over a Set supplied with the owning entity, delegating storage to
 * AbstractEntityList's safeAdd and safeRemove. Adding from a DTO creates the Index entity first
 * and returns it; removing by id resolves the entity through the id before delegating.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class TableIndexes_Gen extends AbstractEntityList<Index>
  implements TableIndexes
{

  public TableIndexes_Gen(BusinessEntity owner, Set<Index> theSet)
  {
    super(owner, theSet);
  }

  @Override
  public Table getOwner() { 
    return (Table) getAbstractOwner();
  }

  @Override
  public Index add(Index_DTO childDTO) {
    Index_Id childId = childDTO.getId();
    childDTO.setId(childId);
    Index child = childDTO.newEntity();
    add(child);
    return child;
  }

  @Override
  public Index add(DataTransferObject dto) {
    // The untyped overload casts, so a DTO of any other type throws ClassCastException.
    Index_DTO childDTO = (Index_DTO)dto;
    return add(childDTO);
  }

  @Override
  public boolean add(Index child) {
    return safeAdd(child);
  }

  @Override
  public boolean remove(Index child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(Index_Id childId) {
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId)
  {
    return remove((Index) anId.getEntity());
  }

  @Override
  public Index_DTO newChildDTO() {
    // New DTOs come from the current session's createDTO for Index.
    return (Index_DTO)SessionHolder.getSession().createDTO(Index.class);
  }
}
