/*
 * Tells which of the three envelope types the held value is, with each predicate using equals
 * against one constant from the shared holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EnvelopeTypeLookup_Gen extends
    AbstractComponentLookup<EnvelopeTypeLookup> {

  public String fieldName() {
    // Trailing spaces are part of the name.
    return "ENV_TYPE_FLG                  ";
  }

  public boolean isDefault() {
    return getLookup().equals(EnvelopeTypeLookup.constants.DEFAULT);
  }

  public boolean isCustomSoapEnvelope() {
    return getLookup().equals(EnvelopeTypeLookup.constants.CUSTOM_SOAP_ENVELOPE);
  }

  public boolean isSoapEnvelope() {
    return getLookup().equals(EnvelopeTypeLookup.constants.SOAP_ENVELOPE);
  }

}
