/*
 * Declares three run status values with two-digit codes, each padded by two spaces to four
 * characters, as shared slots filled by Constants.initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RunStatusFlagLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RunStatusFlagLookup IN_PROGRESS;
    public RunStatusFlagLookup ERROR;
    public RunStatusFlagLookup COMPLETE;

    public void initialize() {
      // RunStatusLookup reuses these names with different codes, so the two sets of constants are
      // not interchangeable.
      IN_PROGRESS = LookupHelper.getLookupInstance(RunStatusFlagLookup.class, "00  ");
      ERROR = LookupHelper.getLookupInstance(RunStatusFlagLookup.class, "01  ");
      COMPLETE = LookupHelper.getLookupInstance(RunStatusFlagLookup.class, "02  ");
    }
  }

  boolean isInProgress();

  boolean isError();

  boolean isComplete();
}
