/*
 * Declares a lookup type with child and primary roles, which initialize fetches into the shared
 * holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InstructionalRoleLookup_Gen
 */
public interface InstructionalRoleLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isChild();

  boolean isPrimary();

  static class Constants {

    public InstructionalRoleLookup CHILD;

    public InstructionalRoleLookup PRIMARY;

    public void initialize() {

      // The single-letter codes are padded with three spaces to four characters, the same length
      // as the codes in the other lookups; trimming them would pass a different string.
      CHILD = LookupHelper.getLookupInstance(InstructionalRoleLookup.class, "C   ");
      PRIMARY = LookupHelper.getLookupInstance(InstructionalRoleLookup.class, "P   ");

    }

  }

}
