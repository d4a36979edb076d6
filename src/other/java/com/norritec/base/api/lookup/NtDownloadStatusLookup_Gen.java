/*
 * Concrete lookup for NT_DWN_STATUS_FLG download status values. It has a two-character field size
 * and six equality tests: pending, in progress, retry, complete, error and canceled.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NtDownloadStatusLookup_Gen extends AbstractRootLookup implements
        NtDownloadStatusLookup {
  /**
   * Returned by getFieldSize in place of the inherited size.
   */
  private static final int FIELD_SIZE = 2;

  @Deprecated
  protected NtDownloadStatusLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // The trailing blank padding is part of the returned name.
    return "NT_DWN_STATUS_FLG             ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isPending() {
    return this.equals(constants.PENDING);
  }

  @Override
  public boolean isComplete() {
    return this.equals(constants.COMPLETE);
  }

  /**
   * RETRY and CANCELED are the two states this download status has that
   * NotificationUploadStatusLookup_Gen lacks.
   */
  @Override
  public boolean isRetry() {
    return this.equals(constants.RETRY);
  }

  @Override
  public boolean isError() {
    return this.equals(constants.ERROR);
  }

  @Override
  public boolean isCanceled() {
    return this.equals(constants.CANCELED);
  }

  @Override
  public boolean isInProgress() {
    return this.equals(constants.IN_PROGRESS);
  }
}
