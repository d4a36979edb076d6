/*
 * Reports whether the current value is the delete, add or change constant by equals comparison
 * against the shared slots; fieldName() names the root action flag field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Indicates the action for the root node.
 */
public abstract class RootActionLookup_Gen extends AbstractComponentLookup<RootActionLookup> {

  /**
   * Get Root Action field name.
   */
  @Override
  public String fieldName() {
    return "ROOT_ACTION_FLG               ";
  }

  public boolean isDelete() {
    // Relies on RootActionLookup.constants, so initialize() must have run first.
    return getLookup().equals(RootActionLookup.constants.DELETE);
  }

  public boolean isAdd() {
    return getLookup().equals(RootActionLookup.constants.ADD);
  }

  public boolean isChange() {
    return getLookup().equals(RootActionLookup.constants.CHANGE);
  }
}
