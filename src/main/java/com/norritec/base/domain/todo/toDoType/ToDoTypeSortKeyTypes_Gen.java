/*
 * Keeps one To Do Type's sort key types as owned child entities. A DTO is turned straight into an
 * entity and added through safeAdd. Removals go through safeRemove, loading the entity first when
 * given an id.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

public class ToDoTypeSortKeyTypes_Gen extends AbstractEntityList<ToDoSortKeyType> implements ToDoTypeSortKeyTypes {

  public ToDoTypeSortKeyTypes_Gen(BusinessEntity owner, Set<ToDoSortKeyType> theSet) {
    super(owner, theSet);
  }

  public ToDoType getOwner() {
    return (ToDoType) getAbstractOwner();
  }

  /**
   * The DTO must carry the full key of the child, owner part included.
   */
  public ToDoSortKeyType add(DataTransferObject dto) {
    // No key is set here, unlike the role list; the entity takes whatever id the DTO holds.
    ToDoSortKeyType child = (ToDoSortKeyType) dto.newEntity();
    add(child);
    return child;
  }

  public boolean add(ToDoSortKeyType child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoSortKeyType child) {
    return safeRemove(child);
  }

  public boolean remove(EntityId anId) {
    // Removes the entity that the id loads.
    return remove((ToDoSortKeyType) anId.getEntity());
  }
}
