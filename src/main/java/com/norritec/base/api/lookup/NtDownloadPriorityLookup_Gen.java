package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public class NtDownloadPriorityLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<NtDownloadPriorityLookup> {
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "NT_DWN_PRIO_FLG               ";
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority10Highest() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_1_0_HIGHEST);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority80() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_8_0);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority90Lowest() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_9_0_LOWEST);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority40() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_4_0);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority70() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_7_0);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority50() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_5_0);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority60() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_6_0);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority30() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_3_0);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPriority20() {
    return getLookup()
        .equals(((NtDownloadPriorityLookup.Constants) NtDownloadPriorityLookup.constants).PRIORITY_2_0);
  }
  
}
