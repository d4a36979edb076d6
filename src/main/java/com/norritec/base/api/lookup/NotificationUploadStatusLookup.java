/*
 * Declares the notification-upload status lookup: four status literals in a shared Constants
 * holder, filled by initialize() through LookupHelper and left null before that call. The
 * is-methods of NotificationUploadStatusLookup_Gen test the current value against these fields.
 */
package com.norritec.base.api.lookup;

/*
 * Literals for NotificationUploadStatusLookup
*/
@SuppressWarnings("unused")
public interface NotificationUploadStatusLookup extends com.norritec.base.api.datatypes.Lookup {

  class Constants {
    
    public NotificationUploadStatusLookup ERROR;
    
    public NotificationUploadStatusLookup PENDING;
    
    public NotificationUploadStatusLookup COMPLETE;
    
    public NotificationUploadStatusLookup IN_PROGRESS;

    public void initialize() {

      // Each code is a single letter followed by three spaces, e.g. Error is "E" + "   " = "E   ".
      // The spaces are part of the string handed to LookupHelper, so new codes should follow the
      // same four-character form.
      ERROR = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadStatusLookup.class, "E   ");
      PENDING = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadStatusLookup.class, "P   ");
      COMPLETE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadStatusLookup.class, "C   ");
      IN_PROGRESS = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadStatusLookup.class, "I   ");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NotificationUploadStatusLookup.Constants constants = new NotificationUploadStatusLookup.Constants();
   
  /**
   * Is this literal Error?
   */
  boolean isError();
   
  /**
   * Is this literal Pending?
   */
  boolean isPending();
   
  /**
   * Is this literal Complete?
   */
  boolean isComplete();
   
  /**
   * Is this literal In Progress?
   */
  boolean isInProgress();

}
