package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public class NtDownloadStatusLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<NtDownloadStatusLookup> {
  
  /**
   * The number of characters available for this component.
   */
  private static final int FIELD_SIZE = 2;
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "NT_DWN_STATUS_FLG             ";
  }
  
  /**
   * @generated
   */
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isRetry() {
    return getLookup()
        .equals(((NtDownloadStatusLookup.Constants) NtDownloadStatusLookup.constants).RETRY);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isInProgress() {
    return getLookup().equals(
        ((NtDownloadStatusLookup.Constants) NtDownloadStatusLookup.constants).IN_PROGRESS);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPending() {
    return getLookup()
        .equals(((NtDownloadStatusLookup.Constants) NtDownloadStatusLookup.constants).PENDING);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isCanceled() {
    return getLookup()
        .equals(((NtDownloadStatusLookup.Constants) NtDownloadStatusLookup.constants).CANCELED);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isError() {
    return getLookup()
        .equals(((NtDownloadStatusLookup.Constants) NtDownloadStatusLookup.constants).ERROR);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isComplete() {
    return getLookup()
        .equals(((NtDownloadStatusLookup.Constants) NtDownloadStatusLookup.constants).COMPLETE);
  }
  
}
