package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <font size='3'>Identified the data type and indicates that a property is of the parent type. You can define more than one parent type for a
 * single process. </font><H3> Valid Values </H3><ul><li><font size='3'>Move-In Date</font><li><font size='3'>Notif Upload I/B
 * Response ID</font><li><font size='3'>Load Date</font><li><font size='3'>Move-Out Date</font><li><font size='3'>Notification
 * Upload I/B ID</font><li><font size='3'>ESI ID</font><li><font size='3'>Notification Download I/B ID</font><li><font size='3'>Postal Code</font>
 * </ul>
 *
 *
 * 
**/
public interface WorkFlowProcessContextLookup extends Lookup {
  /**
   * The eight fields stay null until initialize() is called on this shared instance.
   */
  public final static WorkFlowProcessContextLookup.Constants constants = new WorkFlowProcessContextLookup.Constants();

  public static class Constants {
    /**
     * Declaration order differs from the order of labels in the type comment, so match values by
     * constant, not by position.
     */
    public WorkFlowProcessContextLookup MOVE_IN_DATE;
    public WorkFlowProcessContextLookup NOTIF_UPLOAD_STAGING_RESPONSE;
    public WorkFlowProcessContextLookup LOAD_DATE;
    public WorkFlowProcessContextLookup NOTIFICATION_UPLOAD_STAGING_ID;
    public WorkFlowProcessContextLookup MOVE_OUT_DATE;
    public WorkFlowProcessContextLookup NOTIF_DOWNLOAD_STAGING_ID;
    public WorkFlowProcessContextLookup ESI_ID;
    public WorkFlowProcessContextLookup POSTAL_CODE;

    public void initialize() {
      MOVE_IN_DATE = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "MIDT");
      // "NUSR" and "NUS " differ only in the fourth character, a letter against a trailing space.
      NOTIF_UPLOAD_STAGING_RESPONSE = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "NUSR");
      LOAD_DATE = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "LDDT");
      // "NUS ", "NDS " and "ESI " are three letters with one trailing space. The other codes fill
      // all four characters.
      NOTIFICATION_UPLOAD_STAGING_ID = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "NUS ");
      MOVE_OUT_DATE = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "MODT");
      NOTIF_DOWNLOAD_STAGING_ID = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "NDS ");
      ESI_ID = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "ESI ");
      POSTAL_CODE = LookupHelper.getLookupInstance(WorkFlowProcessContextLookup.class, "POST");
    }
  }

  /**
   * There is one predicate per constant, and a value with an undeclared code makes every predicate
   * false.
   */
  public boolean isMoveInDate();

  public boolean isNotifUploadStagingResponse();

  public boolean isLoadDate();

  public boolean isNotificationUploadStagingId();

  public boolean isMoveOutDate();

  public boolean isNotifDownloadStagingId();

  public boolean isEsiId();

  public boolean isPostalCode();
}
