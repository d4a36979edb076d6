package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.batch.GridWorkId;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Generated base class for the business entity BatchThread. Use this class to access the child entities of a
 * BatchThread and attributes belonging to this entity.
 *
 * For business logic, see {@link BatchThread_Impl} instead.
 *
 * @see BatchThread_DTO to access business entity attributes through the service layer.
 */
public abstract class BatchThread_Gen extends AbstractBusinessEntity<BatchThread> {

  /** Cast to the implementation type */
  protected BatchThread thisEntity() {
    // The cast holds only for subclasses that implement BatchThread, as BatchThread_Per does.
    return (BatchThread) this;
  }

  ////////////////////////////////////////////////////////////////////////////////
  // Attribute Getters and Setters
  ////////////////////////////////////////////////////////////////////////////////

  /** 
   * Gets the BatchThread_Id for this entity.
   * @return BatchThread_Id
   */
  public BatchThread_Id getId() {
    // Every body in this class throws. BatchThread_Per overrides these getters, so a call fails
    // only on a subclass that does not override them.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** 
   * Gets the ThreadStatus attribute. 
   * @return ThreadStatusLookup
   */
  public com.norritec.base.api.lookup.ThreadStatusLookup getThreadStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** 
   * Gets the LogFileName attribute. 
   * @return String
   */
  public String getLogFileName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** 
   * Gets the ThreadRetriesCount attribute. 
   * @return BigInteger
   */
  public java.math.BigInteger getThreadRetriesCount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Set the values from the DTO into this entity.
   * @param lowestDto BatchThread_DTO
   */
  public void setDTO(BatchThread_DTO lowestDto) {
    // A call whose argument's static type is BatchThread_DTO binds to this overload at compile
    // time, not to setDTO(DataTransferObject) below.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Gets a DTO holding the values of this entity.
   * @return BatchThread_DTO
   */
  public BatchThread_DTO getDTO() {
    // BatchThread_Per overrides this to build the DTO from its own fields.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Gets the list of BatchThreadInstance children of this entity.
   * @return BatchThreadThreadInstances
   */
  public BatchThreadThreadInstances getThreadInstances() {
    // BatchThread_Per overrides this and creates the child list lazily on first call.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /////////////////////////////////////////////////////////////////////////////////
  //	Business Method Subscriptions.
  /////////////////////////////////////////////////////////////////////////////////

  /** Business method <code>computeStatistics</code>. 
   * @return the computed StatisticsHelper object.
   */
  public abstract StatisticsHelper computeStatistics();
  
  /** Business method <code>accumulateStatistics</code>. 
   * @param statisticsInOut the StatisticsHelper to update with statistics from this thread.
   */
  public abstract void accumulateStatistics(StatisticsHelper statisticsInOut);
  
  /** Business method <code>getGridWorkId</code>. 
   * @return the grid work id that corresponds to this entity.
   */
  public abstract GridWorkId getGridWorkId();
  
  /** Business method <code>getLastInstance</code>. 
   * @return the last instance of this thread.
   */
  public abstract BatchThreadInstance getLastInstance();

  /** 
   * Set all column values from the entity data transfer object.
   * @param dto BatchThread_DTO
   */
  public void setDTO(DataTransferObject<BatchThread> dto) {
    // This is the overload BatchThread_Per overrides. There it delegates to setDTOEtc.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /** 
   * Get the list of any entities that are containing this entity directly or indirectly.
   * @return List for containing entities.
   */
  public List<SimpleEntityList<BatchThread>> getOwningLists() {
    // BatchThread_Per overrides this as final. It returns its batch run's thread list, or an empty
    // list when the id has no batch run.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  
}
