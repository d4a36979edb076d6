/*
 * Holds the predefined and customer-specific source values as constants built from codes in
 * initialize(). SubSourceTypeLookup_Gen answers isPredefined and isCustomerSpecific by comparing
 * the lookup's value to these fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SubSourceTypeLookup extends Lookup {
     class Constants {
          public SubSourceTypeLookup PREDEFINED;
          public SubSourceTypeLookup CUSTOMER_SPECIFIC;
          /**
           * Both fields stay null until this runs, and under the equals contract a comparison with
           * null is false, so the is-checks in the _Gen class cannot match before it is called.
           */
          public void initialize() {
               PREDEFINED = (SubSourceTypeLookup) LookupHelper.getLookupInstance(SubSourceTypeLookup.class, "F1PR");
               CUSTOMER_SPECIFIC = (SubSourceTypeLookup) LookupHelper.getLookupInstance(SubSourceTypeLookup.class, "F1CS");
          }
     };
     static Constants constants = new Constants();
     boolean isPredefined();
     boolean isCustomerSpecific();
}
