/*
 * Supplies the SMS and FAX checks by comparing getLookup() with the PhoneTypeLookup constants, and
 * names the padded flag column.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PhoneTypeLookup_Gen extends AbstractComponentLookup<PhoneTypeLookup> {

  @Override
  public String fieldName() {
    return "PHONE_TYPE_FLG                ";
  }

    public boolean isSms() {
        // Under the usual equals contract this is false while constants.SMS is still null.
        return getLookup().equals(PhoneTypeLookup.constants.SMS);
    }

    public boolean isFax() {
        return getLookup().equals(PhoneTypeLookup.constants.FAX);
    }

}
