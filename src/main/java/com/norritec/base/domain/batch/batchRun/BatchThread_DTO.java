package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Data Transfer Object (DTO) class for the BatchThread entity.
 * 
 * The parent key is the 'batchRun' and the child key is the 'batchThreadNumber'.
 */
public class BatchThread_DTO extends AbstractDataTransferObject<BatchThread> implements Versioned {
  /** The version, used for optimistic locking */
  private long version;

  /** Attribute ThreadStatus. Status of the BatchThread. */
  private ThreadStatusLookup threadStatus = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "");

  /** Attribute LogFileName. Thread Log File Name. The file name used for logging the thread messages */
  private String logFileName = "";

  /** Attribute ThreadRetriesCount. Thread Retries Count. The number of times the work thread has been retried */
  private BigInteger threadRetriesCount = BigInteger.ZERO;

  /**
   * @return the name of the entity associated with this instance.
   */
  public String entityName() {
    // Must equal the name returned by BatchThread_Per.entityName(), which is also "batchThread".
    return "batchThread";
  }

  /**
   * Gets the BatchThread_Id attribute.
   * @return the entity id described by this DTO.
   */
  public BatchThread_Id getId() {
    // The cast assumes the id held by the base class is always a BatchThread_Id.
    return (BatchThread_Id) (getAbstractId());
  }

  /**
   * Gets the version (for implementing Optimistic Locking).
   * @return the version.
   */
  public long getVersion() {
    return version;
  }

  /**
   * Sets the version (for implementing Optimistic Locking).
   * @param value the new version.
   */
  public void setVersion(long value) {
    this.version = value;
  }

  /**
   * Gets the ThreadStatus attribute.
   * @return the ThreadStatus attribute.
   */
  public ThreadStatusLookup getThreadStatus() {
    return threadStatus;
  }

  /**
   * Sets the ThreadStatus attribute.
   * @param value the ThreadStatus value to assign to this attribute.
   */
  public void setThreadStatus(ThreadStatusLookup value) {
    this.threadStatus = value;
  }

  /**
   * Gets the LogFileName attribute.
   * @return the LogFileName attribute.
   */
  public String getLogFileName() {
    return logFileName;
  }

  /**
   * Sets the LogFileName attribute.
   * @param value the LogFileName value to assign to this attribute.
   */
  public void setLogFileName(String value) {
    // Unlike the other setters, this one passes the value through modifyVarCharString with a limit
    // of 254. Keep that limit in step with the attribute's length.
    this.logFileName = modifyVarCharString("logFileName", value, 254);
  }

  /**
   * Gets the ThreadRetriesCount attribute.
   * @return the ThreadRetriesCount attribute.
   */
  public BigInteger getThreadRetriesCount() {
    // Starts at BigInteger.ZERO on a new DTO, so it is non-null until a caller stores null.
    return threadRetriesCount;
  }

  /**
   * Sets the ThreadRetriesCount attribute.
   * @param value the ThreadRetriesCount value to assign to this attribute.
   */
  public void setThreadRetriesCount(BigInteger value) {
    // No range or null check here, so a negative value or null is stored as given.
    this.threadRetriesCount = value;
  }

  /**
   * Creates a brand new {@link BatchThread} from the data represented by this.
   * @return the entity instance that corresponds with the data in this.
   */
  public BatchThread newEntity() {
    // The new entity is built from the values currently held by this DTO.
    return abstractNewEntity();
  }
}
