/*
 * Concrete lookup for NT_UP_STAT_FLG status values: pending, in progress, complete and error. Each
 * status is tested by equality with an inherited constant, and the field is two characters wide.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NotificationUploadStatusLookup_Gen extends AbstractRootLookup implements
        NotificationUploadStatusLookup {
  /**
   * Returned by getFieldSize in place of the inherited size.
   */
  private static final int FIELD_SIZE = 2;

  @Deprecated
  protected NotificationUploadStatusLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // Trailing blanks are part of the returned name.
    return "NT_UP_STAT_FLG                ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isComplete() {
    return this.equals(constants.COMPLETE);
  }

  @Override
  public boolean isInProgress() {
    return this.equals(constants.IN_PROGRESS);
  }

  /**
   * Returns true only for the ERROR constant; other failure states, if any, are not covered here.
   */
  @Override
  public boolean isError() {
    return this.equals(constants.ERROR);
  }

  @Override
  public boolean isPending() {
    return this.equals(constants.PENDING);
  }
}
