/*
 * Abstract base for the action to take on a root object. It returns the padded field name and
 * tests this value against the add, change and delete constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Action to perform for a root object
 */
public abstract class RootActionLookup_Gen extends AbstractRootLookup implements RootActionLookup {

  @Deprecated
  protected RootActionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "ROOT_ACTION_FLG               ";
  }

  @Override
  public boolean isChange() {
    return this.equals(constants.CHANGE);
  }

  @Override
  public boolean isDelete() {
    return this.equals(constants.DELETE);
  }

  @Override
  public boolean isAdd() {
    return this.equals(constants.ADD);
  }
}
