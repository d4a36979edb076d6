/*
 * Reports which of the six root statuses the current value holds; each is* method calls equals on
 * getLookup() with one shared constant, and fieldName() names the root status flag field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Tracks the status of the root.
 */
public class RootStatusLookup_Gen extends AbstractComponentLookup<RootStatusLookup> {

  /**
   * Get Root Status field name.
   */
  @Override
  public String fieldName() {
    return "ROOT_STATUS_FLG               ";
  }

  public boolean isInitial() {
    return getLookup().equals(RootStatusLookup.constants.INITIAL);
  }

  public boolean isApproved() {
    return getLookup().equals(RootStatusLookup.constants.APPROVED);
  }

  public boolean isRejected() {
    return getLookup().equals(RootStatusLookup.constants.REJECTED);
  }

  public boolean isPending() {
    return getLookup().equals(RootStatusLookup.constants.PENDING);
  }

  public boolean isComplete() {
    return getLookup().equals(RootStatusLookup.constants.COMPLETE);
  }

  public boolean isError() {
    // ERROR here is RootStatusLookup's own constant, separate in type from the ERROR slots of the
    // run status lookups.
    return getLookup().equals(RootStatusLookup.constants.ERROR);
  }
}
