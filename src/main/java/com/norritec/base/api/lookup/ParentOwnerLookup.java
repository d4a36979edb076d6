/*
 * Declares the parent owner flag as a Lookup type with two values, each fetched from LookupHelper
 * by this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ParentOwnerLookup extends Lookup {
  static public class Constants {
    /** Customer Modification : Customer Modification.*/
    public ParentOwnerLookup CUSTOMER_MODIFICATION;

    /** Base : Base.*/
    public ParentOwnerLookup BASE;

    /**
     * Both codes are two letters padded with two spaces to four characters; the fields stay null
     * until this runs.
     */
    public void initialize() {
      CUSTOMER_MODIFICATION = LookupHelper.getLookupInstance(ParentOwnerLookup.class, "CM  ");
      BASE = LookupHelper.getLookupInstance(ParentOwnerLookup.class, "F1  ");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isCustomerModification();

  boolean isBase();
}
