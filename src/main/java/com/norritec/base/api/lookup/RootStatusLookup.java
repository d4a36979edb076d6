/*
 * Declares six root status values as shared slots on one Constants object, filled by initialize()
 * via LookupHelper from four-character codes. RootStatusLookup_Gen compares its current value
 * against these slots, so initialize() must run before those checks can give true.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RootStatusLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RootStatusLookup INITIAL;
    public RootStatusLookup APPROVED;
    public RootStatusLookup REJECTED;
    public RootStatusLookup PENDING;
    public RootStatusLookup COMPLETE;
    public RootStatusLookup ERROR;

    public void initialize() {
      // Shorter codes such as "APP " are padded with trailing spaces to four characters.
      INITIAL = LookupHelper.getLookupInstance(RootStatusLookup.class, "INIT");
      APPROVED = LookupHelper.getLookupInstance(RootStatusLookup.class, "APP ");
      REJECTED = LookupHelper.getLookupInstance(RootStatusLookup.class, "REJ ");
      PENDING = LookupHelper.getLookupInstance(RootStatusLookup.class, "PND ");
      COMPLETE = LookupHelper.getLookupInstance(RootStatusLookup.class, "CML ");
      ERROR = LookupHelper.getLookupInstance(RootStatusLookup.class, "ERR ");
    }
  }

  boolean isInitial();

  boolean isApproved();

  boolean isRejected();

  boolean isPending();

  boolean isComplete();

  boolean isError();
}
