package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup indicating whether to restart the initial export.
 */
public class RestartInitialExportLookup_Gen extends AbstractComponentLookup<RestartInitialExportLookup> {

  /**
   * Get Restart Initial Export Flag field name.
   */
  @Override
  public String fieldName() {
    // The name is padded with trailing spaces to a fixed 30 characters, like the other field names
    // here.
    return "F1_RESTART_INIT_EXPORT        ";
  }

  /**
   * Each check compares against a constant that is null before initialize() runs.
   */
  public boolean isNo() {
    return getLookup().equals(RestartInitialExportLookup.constants.NO);
  }

  public boolean isYes() {
    return getLookup().equals(RestartInitialExportLookup.constants.YES);
  }
}
