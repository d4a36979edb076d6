/*
 * Abstract base for the restore action flag. It returns its padded field name and tells revert
 * from restore by comparing this value with each constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Restore Action to perform
 */
public abstract class RestoreActionTypeLookup_Gen extends AbstractRootLookup implements RestoreActionTypeLookup {

  @Deprecated
  protected RestoreActionTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "F1_RESTORE_ACTION_TYPE_FLG    ";
  }

  @Override
  public boolean isRevert() {
    return this.equals(constants.REVERT);
  }

  @Override
  public boolean isRestore() {
    return this.equals(constants.RESTORE);
  }
}
