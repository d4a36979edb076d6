package com.norritec.base.api.service;

/**
 * What a service does with its changes when it ends: commit them, only flush them to the database,
 * or leave them in the session.
 */
public enum CommitPolicy {
  COMMIT, FLUSH, DONT_FLUSH;

  public boolean shouldCommit() {
    return this == COMMIT;
  }

  public boolean shouldFlush() {
    return this != DONT_FLUSH;
  }
}
