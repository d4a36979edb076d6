package com.norritec.base.domain.issueCollector;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Page service to log Incident Report details received from client system to the console and the log.
 * 
 */
abstract class LogIssueDetailsService_Gen extends AbstractPageMaintenance {

  /**
   * This defines the fields and sub-structures used to define the structure for this page service.
   * 
   */
  public static interface STRUCTURE {

    /**
     * The Log status returned to client.
     * <p>
     * Field ID: LOG_STATUS
     * <p>
     * Value: The value of this field is a String
     */
    public static final StringField LOG_STATUS = new StringField("LOG_STATUS");

    /**
     * ISSUE_DETAILS is the only input, the raw JSON report that read() parses. LOG_STATUS is the
     * only output field and is set to "Success" or "Failure".
     */
    public static interface HEADER {

      /**
       * The issue details header, as JSON.
       * <p>
       * Field ID: ISSUE_DETAILS
       * <p>
       * Value: The value of this header is a String
       */
      public static final StringHeaderField ISSUE_DETAILS = new StringHeaderField("ISSUE_DETAILS");
    }
  }

  /**
   * This defines all field levels defaults used on this page service.
   * 
   */
  public static interface DEFAULTS {

  }
}
