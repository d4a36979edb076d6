package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Restore action type flag
 */
public abstract class RestoreActionTypeLookup_Gen
    extends AbstractComponentLookup<RestoreActionTypeLookup> {

  /**
   * Get field name of the value indicating whether action is Restore or Revert.
   */
  @Override
  public String fieldName() {
    // The field name is held at a fixed 30-character width, so the trailing spaces must stay.
    return "F1_RESTORE_ACTION_TYPE_FLG    ";
  }

  /**
   * The class is abstract, so these checks run only through a concrete subclass.
   */
  public boolean isRestore() {
    return getLookup().equals(RestoreActionTypeLookup.constants.RESTORE);
  }

  public boolean isRevert() {
    return getLookup().equals(RestoreActionTypeLookup.constants.REVERT);
  }
}
