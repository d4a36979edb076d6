/*
 * Declares the outbound message status as a Lookup type with five values, each fetched from
 * LookupHelper and stored on one shared Constants holder that the accessors compare against.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OutboundMessageStatusLookup extends Lookup {

  static public class Constants {
    /** Canceled : Canceled.*/
    public OutboundMessageStatusLookup CANCELED;

    /** Error : Error.*/
    public OutboundMessageStatusLookup ERROR;

    /** Pending : Pending.*/
    public OutboundMessageStatusLookup PENDING;

    /** Complete : Complete.*/
    public OutboundMessageStatusLookup COMPLETE;

    /** In progress : In progress.*/
    public OutboundMessageStatusLookup IN_PROGRESS;

    /**
     * Every status is looked up by a single letter padded with three spaces to four characters;
     * the fields stay null until this method runs.
     */
    public void initialize() {
      CANCELED = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "X   ");
      ERROR = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "E   ");
      PENDING = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "P   ");
      COMPLETE = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "C   ");
      IN_PROGRESS = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "I   ");
    }
  }

  /**
   * Single shared instance, so one initialize() call fills the status values for all users.
   */
  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isCanceled();

  boolean isError();

  boolean isPending();

  boolean isComplete();

  boolean isInProgress();
}
