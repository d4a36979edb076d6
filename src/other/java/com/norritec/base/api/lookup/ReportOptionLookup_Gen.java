/*
 * Abstract base for the reporting options flag. It returns the padded field name and offers one
 * test per option, each true only when this value equals that constant under the inherited equals.
 * The seven options cover the report server, management server, folder, tool user ID and password,
 * and credential suppression.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Reporting Options
 */
public abstract class ReportOptionLookup_Gen extends AbstractRootLookup implements ReportOptionLookup {

  /**
   * Deprecated accessor that returns this instance typed as the interface.
   */
  @Deprecated
  protected ReportOptionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "RPT_OPT_FLG                   ";
  }

  @Override
  public boolean isReportServerFromAppServer() {
    return this.equals(constants.REPORT_SERVER_FROM_APP_SERVER);
  }

  @Override
  public boolean isReportingToolPassword() {
    return this.equals(constants.REPORTING_TOOL_PASSWORD);
  }

  @Override
  public boolean isSuppressCredentials() {
    return this.equals(constants.SUPPRESS_CREDENTIALS);
  }

  @Override
  public boolean isReportingServer() {
    return this.equals(constants.REPORTING_SERVER);
  }

  @Override
  public boolean isReportingToolUserId() {
    return this.equals(constants.REPORTING_TOOL_USER_ID);
  }

  @Override
  public boolean isReportingFolder() {
    return this.equals(constants.REPORTING_FOLDER);
  }

  @Override
  public boolean isReportManagementServer() {
    return this.equals(constants.REPORT_MANAGEMENT_SERVER);
  }
}
