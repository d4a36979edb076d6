package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.domain.common.message.MessageLog;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** Implementation for BatchThreadInstance business entity */
public class BatchThreadInstance_Per extends BatchThreadInstance_Impl
    implements BatchThreadInstance, FrameworkBusinessEntity<BatchThreadInstance> {

  // persistent fields
  private BigInteger recordsProcessed; // Records Processed
  private BigInteger recordsInError; // Records in Error
  private String restartData; // Restart Data
  private String fileDetails; // Input Details
  private DateTime endDateTime; // End Date-Time
  private DateTime startDateTime; // Start Date-Time

  /** Parameterless constructor. */
  public BatchThreadInstance_Per() {
    super();
    // Freshness info is recorded at construction so that later getters can check the entity state
    // with verifyFreshState.
    storePersistentFreshnessInfo(this);
  }


  // getters and setters
  /** The entity ID fields. */
  @Override
  public BatchThreadInstance_Id getId() {
    return ((BatchThreadInstance_Id) getPrivateId());
  }

  public void setId(BatchThreadInstance_Id newId) {
    setPrivateId(newId);
  }

  /** Returns the value of Records Processed */
  @Override
  public BigInteger getRecordsProcessed() {
    // Getters check freshness before returning a field, but setters do not.
    verifyFreshState();
    return recordsProcessed;
  }

  /** Sets the value of Records Processed */
  public void setRecordsProcessed(BigInteger value) {
    recordsProcessed = value;
  }

  /** Returns the value of Records in Error */
  @Override
  public BigInteger getRecordsInError() {
    verifyFreshState();
    return recordsInError;
  }

  /** Sets the value of Records in Error */
  public void setRecordsInError(BigInteger value) {
    recordsInError = value;
  }

  /** Returns the value of Restart Data */
  @Override
  public String getRestartData() {
    verifyFreshState();
    return restartData;
  }

  /** Sets the value of Restart Data */
  public void setRestartData(String value) {
    restartData = value;
  }

  /** Returns the value of Input Details */
  @Override
  public String getFileDetails() {
    verifyFreshState();
    return fileDetails;
  }

  /** Sets the value of Input Details */
  public void setFileDetails(String value) {
    fileDetails = value;
  }

  /** Returns the value of End Date-Time */
  @Override
  public DateTime getEndDateTime() {
    verifyFreshState();
    return endDateTime;
  }

  /** Sets the value of End Date-Time */
  public void setEndDateTime(DateTime value) {
    endDateTime = value;
  }

  /** Returns the value of Start Date-Time */
  @Override
  public DateTime getStartDateTime() {
    verifyFreshState();
    return startDateTime;
  }

  /** Sets the value of Start Date-Time */
  public void setStartDateTime(DateTime value) {
    startDateTime = value;
  }


  /** Copies all of the fields on this object into a new data transfer object. */
  @Override
  public BatchThreadInstance_DTO getDTO() {

    // Freshness is checked once up front, then fields are copied directly without going back
    // through the checking getters.
    verifyFreshState();

    BatchThreadInstance_DTO dto = new BatchThreadInstance_DTO();

    dto.setId(getId());
    dto.setRecordsProcessed(this.recordsProcessed);
    dto.setRecordsInError(this.recordsInError);
    dto.setRestartData(this.restartData);
    dto.setFileDetails(this.fileDetails);
    dto.setEndDateTime(this.endDateTime);
    dto.setStartDateTime(this.startDateTime);
    dto.setVersion(getVersion());

    return dto;
  }

  @Override
  public void setDTO(DataTransferObject<BatchThreadInstance> dto) {
    setDTOEtc(dto);
  }



  /**
   * Framework override which returns this entity's name.
   */
  @Override
  public String entityName() {
    return ("batchThreadInstance");
  }

  /**
   * Avoids a select by returning the thread defined as part of this entity's ID.
   */
  @Override
  public BatchThread fetchIdBatchThread() {
    // Read from the id, so no select is needed to reach the thread.
    return (getId().getBatchThread());
  }

  /**
   * Avoids a select by returning the instance defined as part of this entity's ID.
   */
  @Override
  public BigInteger fetchIdBatchInstance() {
    return (getId().getBatchInstance());
  }

  /** Returns any SimpleEntityLists this entity is owned by. */
  @Override
  public final List<SimpleEntityList<BatchThreadInstance>> getOwningLists() {

    // A new list is built on each call. It is empty when the id has no batch thread, otherwise it
    // holds that thread's instance list.
    List<SimpleEntityList<BatchThreadInstance>> owners = new ArrayList<SimpleEntityList<BatchThreadInstance>>();

    BatchThread myBatchThread = getId().getBatchThread();

    if (myBatchThread != null) {
      owners.add(myBatchThread.getThreadInstances());
    }

    return owners;
  }


  @Override
  public DataTransferObject<BatchThreadInstance> setAbstractDTOValues(DataTransferObject<BatchThreadInstance> newDto) {

    BatchThreadInstance_DTO dto = (BatchThreadInstance_DTO) newDto;
    Id id = getPrivateId();

    // A null id, or a null-valued id, means the entity is being added rather than updated.
    boolean beingAdded = id == null || id.isNull();

    // check to make sure that the entity is moving forward in time
    verifyFreshState();

    // get the DTO of the old state if we need to
    BatchThreadInstance_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old state is captured only for updates with change handling enabled. In every other case
    // the returned old DTO is null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // call the middle section with all of the baggage
    privateSetAbstractDTOValuesMiddle(beingAdded, BatchThreadInstance_Id.NULL, dto, persistenceStrategy);

    // get new id.
    Id proposedId = dto.getId();

    // whether to keep internal values or not
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // update internal
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      // Internal fields, id and version are replaced only when the persistence strategy asks for
      // it. A null proposed id clears the id.
      setPrivateId(id);
      recordsProcessed = dto.getRecordsProcessed();
      recordsInError = dto.getRecordsInError();
      restartData = dto.getRestartData();
      fileDetails = dto.getFileDetails();
      endDateTime = dto.getEndDateTime();
      startDateTime = dto.getStartDateTime();
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }

  @Override
  public StatisticsHelper computeStatistics() {
    // Intercepted is signalled before the call and returned in finally, so each notification stays
    // paired even when the call throws. The same pattern wraps every business method below.
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("batchThreadInstance_computeStatistics()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.computeStatistics();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public String getInstanceEndTime() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("batchThreadInstance_getInstanceEndTime()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getInstanceEndTime();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public void logMessage(ServerMessage serverMessage, MessageSeverityLookup messageSeverity) {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("batchThreadInstance_logMessage(com.norritec.shared.common.ServerMessage,com.norritec.base.api.lookup.MessageSeverityLookup)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      super.logMessage(serverMessage, messageSeverity);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public MessageLog getLastMessage() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("batchThreadInstance_getLastMessage()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getLastMessage();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public TimeInterval getRunDuration() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("batchThreadInstance_getRunDuration()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getRunDuration();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public DateTime getInstanceStartDateTime() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("batchThreadInstance_getInstanceStartDateTime()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getInstanceStartDateTime();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public List getStartEndMessages() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("batchThreadInstance_getStartEndMessages()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getStartEndMessages();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
