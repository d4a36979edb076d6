/*
 * Holds the batch job values handed to plugin spots: the batch control ID, batch number, thread
 * number, thread count and business date. Every field can be null until its setter runs, and the
 * getters return them as stored, except getBatchCode and toString, which replace a null ID with an
 * empty string.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;

import java.math.BigInteger;

/** Parameters from the Batch Job that can be accessed by Plug-in spots. */
public final class JobParms {

  private BatchControl_Id batchControlId;
  private BigInteger batchNumber;
  private BigInteger threadNumber;
  private Date businessDate;
  private BigInteger numOfThreads;

  /**
   * @deprecated use {@link #setBatchControlId(BatchControl_Id)} instead
   */
  @Deprecated
  public void setBatchCode(final String batchCode) {
    // The plain string code is wrapped in a new BatchControl_Id, replacing any ID set before.
    this.batchControlId = new BatchControl_Id(batchCode);
  }

  public void setBatchControlId(final BatchControl_Id batchControlId) {
    this.batchControlId = batchControlId;
  }

  public void setBatchNumber(final BigInteger batchNumber) {
    this.batchNumber = batchNumber;
  }

  public void setThreadNumber(final BigInteger threadNumber) {
    this.threadNumber = threadNumber;
  }

  public void setBusinessDate(final Date businessDate) {
    this.businessDate = businessDate;
  }

  /**
   * @return the batch control ID value, never null
   */
  public String getBatchCode() {
    // A null ID yields "" rather than null; otherwise the trimmed ID value is returned.
    return batchControlId == null ? "" : batchControlId.getTrimmedValue();
  }

  public BatchControl_Id getBatchControlId() {
    return batchControlId;
  }

  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  public BigInteger getThreadNumber() {
    return threadNumber;
  }

  public Date getBusinessDate() {
    return businessDate;
  }

  public void setNumOfThreads(final BigInteger numOfThreads) {
    this.numOfThreads = numOfThreads;
  }

  public BigInteger getNumOfThreads() {
    return this.numOfThreads;
  }

  @Override
  public String toString() {
    // Null fields print as empty, so an unset job prints as {BatchControlId: ""; BatchNumber: ;
    // NumOfThreads: ; ThreadNumber: ; BusinessDate: ""}.
    final StringBuilder sb = new StringBuilder("{");
    sb.append("BatchControlId: \""
        + (null == batchControlId ? "" : batchControlId.getTrimmedValue()) + "\"; ");
    sb.append("BatchNumber: " + (null == batchNumber ? "" : batchNumber) + "; ");
    sb.append("NumOfThreads: " + (null == numOfThreads ? "" : numOfThreads) + "; ");
    sb.append("ThreadNumber: " + (null == threadNumber ? "" : threadNumber) + "; ");
    sb.append("BusinessDate: \"" + (null == businessDate ? "" : businessDate) + "\"");
    sb.append("}");
    return sb.toString();
  }

}
