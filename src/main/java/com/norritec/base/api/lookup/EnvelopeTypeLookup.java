/*
 * Declares an envelope type lookup with three values held by one shared Constants instance. Each
 * value is null until initialize assigns it from LookupHelper, which must happen before the
 * predicates are used.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EnvelopeTypeLookup extends Lookup {
  public static final Constants constants = new Constants();

  public boolean isDefault();

  public boolean isCustomSoapEnvelope();

  public boolean isSoapEnvelope();

  public static class Constants {
    public EnvelopeTypeLookup DEFAULT;

    public EnvelopeTypeLookup CUSTOM_SOAP_ENVELOPE;

    public EnvelopeTypeLookup SOAP_ENVELOPE;


    /**
     * Every code passed here is exactly four characters, so none needs padding.
     */
    public void initialize() {
      this.DEFAULT = LookupHelper.getLookupInstance(
          EnvelopeTypeLookup.class, "DFLT");

      this.CUSTOM_SOAP_ENVELOPE = LookupHelper.getLookupInstance(
          EnvelopeTypeLookup.class, "CUST");

      this.SOAP_ENVELOPE = LookupHelper.getLookupInstance(
          EnvelopeTypeLookup.class, "SOAP");

    }
  }
}
