package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;

import java.util.Collection;

/**
 * The detail of changes registered against an entity, such as changes to its child lists.
 */
public interface RegisteredChangeDetail {

  /**
   * Returns the changed entity.
   */
  BusinessEntity getBusinessEntity();

  /**
   * Returns the change to the list of the given class (or a subclass of it), or null when that list
   * did not change.
   */
  EntityListChange getChangeToList(Class<? extends SimpleEntityList> entityListClass);

  /**
   * Returns the registered changes that are not list changes.
   */
  Collection<Change> getOtherChanges();
}
