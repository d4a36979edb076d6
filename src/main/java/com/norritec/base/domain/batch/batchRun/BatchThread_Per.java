package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.batch.GridWorkId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent implementation of the BatchThread entity.
 * 
 * The parent key is the 'batchRun' and the child key is the 'batchThreadNumber'.
 */
public class BatchThread_Per extends BatchThread_Impl implements BatchThread, FrameworkBusinessEntity<BatchThread> {

  /** Attribute ThreadStatus. Status of the BatchThread. */
  private ThreadStatusLookup threadStatus;

  /** Attribute LogFileName. Thread Log File Name. The file name used for logging the thread messages */
  private String logFileName;

  /** Attribute ThreadRetriesCount. Thread Retries Count. The number of times the work thread has been retried */
  private BigInteger threadRetriesCount;

  /** One to many collection of raw BatchThreadInstance details. */
  private Set<BatchThreadInstance> threadInstances = new HashSet<BatchThreadInstance>();

  /** The entity collection object containing the one to many of type BatchThreadInstance */
  private BatchThreadThreadInstances threadInstancesList;

  /**
   * Constructor for ordinary (non-factory) use.
   */
  public BatchThread_Per() {
    // The getters below call verifyFreshState. This records the freshness info they check against.
    storePersistentFreshnessInfo(this);
  }

  /** 
   * Gets the BatchThread_Id.
   * @return the entity identifier.
   */
  public BatchThread_Id getId() {
    return (BatchThread_Id) (this.getPrivateId());
  }

  /** 
   * Sets the id from the specified entity identifier.
   * @param newId BatchThread_Id
   */
  public void setId(BatchThread_Id newId) {
    this.setPrivateId(newId);
  }

  /** 
   * Gets the ThreadStatus attribute. 
   * @return ThreadStatusLookup (enum)
   */
  public ThreadStatusLookup getThreadStatus() {
    // Getters verify fresh state before reading. Setters do not, so a write never triggers that
    // check.
    verifyFreshState();
    return threadStatus;
  }

  /** 
   * Sets the ThreadStatus field.
   * @param value Enum
   */
  public void setThreadStatus(ThreadStatusLookup value) {
    this.threadStatus =  value;
  }

  /** 
   * Gets the LogFileName attribute. 
   * @return String
   */
  public String getLogFileName() {
    verifyFreshState();
    return logFileName;
  }

  /** 
   * Sets the LogFileName field.
   * @param value String
   */
  public void setLogFileName(String value) {
    // No length check here, unlike BatchThread_DTO.setLogFileName, which applies a limit of 254.
    this.logFileName =  value;
  }

  /** 
   * Gets the ThreadRetriesCount attribute. 
   * @return BigInteger
   */
  public BigInteger getThreadRetriesCount() {
    verifyFreshState();
    return threadRetriesCount;
  }

  /** 
   * Sets the ThreadRetriesCount field.
   * @param value BigInteger
   */
  public void setThreadRetriesCount(BigInteger value) {
    this.threadRetriesCount =  value;
  }

  /** 
   * Set all column values from the entity data transfer object.
   * @param dto BatchThread_DTO
   */
  public void setDTO(DataTransferObject<BatchThread> dto) {
    setDTOEtc(dto);
  }

  /**
   * Gets a DTO holding the values of this entity.
   * @return BatchThread_DTO
   */
  public BatchThread_DTO getDTO() {
    // Freshness is checked once here. The fields are then read directly rather than through the
    // getters, so the check does not repeat for each one.
    this.verifyFreshState();
    BatchThread_DTO dto = new BatchThread_DTO();
    dto.setId(this.getId());
    dto.setThreadStatus(this.threadStatus);
    // The DTO setter applies its 254 limit, so the DTO may hold a shorter log file name than this
    // entity.
    dto.setLogFileName(this.logFileName);
    dto.setThreadRetriesCount(this.threadRetriesCount);
    dto.setVersion(this.getVersion());
    return dto;
  }

  /**
   * @return the name of the entity.
   */
  public String entityName() {
    return "batchThread";
  }

  /** 
   * This entity contains one to many list of BatchThreadInstance
   * @return entity collection
   */
  public BatchThreadThreadInstances getThreadInstances() {
    this.verifyFreshState();
    // The wrapper is created on first call and reused afterwards. It wraps whichever raw set is
    // held at that moment.
    if (threadInstancesList ==  null) {
      threadInstancesList = new BatchThreadThreadInstances_Gen(this, threadInstances);
    }
    return threadInstancesList;
  } 

  /** 
   * Gets the raw details list
   * @return Set of children raw detail BatchThreadInstance
   */
  public Set<BatchThreadInstance> getRawThreadInstances() {
    return threadInstances;
  }

  /** 
   * Sets the raw details list
   * @param newSet Set of children raw detail BatchThreadInstance
   */
  public void setRawThreadInstances(Set<BatchThreadInstance> newSet) {
    this.threadInstances = newSet;
    // Once the wrapper exists, it must be handed the new set. Otherwise it keeps serving the
    // replaced set while this entity holds another.
    if (threadInstancesList != null) {
      ((EntityList)threadInstancesList).updateRawList(threadInstances); 
    }
  }

  /** Gets the batch run part of this entity's id.
   *  @return BatchRun the batch run of the id. */
  public BatchRun fetchIdBatchRun() {
    return ((BatchThread_Id)getId()).getBatchRun();
  }

  /** Gets the thread number part of this entity's id.
   *  @return BigInteger the batch thread number of the id. */
  public BigInteger fetchIdBatchThreadNumber() {
    return ((BatchThread_Id)getId()).getBatchThreadNumber();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public final List<SimpleEntityList<BatchThread>> getOwningLists() {
    List<SimpleEntityList<BatchThread>> owners = new ArrayList<>();
    // Requires a non-null id. A null batch run part yields an empty list rather than an error.
    BatchRun myBatchRun = this.getId().getBatchRun();
    if (myBatchRun != null) {
      owners.add(myBatchRun.getThreads());
    }
    return owners;
  }
  
  /**
   * Sets the values of this entity from the data transfer object.
   * @param newDto The instance of the data transfer object which contains the actual values.
   * @return the DTO with the previous values, or null when the entity is being added or change handling is disabled.
   */
  public DataTransferObject<BatchThread> setAbstractDTOValues(
      DataTransferObject<BatchThread> newDto) {
    // The argument must be a BatchThread_DTO, or the cast throws ClassCastException.
    BatchThread_DTO dto = (BatchThread_DTO) newDto;
    Id id = this.getPrivateId();
    // The entity counts as new when it has no id yet or its id holds a null value.
    boolean beingAdded = ((id == null) || id.isNull());
    this.verifyFreshState();
    BatchThread_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old values are captured before the fields are overwritten below, because getDTO reads
    // the current fields. The snapshot is skipped for new entities and when change handling is
    // off, so oldDTO stays null in those cases.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
        oldDTO = this.getDTO();
    }
    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    // This step runs before any field is copied from the DTO. BatchThread_Id.NULL is passed as the
    // null id for this entity type.
    privateSetAbstractDTOValuesMiddle(beingAdded, BatchThread_Id.NULL, dto,
        persistenceStrategy);
    Id proposedId = dto.getId();
    // When the strategy declines, no field is changed and only the snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
        // A proposed id holding a null value is stored as plain null, which keeps the beingAdded
        // test above true for it.
        id = (((proposedId == null) || proposedId.isNull()) ? null : proposedId);
        this.setPrivateId(id);
      this.threadStatus =  dto.getThreadStatus();
      this.logFileName =  dto.getLogFileName();
      this.threadRetriesCount =  dto.getThreadRetriesCount();
      this.touchVersion(dto.getVersion()); // (for handling optimistic locking)
    } 

    return oldDTO; 
  }
      
/**
 * Business method <code>getGridWorkId</code>, run with business method interception.
 * @return GridWorkId
 */
  public GridWorkId getGridWorkId() { 
    // The registry key is the entity name plus the method signature. The finally block pairs each
    // intercepted notice with a returned notice, even when the call throws.
    BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get(
      "batchThread_getGridWorkId()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getGridWorkId();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  } 
      
/**
 * Business method <code>computeStatistics</code>, run with business method interception.
 * @return StatisticsHelper
 */
  public StatisticsHelper computeStatistics() { 
    BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get(
      "batchThread_computeStatistics()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.computeStatistics();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  } 
      
/**
 * Business method <code>getLastInstance</code>, run with business method interception.
 * @return BatchThreadInstance
 */
  public BatchThreadInstance getLastInstance() { 
    BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get(
      "batchThread_getLastInstance()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getLastInstance();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  } 
      
/**
 * Business method <code>accumulateStatistics</code>, run with business method interception.
 * @param statisticsInOut StatisticsHelper
 */
  public void accumulateStatistics(StatisticsHelper statisticsInOut) { 
    // For methods with parameters, the key carries the parameter's fully qualified type name.
    BusinessMethodInterceptor interceptor  = BusinessMethodInterceptorRegistry.get(
      "batchThread_accumulateStatistics(com.norritec.base.domain.batch.batchRun.StatisticsHelper)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
       super.accumulateStatistics(statisticsInOut);
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  } 
}
