/*
 * Tells which of the three retention modes the current value is by comparing getLookup() with each
 * shared constant; fieldName() names the retention mode flag field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Options of retention mode for snapshots.
 */
public class RetentionModeFlagLookup_Gen extends AbstractComponentLookup<RetentionModeFlagLookup> {

  /**
   * Get retention mode flag field name.
   */
  @Override
  public String fieldName() {
    return "RETENTION_MODE_FLG            ";
  }

  public boolean isRetainSnapshot() {
    // If getLookup() returns null, this throws NullPointerException.
    return getLookup().equals(RetentionModeFlagLookup.constants.RETAIN_SNAPSHOT);
  }

  public boolean isHistoricalSnapshot() {
    return getLookup().equals(RetentionModeFlagLookup.constants.HISTORICAL_SNAPSHOT);
  }

  public boolean isRecentSnapshot() {
    return getLookup().equals(RetentionModeFlagLookup.constants.RECENT_SNAPSHOT);
  }
}
