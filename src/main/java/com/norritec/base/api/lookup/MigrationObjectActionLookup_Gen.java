/*
 * Reports which of five migration actions a held value is, each is* method comparing getLookup()
 * with one MigrationObjectActionLookup constant.
 * MigrationObjectActionLookup.constants.initialize() must have run so that those fields are set.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MigrationObjectActionLookup_Gen extends
    AbstractComponentLookup<MigrationObjectActionLookup> {

  @Override
  public String fieldName() {
    // Trailing spaces are part of the returned name, so anything matching it must keep or trim
    // them.
    return "OBJ_ACT_FLG                   ";
  }

  public boolean isChange() {
    return this.getLookup().equals(MigrationObjectActionLookup.constants.CHANGE);
  }

  public boolean isCanceled() {
    return this.getLookup().equals(MigrationObjectActionLookup.constants.CANCELED);
  }

  public boolean isUnchanged() {
    return this.getLookup().equals(MigrationObjectActionLookup.constants.UNCHANGED);
  }

  public boolean isAdd() {
    return this.getLookup().equals(MigrationObjectActionLookup.constants.ADD);
  }

  public boolean isMixedActions() {
    return this.getLookup().equals(MigrationObjectActionLookup.constants.MIXED_ACTIONS);
  }
}
