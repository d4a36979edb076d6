/*
 * Declares four run status values, coded as two digits followed by two spaces, as shared slots
 * filled by Constants.initialize(); RunStatusLookup_Gen compares against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RunStatusLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RunStatusLookup THREAD_READY;
    public RunStatusLookup ERROR;
    public RunStatusLookup COMPLETE;
    public RunStatusLookup IN_PROGRESS;

    public void initialize() {
      // Slot order does not follow code order: in progress is 20, error 30, complete 40 and thread
      // ready 50.
      THREAD_READY = LookupHelper.getLookupInstance(RunStatusLookup.class, "50  ");
      ERROR = LookupHelper.getLookupInstance(RunStatusLookup.class, "30  ");
      COMPLETE = LookupHelper.getLookupInstance(RunStatusLookup.class, "40  ");
      IN_PROGRESS = LookupHelper.getLookupInstance(RunStatusLookup.class, "20  ");
    }
  }

  boolean isThreadReady();

  boolean isError();

  boolean isComplete();

  boolean isInProgress();
}
