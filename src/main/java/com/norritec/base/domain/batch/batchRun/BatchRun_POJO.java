/*
 * Holds a batch run's persisted values in plain fields with matching getters and setters, none of
 * which check or convert what they store.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class BatchRun_POJO {

  private BatchRun_POJO_Id id;

  private HibernatePOJOLookup runStatus;

  private Date batchBusinessDate;

  private Bool doNotAttemptRestart;

  private DateTime endDateTime;

  private DateTime startDateTime;

  private String logFileName;

  @SuppressWarnings("unchecked")
  private Set threads = new HashSet();

  /**
   * Public as well as reachable through getVersion and setVersion, so it can also be read or
   * changed directly.
   */
  public long version;

  public BatchRun_POJO_Id getId() {
    return this.id;
  }

  public void setId(BatchRun_POJO_Id newId) {
    this.id = newId;
  }

  public HibernatePOJOLookup getRunStatus() {
    return this.runStatus;
  }

  public void setRunStatus(HibernatePOJOLookup value) {
    this.runStatus = value;
  }

  public Date getBatchBusinessDate() {
    return this.batchBusinessDate;
  }

  public void setBatchBusinessDate(Date value) {
    this.batchBusinessDate = value;
  }

  public Bool getDoNotAttemptRestart() {
    return this.doNotAttemptRestart;
  }

  public void setDoNotAttemptRestart(Bool value) {
    this.doNotAttemptRestart = value;
  }

  public DateTime getEndDateTime() {
    return this.endDateTime;
  }

  public void setEndDateTime(DateTime value) {
    this.endDateTime = value;
  }

  public DateTime getStartDateTime() {
    return this.startDateTime;
  }

  public void setStartDateTime(DateTime value) {
    this.startDateTime = value;
  }

  public String getLogFileName() {
    return this.logFileName;
  }

  public void setLogFileName(String value) {
    this.logFileName = value;
  }

  @SuppressWarnings("unchecked")
  public Set getThreads() {
    return this.threads;
  }

  @SuppressWarnings("unchecked")
  public void setThreads(Set newSet) {
    this.threads = newSet;
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  @Override
  public String toString() {
    // Throws NullPointerException when no id has been set, because it calls toString on the id
    // field.
    return "Entity: " + this.id.toString();
  }
}
