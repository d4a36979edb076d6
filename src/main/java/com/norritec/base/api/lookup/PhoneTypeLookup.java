/*
 * Declares the phone-type lookup with SMS and FAX tests and a shared Constants holder, whose
 * fields stay null until initialize() fetches them through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PhoneTypeLookup extends Lookup {

  static PhoneTypeLookup.Constants constants = new PhoneTypeLookup.Constants();

  boolean isSms();

  boolean isFax();

  class Constants {
    public PhoneTypeLookup SMS;
    public PhoneTypeLookup FAX;

    public void initialize() {
      // Codes are four characters wide, so the three-letter value carries a trailing space.
      SMS = LookupHelper.getLookupInstance(PhoneTypeLookup.class, "SMS ");
      FAX = LookupHelper.getLookupInstance(PhoneTypeLookup.class, "FAX ");
    }
  }
}
