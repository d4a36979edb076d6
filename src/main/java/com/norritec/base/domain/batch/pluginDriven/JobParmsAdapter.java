/*
 * Adapts JobParms for plugin algorithms by passing its getters through, with setNumOfThreads as
 * the only setter and the only write back to the wrapped object.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.algorithms.BeanAdapter;
import com.norritec.base.api.datatypes.Date;

import java.math.BigInteger;

public final class JobParmsAdapter implements BeanAdapter<JobParms> {

  /**
   * Stays null until init runs; unlike the Bind adapter, no default is created, so every accessor
   * needs init first.
   */
  private JobParms jobParms;

  @Override
  public void init(final JobParms adaptedObject) {
    this.jobParms = adaptedObject;
  }

  @Override
  public JobParms toAdapted() {
    return this.jobParms;
  }

  public String getBatchCode() {
    return this.jobParms.getBatchCode();
  }

  public BigInteger getBatchNumber() {
    return this.jobParms.getBatchNumber();
  }

  public BigInteger getThreadNumber() {
    return jobParms.getThreadNumber();
  }

  public Date getBusinessDate() {
    return jobParms.getBusinessDate();
  }

  public BigInteger getNumOfThreads() {
    return jobParms.getNumOfThreads();
  }

  public void setNumOfThreads(BigInteger numOfThreads) {
    // The thread count is written straight into the wrapped JobParms, so the caller holding that
    // object sees the change.
    jobParms.setNumOfThreads(numOfThreads);
  }
}
