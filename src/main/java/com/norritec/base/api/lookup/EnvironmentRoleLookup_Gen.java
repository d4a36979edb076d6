/*
 * Checks the held value against each of the five environment role constants, with one predicate
 * per role, and reports the field name for the lookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EnvironmentRoleLookup_Gen extends
    AbstractComponentLookup<EnvironmentRoleLookup> {

  public String fieldName() {
    return "ENV_ROLE_FLG                  ";
  }

  /**
   * Reads the shared constant at call time, so initialization must already have happened.
   */
  public boolean isCompareSource() {
    return getLookup().equals(EnvironmentRoleLookup.constants.COMPARE_SOURCE);
  }

  public boolean isIdentityArchive() {
    return getLookup().equals(EnvironmentRoleLookup.constants.IDENTITY_ARCHIVE);
  }

  public boolean isConfigLab() {
    return getLookup().equals(EnvironmentRoleLookup.constants.CONFIG_LAB);
  }

  public boolean isArchive() {
    return getLookup().equals(EnvironmentRoleLookup.constants.ARCHIVE);
  }

  public boolean isSyncTarget() {
    return getLookup().equals(EnvironmentRoleLookup.constants.SYNC_TARGET);
  }

}
