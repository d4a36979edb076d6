package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InitialLoadSyncRequestLookup_Gen.
 */
public abstract class InitialLoadSyncRequestLookup_Gen extends AbstractRootLookup implements InitialLoadSyncRequestLookup {
  
  /**
   * The class is abstract, so only a concrete subclass can be instantiated; this accessor returns
   * that object itself.
   */
  @Deprecated
  protected InitialLoadSyncRequestLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "F1_INITIAL_LOAD_SYNC_FLG      ";
  }
  
  /**
   * Returns true if this instance is equal to InitialLoadSyncRequestLookup.Constants.INCREMENTAL_SYNC.
   * 
   */
  public boolean isIncrementalSync() {
    // False for INITIAL_LOAD_SYNC and before the constants are initialized.
    return this.equals(InitialLoadSyncRequestLookup.constants.INCREMENTAL_SYNC);
  }
  /**
   * Returns true if this instance is equal to InitialLoadSyncRequestLookup.Constants.INITIAL_LOAD_SYNC.
   * 
   */
  public boolean isInitialLoadSync() {
    return this.equals(InitialLoadSyncRequestLookup.constants.INITIAL_LOAD_SYNC);
  }

}
