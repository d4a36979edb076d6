/*
 * Declares an environment role lookup with five values and a shared holder for their instances.
 * The holder's fields are null when created and are filled only by initialize, which requests each
 * instance from LookupHelper by class and four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EnvironmentRoleLookup extends Lookup {
  public static final Constants constants = new Constants();
  
  public boolean isCompareSource();

  public boolean isIdentityArchive();

  public boolean isConfigLab();

  public boolean isArchive();

  public boolean isSyncTarget();

  /**
   * Fields are public and mutable, and the holder keeps no other state.
   */
  public static class Constants {
    public EnvironmentRoleLookup COMPARE_SOURCE;

    public EnvironmentRoleLookup IDENTITY_ARCHIVE;

    public EnvironmentRoleLookup CONFIG_LAB;

    public EnvironmentRoleLookup ARCHIVE;

    public EnvironmentRoleLookup SYNC_TARGET;


    /**
     * Can be called more than once, and each call reassigns all five fields.
     */
    public void initialize() {
      this.COMPARE_SOURCE = LookupHelper.getLookupInstance(
          EnvironmentRoleLookup.class, "CMPS");

      this.IDENTITY_ARCHIVE = LookupHelper.getLookupInstance(
          EnvironmentRoleLookup.class, "ARID");

      this.CONFIG_LAB = LookupHelper.getLookupInstance(
          EnvironmentRoleLookup.class, "CLAB");

      this.ARCHIVE = LookupHelper.getLookupInstance(
          EnvironmentRoleLookup.class, "ARCH");

      this.SYNC_TARGET = LookupHelper.getLookupInstance(
          EnvironmentRoleLookup.class, "SYNT");

    }
  }
}
