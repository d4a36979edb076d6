/*
 * Declares the PII-class lookup with two tests and a Constants holder that LookupHelper fills when
 * initialize() runs; until then both constant fields are null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PiiClassLookup extends Lookup {

  static PiiClassLookup.Constants constants = new PiiClassLookup.Constants();

  boolean isSupportsEncryption();

  boolean isMayContainPII();

  class Constants {
    public PiiClassLookup SUPPORTS_ENCRYPTION;
    public PiiClassLookup MAY_CONTAIN_P_I_I;

    public void initialize() {
      SUPPORTS_ENCRYPTION = LookupHelper.getLookupInstance(PiiClassLookup.class, "ENCR");
      // "PII " is padded to the four-character code width that "ENCR" already fills.
      MAY_CONTAIN_P_I_I = LookupHelper.getLookupInstance(PiiClassLookup.class, "PII ");
    }
  }
}
