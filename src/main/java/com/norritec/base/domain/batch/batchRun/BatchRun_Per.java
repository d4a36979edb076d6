/*
 * Persistent batch run entity that stores the run's fields, converts them to and from a DTO, and
 * exposes its threads as an entity list. The status, date, flag, time, log name and thread getters
 * and getDTO call verifyFreshState before reading; setters, getId, getRawThreads and the fetch
 * methods do not. Each business method from the behaviour class is overridden only to wrap it: the
 * interceptor registered under the method's signature key is reported to the current session
 * before the call and, in a finally block, after it returns or throws.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.batch.GridWorkProcessId;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BatchRun_Per extends BatchRun_Impl implements BatchRun,
    FrameworkBusinessEntity<BatchRun> {

  private RunStatusLookup runStatus;

  private Date batchBusinessDate;

  private Bool doNotAttemptRestart;

  private DateTime endDateTime;

  private DateTime startDateTime;

  private String logFileName;

  private java.util.Set<BatchThread> threads = new HashSet<BatchThread>();

  private BatchRunThreads threadsList;

  public BatchRun_Per() {

    // Runs at construction, before any getter can call verifyFreshState.
    storePersistentFreshnessInfo(this);

  }

  @Override
  public BatchRun_Id getId() {
    // The id lives in the inherited private id slot and is cast back to BatchRun_Id, with no
    // freshness check.
    return (BatchRun_Id) getPrivateId();
  }

  public void setId(BatchRun_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public RunStatusLookup getRunStatus() {
    verifyFreshState();
    return this.runStatus;
  }

  public void setRunStatus(RunStatusLookup value) {
    this.runStatus = value;
  }

  @Override
  public Date getBatchBusinessDate() {
    verifyFreshState();
    return this.batchBusinessDate;
  }

  public void setBatchBusinessDate(Date value) {
    this.batchBusinessDate = value;
  }

  @Override
  public Bool getDoNotAttemptRestart() {
    verifyFreshState();
    return this.doNotAttemptRestart;
  }

  public void setDoNotAttemptRestart(Bool value) {
    this.doNotAttemptRestart = value;
  }

  @Override
  public DateTime getEndDateTime() {
    verifyFreshState();
    return this.endDateTime;
  }

  public void setEndDateTime(DateTime value) {
    this.endDateTime = value;
  }

  @Override
  public DateTime getStartDateTime() {
    verifyFreshState();
    return this.startDateTime;
  }

  public void setStartDateTime(DateTime value) {
    this.startDateTime = value;
  }

  @Override
  public String getLogFileName() {
    verifyFreshState();
    return this.logFileName;
  }

  public void setLogFileName(String value) {
    this.logFileName = value;
  }

  @Override
  public void setDTO(DataTransferObject<BatchRun> dto) {
    setDTOEtc(dto);
  }

  @Override
  public BatchRun_DTO getDTO() {
    verifyFreshState();
    // The DTO is filled from the raw fields, not through the getters, so verifyFreshState runs
    // only once per call; the threads are not copied into it.
    BatchRun_DTO dto = new BatchRun_DTO();
    dto.setId(getId());
    dto.setRunStatus(this.runStatus);
    dto.setBatchBusinessDate(this.batchBusinessDate);
    dto.setDoNotAttemptRestart(this.doNotAttemptRestart);
    dto.setEndDateTime(this.endDateTime);
    dto.setStartDateTime(this.startDateTime);
    dto.setLogFileName(this.logFileName);
    dto.setVersion(getVersion());
    return dto;
  }

  @Override
  public String entityName() {
    return "batchRun";
  }

  @Override
  public BatchRunThreads getThreads() {
    verifyFreshState();
    // The list wrapper is built on first use and then kept, so later calls return the same
    // BatchRunThreads object over the raw set.
    if (this.threadsList == null) {
      this.threadsList = new BatchRunThreads_Gen(this, this.threads);
    }
    return this.threadsList;
  }

  public Set<BatchThread> getRawThreads() {
    return this.threads;
  }

  public void setRawThreads(Set<BatchThread> newSet) {
    // If the list wrapper already exists, the new set is passed to it through updateRawList;
    // otherwise getThreads builds the wrapper over the new set when it is first called.
    this.threads = newSet;
    if (this.threadsList != null) {
      ((EntityList) (this.threadsList)).updateRawList(this.threads);
    }
  }

  @Override
  public BatchControl fetchIdBatchControl() {
    // These fetch methods read the key parts straight from the id, with no freshness check.
    return getId().getBatchControl();
  }

  @Override
  public BigInteger fetchIdBatchNumber() {
    return getId().getBatchNumber();
  }

  @Override
  public BigInteger fetchIdBatchRerunNumber() {
    return getId().getBatchRerunNumber();
  }

  @Override
  public void delete() {
    executeDelete();
  }

  @Override
  public DataTransferObject<BatchRun> setAbstractDTOValues(DataTransferObject<BatchRun> newDto) {
    BatchRun_DTO dto = (BatchRun_DTO) newDto;
    Id id = getPrivateId();
    // A null id or a null-valued id marks the entity as being added.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    BatchRun_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old values are captured as a DTO only for an existing entity while change handling is
    // on; otherwise this method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // BatchRun_Id.NULL is passed as the null key for the shared middle step, which runs before any
    // field is copied.
    privateSetAbstractDTOValuesMiddle(beingAdded, BatchRun_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // Fields are overwritten only when the persistence strategy asks for it; a null or null-valued
    // proposed id is stored as null, e.g. a DTO for a new run with no key leaves the private id
    // null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.runStatus = dto.getRunStatus();
      this.batchBusinessDate = dto.getBatchBusinessDate();
      this.doNotAttemptRestart = dto.getDoNotAttemptRestart();
      this.endDateTime = dto.getEndDateTime();
      this.startDateTime = dto.getStartDateTime();
      this.logFileName = dto.getLogFileName();
      // The version is taken from the DTO through touchVersion rather than assigned directly.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  @Override
  public void executePostProcessingAlgorithms(Map jobParms, BigInteger threadCount) {
    // Each wrapper looks up its interceptor with a key made of "batchRun_" plus the method
    // signature; the finally block sends the returned notice even when the wrapped method throws,
    // so intercepted and returned notices stay paired.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_executePostProcessingAlgorithms(java.util.Map,java.math.BigInteger)");
    // The session comes from SessionHolder and is cast to FrameworkSession, so each wrapper needs
    // a current session of that type.
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      super.executePostProcessingAlgorithms(jobParms, threadCount);
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public DateTime getEffectiveStartDateTime() {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_getEffectiveStartDateTime()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      // The inherited method's result is returned only after the finally block has sent the
      // returned notice.
      return super.getEffectiveStartDateTime();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public TimeInterval getBatchRunTime() {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_getBatchRunTime()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getBatchRunTime();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public void executeErrorPostProcessingAlgorithms(Map jobParms, BigInteger threadCount) {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_executeErrorPostProcessingAlgorithms(java.util.Map,java.math.BigInteger)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      // The inherited method catches and logs its own exceptions, so errors from these algorithms
      // do not pass through this wrapper.
      super.executeErrorPostProcessingAlgorithms(jobParms, threadCount);
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public DateTime getEffectiveEndDateTime() {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_getEffectiveEndDateTime()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      // Same wrapper pattern; the effective end computed by the inherited method is returned
      // unchanged.
      return super.getEffectiveEndDateTime();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public StatisticsHelper computeStatistics() {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_computeStatistics()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.computeStatistics();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public GridWorkProcessId getGridWorkProcessId() {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_getGridWorkProcessId()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      // The wrapped call builds a new grid work process id from the current id on every call.
      return super.getGridWorkProcessId();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public DateTime getLatestThreadTimestamp() {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchRun_getLatestThreadTimestamp()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      // The wrapped call scans all threads each time, so its result follows the threads' current
      // last instances.
      return super.getLatestThreadTimestamp();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
