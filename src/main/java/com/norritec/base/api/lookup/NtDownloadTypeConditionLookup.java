/*
 * Declares a lookup type for download type conditions, covering requests to book or cancel
 * appointments and to get available ones, with a shared holder of six values. initialize()
 * resolves each value through LookupHelper.getLookupInstance from a four-character code for this
 * interface, and the fields stay null until then. NtDownloadTypeConditionLookup_Gen implements
 * each is* method by comparing getLookup() with equals against the matching field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface NtDownloadTypeConditionLookup extends Lookup {
  
  public static NtDownloadTypeConditionLookup.Constants constants = new NtDownloadTypeConditionLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      APPOINTMENT_CANCEL_NEAR_REAL_TIME =
          LookupHelper.getLookupInstance(NtDownloadTypeConditionLookup.class, "FAXN");
      APPOINTMENT_CANCEL = LookupHelper.getLookupInstance(NtDownloadTypeConditionLookup.class, "FAXA");
      GET_AVAILABLE_APPOINTMENTS =
          LookupHelper.getLookupInstance(NtDownloadTypeConditionLookup.class, "FAGA");
      // The booking fields and methods are spelt APOINTMENT with one P, unlike the cancel ones,
      // and callers must use the names exactly as declared.
      APOINTMENT_BOOK_NEAR_REAL_TIME =
          LookupHelper.getLookupInstance(NtDownloadTypeConditionLookup.class, "FABN");
      APOINTMENT_BOOK = LookupHelper.getLookupInstance(NtDownloadTypeConditionLookup.class, "FABA");
      // All six codes start with "FA" and differ only in their last two letters, e.g. "FAXA" for
      // APPOINTMENT_CANCEL and "FAXX" for this value, so a one-letter slip selects a different
      // value.
      APPOINTMENT_CANCELVIA_FA_CANCEL =
          LookupHelper.getLookupInstance(NtDownloadTypeConditionLookup.class, "FAXX");
    }
    
    public NtDownloadTypeConditionLookup APPOINTMENT_CANCEL_NEAR_REAL_TIME;
    
    public NtDownloadTypeConditionLookup APPOINTMENT_CANCEL;
    
    public NtDownloadTypeConditionLookup GET_AVAILABLE_APPOINTMENTS;
    
    public NtDownloadTypeConditionLookup APOINTMENT_BOOK_NEAR_REAL_TIME;
    
    public NtDownloadTypeConditionLookup APOINTMENT_BOOK;
    
    public NtDownloadTypeConditionLookup APPOINTMENT_CANCELVIA_FA_CANCEL;
    
  }
  
  boolean isApointmentBook();
  
  boolean isAppointmentCancel();
  
  boolean isApointmentBookNearRealTime();
  
  boolean isGetAvailableAppointments();
  
  boolean isAppointmentCancelviaFaCancel();
  
  boolean isAppointmentCancelNearRealTime();
  
}
