package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public class NtDownloadProcessingMethodLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<NtDownloadProcessingMethodLookup> {
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "NT_PROC_METH_FLG              ";
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isBatch() {
    return getLookup()
        .equals(((NtDownloadProcessingMethodLookup.Constants) NtDownloadProcessingMethodLookup.constants).BATCH);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isXai() {
    return getLookup()
        .equals(((NtDownloadProcessingMethodLookup.Constants) NtDownloadProcessingMethodLookup.constants).XAI);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isSoa() {
    return getLookup()
        .equals(((NtDownloadProcessingMethodLookup.Constants) NtDownloadProcessingMethodLookup.constants).SOA);
  }
  
}
