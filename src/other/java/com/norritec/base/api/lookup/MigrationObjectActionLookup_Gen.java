package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Migration Object Action <br>
 *
 */
public class MigrationObjectActionLookup_Gen extends AbstractRootLookup implements MigrationObjectActionLookup {

  /**
   * The deprecated accessor returns this, typed as MigrationObjectActionLookup.
   */
  @Deprecated
  protected MigrationObjectActionLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The field name differs from the lookup's class name and carries trailing blanks; trim when
    // matching.
    return "OBJ_ACT_FLG                   ";
  }

  /**
   * No Change <br>
   *
   * @return Whether the value of this enumeration instance is 'No Change'.
   */
  public boolean isUnchanged() {
    // Compares against constants.UNCHANGED, which is null until
    // MigrationObjectActionLookup.Constants.initialize() has run.
    return equals(constants.UNCHANGED);
  }

  /**
   * Change <br>
   *
   * @return Whether the value of this enumeration instance is 'Change'.
   */
  public boolean isChange() {
    return equals(constants.CHANGE);
  }

  /**
   * Add <br>
   *
   * @return Whether the value of this enumeration instance is 'Add'.
   */
  public boolean isAdd() {
    return equals(constants.ADD);
  }


}
