package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Persistence data bean for BatchThread entities.
 * @see BatchThread_DTO to access attributes through a service.
 * @see BatchThread to access attributes that associated with this entity.
 */
public class BatchThread_POJO {

  /** Used by persistence layers */
  private BatchThread_POJO_Id id;

  /** Used by persistence layers */
  private HibernatePOJOLookup threadStatus;

  /** Used by persistence layers */
  private String logFileName;

  /** Used by persistence layers */
  private java.math.BigInteger threadRetriesCount;

  /**
   * Used by persistence layers.
   * One to many lists are never initialized to null.
   */
  private Set threadInstances = new HashSet();

  /** Used by persistence layers */
  public long version;

  /** Default constructor for persistence */
  public BatchThread_POJO() {
  }

  /** Used by persistence layers 
   * @return BatchThread_POJO_Id
   */
  public BatchThread_POJO_Id getId() {
    return id;
  }
 
  /** Used by persistence layers
   *  @param newId BatchThread_POJO_Id
   */
  public void setId(BatchThread_POJO_Id newId) {
    this.id = newId;
  }

  /** Used by persistence layers 
   * @return HibernatePOJOLookup
   */
  public HibernatePOJOLookup getThreadStatus() {
    return threadStatus;
  }
 
  /** Used by persistence layers
   *  @param value HibernatePOJOLookup
   */
  public void setThreadStatus(HibernatePOJOLookup value) {
    // The status is held here as a HibernatePOJOLookup, whereas the DTO and BatchThread_Per hold a
    // ThreadStatusLookup.
    this.threadStatus = value;
  }

  /** Used by persistence layers 
   * @return String
   */
  public String getLogFileName() {
    return logFileName;
  }
 
  /** Used by persistence layers
   *  @param value String
   */
  public void setLogFileName(String value) {
    // No length check here, unlike BatchThread_DTO.setLogFileName.
    this.logFileName = value;
  }

  /** Used by persistence layers 
   * @return java.math.BigInteger
   */
  public java.math.BigInteger getThreadRetriesCount() {
    return threadRetriesCount;
  }
 
  /** Used by persistence layers
   *  @param value java.math.BigInteger
   */
  public void setThreadRetriesCount(java.math.BigInteger value) {
    this.threadRetriesCount = value;
  }

  /** Accessor to the set threadInstances 
   *  @return Set collection of BatchThreadInstance_POJO databeans
   */
  public Set getThreadInstances() {
    // Returns the held set itself, not a copy. Changes made through it change this bean's
    // children.
    return threadInstances;
  }
 
  /** Used by persistence layer only. Sets the collection 
   *  @param newSet Set collection of BatchThreadInstance_POJO databeans
   */
  public void setThreadInstances(Set newSet) {
    // Replaces the whole set rather than its contents, so earlier references to the old set no
    // longer track this bean.
    this.threadInstances = newSet;
  }

  /** Used by persistence layer only for optimistic locking. 
   * @return returns the version column
   */
  public long getVersion() {
    return version;
  }
 
  /** Used by persistence layer. 
   *  @param newVersion updated version 
   */
  public void setVersion(long newVersion) {
    // The version field is also public, so this setter and direct field access write the same
    // value.
    this.version = newVersion;
  }
  /** String representation of this class.
   * @return a string for debugging.
   */
  public String toString() { 
        // Uses id.toString(), so setId must have been called first. The id field starts out null.
        return "Entity: " + id.toString();
  } 

}
