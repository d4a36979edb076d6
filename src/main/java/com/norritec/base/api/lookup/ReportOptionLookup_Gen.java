/*
 * Classifies the report option held by the base class through eight equals checks against
 * ReportOptionLookup.constants, one per option, each relying on those constants having been
 * initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Declared abstract, so it is only instantiated through a concrete subclass; the checks here are
 * inherited unchanged unless that subclass overrides them.
 */
public abstract class ReportOptionLookup_Gen extends AbstractComponentLookup<ReportOptionLookup> {

  @Override
  public String fieldName() {
    // The trailing spaces are part of the returned name.
    return "RPT_OPT_FLG                   ";
  }

  public boolean isReportingFolder() {
    return getLookup().equals(ReportOptionLookup.constants.REPORTING_FOLDER);
  }

  public boolean isReportingToolUserId() {
    return getLookup().equals(ReportOptionLookup.constants.REPORTING_TOOL_USER_ID);
  }

  public boolean isReportManagementServer() {
    return getLookup().equals(ReportOptionLookup.constants.REPORT_MANAGEMENT_SERVER);
  }

  public boolean isReportingToolPassword() {
    return getLookup().equals(ReportOptionLookup.constants.REPORTING_TOOL_PASSWORD);
  }

  public boolean isReportingServer() {
    return getLookup().equals(ReportOptionLookup.constants.REPORTING_SERVER);
  }

  public boolean isReportServerFromAppServer() {
    return getLookup().equals(ReportOptionLookup.constants.REPORT_SERVER_FROM_APP_SERVER);
  }

  public boolean isSuppressCredentials() {
    return getLookup().equals(ReportOptionLookup.constants.SUPPRESS_CREDENTIALS);
  }

  public boolean isReportServerFromAppServer2() {
    return getLookup().equals(ReportOptionLookup.constants.REPORT_SERVER_FROM_APP_SERVER_2);
  }

}
