/*
 * Concrete lookup for NT_DWN_TY_COND_FLG, covering appointment download conditions: booking,
 * cancelling and getting available appointments. Booking and cancelling each also have a
 * near-real-time variant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NtDownloadTypeConditionLookup_Gen extends AbstractRootLookup implements
        NtDownloadTypeConditionLookup {

  /**
   * Returns this same instance typed as the interface.
   */
  @Deprecated
  protected NtDownloadTypeConditionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "NT_DWN_TY_COND_FLG            ";
  }

  @Override
  public boolean isAppointmentCancelviaFaCancel() {
    // There are three cancel tests: the plain one, one via FA cancel and a near-real-time one.
    // Each matches only its own constant through equals.
    return this.equals(constants.APPOINTMENT_CANCELVIA_FA_CANCEL);
  }

  @Override
  public boolean isApointmentBookNearRealTime() {
    return this.equals(constants.APOINTMENT_BOOK_NEAR_REAL_TIME);
  }

  @Override
  public boolean isGetAvailableAppointments() {
    return this.equals(constants.GET_AVAILABLE_APPOINTMENTS);
  }

  @Override
  public boolean isApointmentBook() {
    return this.equals(constants.APOINTMENT_BOOK);
  }

  @Override
  public boolean isAppointmentCancelNearRealTime() {
    return this.equals(constants.APPOINTMENT_CANCEL_NEAR_REAL_TIME);
  }

  @Override
  public boolean isAppointmentCancel() {
    return this.equals(constants.APPOINTMENT_CANCEL);
  }
}
