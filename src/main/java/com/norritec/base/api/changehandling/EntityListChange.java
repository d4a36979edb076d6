package com.norritec.base.api.changehandling;

import com.norritec.base.support.api.EntityList;

/**
 * A change to a child list of an entity: a child was added, changed or removed.
 */
public class EntityListChange implements Change {

  private final EntityList entityList;

  public EntityListChange(EntityList entityList) {
    this.entityList = entityList;
  }

  public EntityList getEntityList() {
    return entityList;
  }

  /**
   * Returns the class of the changed list, which tells its owner which of its lists changed.
   */
  public Class<? extends EntityList> getEntityListClass() {
    return entityList.getClass();
  }

  /**
   * Two changes are equal when they concern the same list.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof EntityListChange && ((EntityListChange) other).entityList == entityList;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(entityList);
  }

  @Override
  public String toString() {
    return "EntityListChange(" + getEntityListClass().getName() + ")";
  }
}
