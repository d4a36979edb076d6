/*
 * Holds one process store record's stored values and links to its user, process definition,
 * business object, optional status reason, detail elements and logs. Each getter of a stored value
 * or link calls verifyFreshState before returning, while setters only assign. Each link setter
 * keeps the entity and its id field in step, and getDTO copies values and ids into a
 * ProcessStore_DTO. setAbstractDTOValues works the other way: it copies a DTO into the fields when
 * the persistence strategy allows it, and returns the prior snapshot for change handling.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class ProcessStore_Per extends ProcessStore_Impl implements ProcessStore, FrameworkBusinessEntity<ProcessStore> {

  private String status;
  private DateTime statusDateTime;
  private DateTime storedDateTime;
  private String lastViewedPanel;
  private Date ilmDate;
  private Bool isEligibleForArchiving;
  private DateTime creationDateTime;
  private Document businessObjectXMLDataArea;
  /**
   * Paired with user: setUser and setAbstractDTOValues set both, and getDTO reads only this id.
   */
  private User_Id _id_user;
  private User user;
  private ProcessDefinition_Id _id_process;
  private ProcessDefinition process;
  private BusinessObject_Id _id_businessObject;
  private BusinessObject businessObject;
  /**
   * The status reason is held by id; the entity is loaded on demand into _opt_statusReason.
   */
  private BusinessObjectStatusReason_Id statusReasonId;
  private BusinessObjectStatusReason _opt_statusReason;
  /**
   * Raw child sets; the list wrappers below are built lazily over these same sets.
   */
  private Set<ProcessStoreDetailElements> processStoreDetailElements = new HashSet();
  private ProcessStoreProcessStoreDetailElements processStoreDetailElementsList;
  private Set<ProcessStoreLog> logs = new HashSet();
  private ProcessStoreLogs logsList;

  public  ProcessStore_Per() {
    // Runs for every new instance, so the freshness checks in the getters have information to
    // check against.
    storePersistentFreshnessInfo(this);
  }

  public  ProcessStore_Id  getId() {
    return (ProcessStore_Id)getPrivateId();
  }

  public  void  setId(ProcessStore_Id newId) {
    setPrivateId(newId);
  }

  public  String  getStatus() {
    verifyFreshState();

    return status;
  }

  public  void  setStatus(String value) {
    status = value;
  }

  public  DateTime  getStatusDateTime() {
    verifyFreshState();

    return statusDateTime;
  }

  public  void  setStatusDateTime(DateTime value) {
    statusDateTime = value;
  }

  public  DateTime  getStoredDateTime() {
    verifyFreshState();

    return storedDateTime;
  }

  public  void  setStoredDateTime(DateTime value) {
    storedDateTime = value;
  }

  public  String  getLastViewedPanel() {
    verifyFreshState();

    return lastViewedPanel;
  }

  public  void  setLastViewedPanel(String value) {
    lastViewedPanel = value;
  }

  public  Date  getIlmDate() {
    verifyFreshState();

    return ilmDate;
  }

  public  void  setIlmDate(Date value) {
    ilmDate = value;
  }

  public  Bool  getIsEligibleForArchiving() {
    verifyFreshState();

    return isEligibleForArchiving;
  }

  public  void  setIsEligibleForArchiving(Bool value) {
    isEligibleForArchiving = value;
  }

  public  DateTime  getCreationDateTime() {
    verifyFreshState();

    return creationDateTime;
  }

  public  void  setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  public  Document  getBusinessObjectXMLDataArea() {
    verifyFreshState();

    return businessObjectXMLDataArea;
  }

  public  void  setBusinessObjectXMLDataArea(Document value) {
    businessObjectXMLDataArea = value;
  }

  public  User  getUser() {
    verifyFreshState();

    return user;
  }

  public  void  setUser(User theValue) {
    user = theValue;

    // Clearing the link also clears the id, so getDTO reports no user rather than a stale id.
    if (theValue == null) {
      _id_user  = null;
    } else {
      _id_user  = theValue.getId();
    }
  }

  public  ProcessDefinition  getProcess() {
    verifyFreshState();

    return process;
  }

  public  void  setProcess(ProcessDefinition theValue) {
    process = theValue;

    if (theValue == null) {
      _id_process  = null;
    } else {
      _id_process  = theValue.getId();
    }
  }

  public  BusinessObject  getBusinessObject() {
    verifyFreshState();

    return businessObject;
  }

  public  void  setBusinessObject(BusinessObject theValue) {
    businessObject = theValue;

    if (theValue == null) {
      _id_businessObject  = null;
    } else {
      _id_businessObject  = theValue.getId();
    }
  }

  public  BusinessObjectStatusReason_Id  getStatusReasonId() {
    verifyFreshState();

    return statusReasonId;
  }

  public  void  setStatusReasonId(BusinessObjectStatusReason_Id newId) {
    // An id whose isNull() is true is stored as Java null, so fetchStatusReason and getDTO see the
    // same thing for either kind of empty id.
    if ( (newId != null) && newId.isNull()) {
      statusReasonId = null;
    } else {
      statusReasonId = newId;
    }

    // The cached entity is dropped on every call, even with an unchanged id, so the next
    // fetchStatusReason reloads it.
    _opt_statusReason = null;
  }

  public  BusinessObjectStatusReason  fetchStatusReason() {
    verifyFreshState();

    // Loads at most once per id: a null id returns null, and a loaded entity is reused until
    // setStatusReasonId runs again.
    if ((_opt_statusReason == null) && (statusReasonId != null)) {
      _opt_statusReason = statusReasonId.getEntity();
    }

    return _opt_statusReason;
  }

  public  void  setDTO(DataTransferObject<ProcessStore>  dto) {
    setDTOEtc(dto);
  }

  public  ProcessStore_DTO  getDTO() {
    verifyFreshState();

    // The DTO carries ids for the user, process and business object, not the linked entities.
    ProcessStore_DTO  dto  = new ProcessStore_DTO();
    dto.setId(getId());
    dto.setStatus(status);
    dto.setStatusDateTime(statusDateTime);
    dto.setStoredDateTime(storedDateTime);
    dto.setLastViewedPanel(lastViewedPanel);
    dto.setIlmDate(ilmDate);
    dto.setIsEligibleForArchiving(isEligibleForArchiving);
    dto.setCreationDateTime(creationDateTime);
    dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
    dto.setVersion(getVersion());
    // Goes through the getter, which runs verifyFreshState a second time; the other fields are
    // read directly.
    dto.setStatusReasonId(getStatusReasonId());
    dto.setUserId(_id_user);
    dto.setProcessId(_id_process);
    dto.setBusinessObjectId(_id_businessObject);

    return dto;
  }

  public  String  entityName() {
    return "processStore";
  }

  public  ProcessStoreProcessStoreDetailElements  getProcessStoreDetailElements() {
    verifyFreshState();

    // Built on first access and kept; it wraps the current processStoreDetailElements set.
    if (processStoreDetailElementsList == null) {
      processStoreDetailElementsList = new ProcessStoreProcessStoreDetailElements_Gen(this, this.processStoreDetailElements);
    }

    return processStoreDetailElementsList;
  }

  /**
   * Unlike the wrapper getter, this skips verifyFreshState.
   */
  public  Set<ProcessStoreDetailElements>  getRawProcessStoreDetailElements() {
    return processStoreDetailElements;
  }

  public  void  setRawProcessStoreDetailElements(Set<ProcessStoreDetailElements> newSet) {
    processStoreDetailElements = newSet;

    // A wrapper that already exists is repointed at the new set; if none exists yet, the next
    // getProcessStoreDetailElements wraps the new set.
    if (processStoreDetailElementsList != null) {
      ((EntityList<ProcessStoreDetailElements>) processStoreDetailElementsList).updateRawList(processStoreDetailElements);
    }
  }

  public  ProcessStoreLogs  getLogs() {
    verifyFreshState();

    if (logsList == null) {
      logsList = new ProcessStoreLogs_Gen(this, this.logs);
    }

    return logsList;
  }

  public  Set<ProcessStoreLog>  getRawLogs() {
    return logs;
  }

  public  void  setRawLogs(Set<ProcessStoreLog> newSet) {
    logs = newSet;

    // Same repointing as for detail elements, so logsList and logs never refer to different sets.
    if (logsList != null) {
      ((EntityList<ProcessStoreLog>) logsList).updateRawList(logs);
    }
  }

  public  void  delete() {
    executeDelete();
  }

  public  DataTransferObject<ProcessStore> setAbstractDTOValues(DataTransferObject<ProcessStore> newDto) {
    ProcessStore_DTO dto = (ProcessStore_DTO) newDto;

    Id id = getPrivateId();
    // A record counts as being added when it has no id or an id whose isNull() is true.
    boolean beingAdded = (id == null) || id.isNull();

    verifyFreshState();

    ProcessStore_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // An old snapshot is taken only for existing records with change handling enabled; otherwise
    // the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // ProcessStore_Id.NULL is passed as this type's empty id value.
    privateSetAbstractDTOValuesMiddle(beingAdded, ProcessStore_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // When the strategy says no, none of the fields change, but the old snapshot is still
    // returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // A proposed id that is null or isNull() clears the private id; any other value replaces it.
      if ((proposedId == null) || proposedId.isNull()) {
        id = null;
      } else {
        id = proposedId;
      }

      setPrivateId(id);

      status = dto.getStatus();
      statusDateTime = dto.getStatusDateTime();
      storedDateTime = dto.getStoredDateTime();
      lastViewedPanel = dto.getLastViewedPanel();
      ilmDate = dto.getIlmDate();
      isEligibleForArchiving = dto.getIsEligibleForArchiving();
      creationDateTime = dto.getCreationDateTime();
      businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
      // Uses the setter, so empty ids are normalised and the cached status reason is dropped.
      setStatusReasonId(dto.getStatusReasonId());
      _id_user = dto.getUserId();
      // Each link is restored in the same order: store the id, validate that it exists, then fetch
      // the entity.
      validateForeignKeyExists(_id_user);

      try {
        this.user  = dto.fetchUser();
      } catch (EntityIsArchivedError error) {
        user = null;
      }
      _id_process = dto.getProcessId();
      validateForeignKeyExists(_id_process);

      try {
        this.process  = dto.fetchProcess();
      } catch (EntityIsArchivedError error) {
        process = null;
      }
      _id_businessObject = dto.getBusinessObjectId();
      validateForeignKeyExists(_id_businessObject);

      try {
        this.businessObject  = dto.fetchBusinessObject();
      } catch (EntityIsArchivedError error) {
        businessObject = null;
      }

      // The version is taken from the DTO after all values have been copied.
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }

}
