package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This lookup contains values that represent the action that will be taken when migrating the
 * object.
 * 
 * 
 * MigrationObjectActionLookup interface.
 * 
 */
public interface MigrationObjectActionLookup extends Lookup {
  /**
   * Five actions, each check backed by one constant assigned in Constants.initialize().
   */
  public abstract boolean isChange();

  public abstract boolean isCanceled();

  public abstract boolean isUnchanged();

  public abstract boolean isAdd();

  public abstract boolean isMixedActions();


  /* @formatter:off */
  public static class Constants {

    /**
     * This constant represents "Change".
     */
    public MigrationObjectActionLookup CHANGE;

    /**
     * This constant represents "Canceled ".
     */
    public MigrationObjectActionLookup CANCELED;

    /**
     * This constant represents "Unchanged".
     */
    public MigrationObjectActionLookup UNCHANGED;

    /**
     * This constant represents "Add".
     */
    public MigrationObjectActionLookup ADD;

    /**
     * This constant represents "Mixed Actions".
     */
    public MigrationObjectActionLookup MIXED_ACTIONS;


    /**
     * "F1C " and "F1CA" differ only in the last character. The trailing space in "F1C " and "F1A "
     * keeps them four characters and keeps CHANGE distinct from CANCELED.
     */
    public void initialize() {
      this.CHANGE =
          LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1C ");
      this.CANCELED =
          LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1CA");
      this.UNCHANGED =
          LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1UC");
      this.ADD =
          LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1A ");
      this.MIXED_ACTIONS =
          LookupHelper.getLookupInstance(MigrationObjectActionLookup.class, "F1MA");
    }
  }

  /**
   * Shared instance. Its fields are null until initialize() is called.
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */
