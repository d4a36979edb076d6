package com.norritec.base.api.service;

import java.io.Serializable;

/**
 * How one service call runs: whether it is the entry point of the request, whether it checks the
 * user's access to the service, and what it does with its changes at the end.
 */
public final class ServiceExecutionPolicy implements Serializable {
  /**
   * A call made by the server's own code: no access check, changes flushed.
   */
  public static final ServiceExecutionPolicy INTERNAL_SECURITY =
      new ServiceExecutionPolicy(false, false, CommitPolicy.FLUSH);

  /**
   * A call made by the server's own code that still checks the user's access.
   */
  public static final ServiceExecutionPolicy FULLY_SECURED_INTERNAL =
      new ServiceExecutionPolicy(false, true, CommitPolicy.FLUSH);

  private final boolean serviceEntry;
  private final boolean checkSecurity;
  private final CommitPolicy commitPolicy;

  public ServiceExecutionPolicy(boolean serviceEntry, boolean checkSecurity, CommitPolicy commitPolicy) {
    this.serviceEntry = serviceEntry;
    this.checkSecurity = checkSecurity;
    this.commitPolicy = commitPolicy;
  }

  /**
   * The policy of a call that enters the server: it commits when asked, else only flushes.
   */
  public static ServiceExecutionPolicy createServiceEntryPolicy(boolean checkSecurity, boolean commit) {
    return new ServiceExecutionPolicy(true, checkSecurity, commit ? CommitPolicy.COMMIT : CommitPolicy.FLUSH);
  }

  public boolean isServiceEntry() {
    return serviceEntry;
  }

  public boolean shouldCheckSecurity() {
    return checkSecurity;
  }

  /**
   * Fields that the schema marks for masking are masked for a call that checks the user's access.
   */
  public boolean shouldApplySchemaBasedMasking() {
    return checkSecurity;
  }

  /**
   * The business object services that a business service calls are checked as the service is.
   */
  public boolean shouldCheckBusinessObjectServices() {
    return checkSecurity;
  }

  public CommitPolicy getCommitPolicy() {
    return commitPolicy;
  }

  public boolean shouldCommit() {
    return commitPolicy.shouldCommit();
  }

  public boolean shouldFlush() {
    return commitPolicy.shouldFlush();
  }

  @Override
  public String toString() {
    return "ServiceExecutionPolicy[entry=" + serviceEntry + ", checkSecurity=" + checkSecurity
        + ", " + commitPolicy + "]";
  }
}
