package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This lookup contains values that represent the method used to populate the migration request
 * object list.
 * 
 * 
 * MigrationRequestClassificationLookup interface.
 * 
 */
public interface MigrationRequestClassificationLookup extends Lookup {
  public abstract boolean isCriteriaBased();

  public abstract boolean isGroup();

  public abstract boolean isEntityList();


  /* @formatter:off */
  public static class Constants {

    /**
     * This constant represents "Criteria Based".
     */
    public MigrationRequestClassificationLookup CRITERIA_BASED;

    /**
     * This constant represents "Group".
     */
    public MigrationRequestClassificationLookup GROUP;

    /**
     * This constant represents "Entity-List".
     */
    public MigrationRequestClassificationLookup ENTITY_LIST;


    /**
     * Each code fills four characters with no padding. CRITERIA_BASED is assigned "F1AL", so the
     * pairing of code and constant exists only here.
     */
    public void initialize() {
      this.CRITERIA_BASED =
          LookupHelper.getLookupInstance(MigrationRequestClassificationLookup.class,
              "F1AL");
      this.GROUP =
          LookupHelper.getLookupInstance(MigrationRequestClassificationLookup.class,
              "F1GR");
      this.ENTITY_LIST =
          LookupHelper.getLookupInstance(MigrationRequestClassificationLookup.class,
              "F1EL");
    }
  }

  /**
   * Shared instance. Its fields are null until initialize() runs.
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */
