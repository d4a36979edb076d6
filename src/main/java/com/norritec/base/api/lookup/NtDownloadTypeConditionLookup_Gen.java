package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public class NtDownloadTypeConditionLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<NtDownloadTypeConditionLookup> {
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "NT_DWN_TY_COND_FLG            ";
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isAppointmentCancelNearRealTime() {
    return getLookup()
        .equals(((NtDownloadTypeConditionLookup.Constants) NtDownloadTypeConditionLookup.constants).APPOINTMENT_CANCEL_NEAR_REAL_TIME);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isAppointmentCancel() {
    return getLookup()
        .equals(((NtDownloadTypeConditionLookup.Constants) NtDownloadTypeConditionLookup.constants).APPOINTMENT_CANCEL);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isGetAvailableAppointments() {
    return getLookup()
        .equals(((NtDownloadTypeConditionLookup.Constants) NtDownloadTypeConditionLookup.constants).GET_AVAILABLE_APPOINTMENTS);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isApointmentBookNearRealTime() {
    return getLookup()
        .equals(((NtDownloadTypeConditionLookup.Constants) NtDownloadTypeConditionLookup.constants).APOINTMENT_BOOK_NEAR_REAL_TIME);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isApointmentBook() {
    return getLookup()
        .equals(((NtDownloadTypeConditionLookup.Constants) NtDownloadTypeConditionLookup.constants).APOINTMENT_BOOK);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isAppointmentCancelviaFaCancel() {
    return getLookup()
        .equals(((NtDownloadTypeConditionLookup.Constants) NtDownloadTypeConditionLookup.constants).APPOINTMENT_CANCELVIA_FA_CANCEL);
  }
  
}
