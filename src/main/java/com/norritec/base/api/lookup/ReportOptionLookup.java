/*
 * Declares eight report option lookups, covering folder, server, credential and suppression
 * settings, each with a check for implementers. The shared constants object holds null fields
 * until initialize() fetches every value from LookupHelper by class and code.
 * REPORT_SERVER_FROM_APP_SERVER and its _2 counterpart are separate values with separate codes and
 * separate checks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * 
 * Lookup values for RPT-OPT-FLG
 */
public interface ReportOptionLookup extends Lookup {

  static Constants constants = new Constants();

  public boolean isReportingFolder();

  public boolean isReportingToolUserId();

  public boolean isReportManagementServer();

  public boolean isReportingToolPassword();

  public boolean isReportingServer();

  public boolean isReportServerFromAppServer();

  public boolean isSuppressCredentials();

  public boolean isReportServerFromAppServer2();

  static class Constants {
    /**
     * 
     * When adding an instance:
     * 
     * 1.
     * 
     * Declare the public instance
     * 
     * public InterfaceName REPORTING_FOLDER;
     * 
     * 2.
     * 
     * Assign the value in initialize()
     * 
     * REPORTING_FOLDER = LookupHelper.getLookupInstance(ReportOptionLookup.class, "RPFR")
     */
    public ReportOptionLookup REPORTING_FOLDER;
    public ReportOptionLookup REPORTING_TOOL_USER_ID;
    public ReportOptionLookup REPORT_MANAGEMENT_SERVER;
    public ReportOptionLookup REPORTING_TOOL_PASSWORD;
    public ReportOptionLookup REPORTING_SERVER;
    public ReportOptionLookup REPORT_SERVER_FROM_APP_SERVER;
    public ReportOptionLookup SUPPRESS_CREDENTIALS;
    /**
     * Fetched with code F1S2 rather than the F1SU of the field above, and tested by its own check,
     * isReportServerFromAppServer2.
     */
    public ReportOptionLookup REPORT_SERVER_FROM_APP_SERVER_2;

    /**
     * Each line ties one field to one code; leaving a line out keeps that field null, and its
     * check then returns false for every non-null lookup.
     */
    public void initialize() {
      REPORTING_FOLDER = LookupHelper.getLookupInstance(ReportOptionLookup.class, "RPFR");
      REPORTING_TOOL_USER_ID = LookupHelper.getLookupInstance(ReportOptionLookup.class, "RPUS");
      REPORT_MANAGEMENT_SERVER = LookupHelper.getLookupInstance(ReportOptionLookup.class, "F1RM");
      REPORTING_TOOL_PASSWORD = LookupHelper.getLookupInstance(ReportOptionLookup.class, "RPPS");
      REPORTING_SERVER = LookupHelper.getLookupInstance(ReportOptionLookup.class, "RPSV");
      REPORT_SERVER_FROM_APP_SERVER = LookupHelper.getLookupInstance(ReportOptionLookup.class, "F1SU");
      SUPPRESS_CREDENTIALS = LookupHelper.getLookupInstance(ReportOptionLookup.class, "F1SC");
      REPORT_SERVER_FROM_APP_SERVER_2 = LookupHelper.getLookupInstance(ReportOptionLookup.class, "F1S2");
    }
  }
}
