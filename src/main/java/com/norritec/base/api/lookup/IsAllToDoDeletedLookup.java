/*
 * Declares a two-value lookup, conditional and all deleted, whose constants initialize fetches
 * from LookupHelper into the shared holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  IsAllToDoDeletedLookup_Gen
 */
public interface IsAllToDoDeletedLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isConditional();

  boolean isAllDeleted();

  static class Constants {

    public IsAllToDoDeletedLookup CONDITIONAL;

    public IsAllToDoDeletedLookup ALL_DELETED;

    public void initialize() {

      // The codes keep their three trailing spaces, making four characters like the codes in the
      // other lookups.
      CONDITIONAL = LookupHelper.getLookupInstance(IsAllToDoDeletedLookup.class, "N   ");
      ALL_DELETED = LookupHelper.getLookupInstance(IsAllToDoDeletedLookup.class, "Y   ");

    }

  }

}
