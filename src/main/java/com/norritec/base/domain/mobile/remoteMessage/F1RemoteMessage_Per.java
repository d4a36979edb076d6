/*
 * Persistent form of a remote message entity, holding its column values, its references to other
 * entities and its characteristic and log collections. Getters that read state first call
 * verifyFreshState, while setters and the raw collection accessors do not. Optional references
 * keep an id plus a cached entity that a fetch method loads lazily, and each id setter clears that
 * cache. getDTO copies the state out to a F1RemoteMessage_DTO, and setAbstractDTOValues copies a
 * DTO back in, returning a snapshot of the prior state. Business methods inherited from
 * F1RemoteMessage_Impl are wrapped so the session is notified before and after each call.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.F1DeliveryStateLookup;
import com.norritec.base.api.lookup.F1MessageClassLookup;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Status checks and business-object lookups are delegated to the superclass; this class adds field
 * storage and the interception wrappers around them.
 */
public class F1RemoteMessage_Per
      extends
         F1RemoteMessage_Impl
      implements
         F1RemoteMessage, FrameworkBusinessEntity<F1RemoteMessage> {
   /**
    * Plain value fields; each one is copied out in getDTO and copied back in setAbstractDTOValues,
    * so a new field needs both places updated.
    */
   private F1DeliveryStateLookup f1DeliveryState;
   private String primaryKeyValue1;
   private String status;
   private Date ilmDate;
   private String primaryKeyValue2;
   private Bool isEligibleForArchiving;
   private String primaryKeyValue3;
   private Document businessObjectXMLDataArea;
   private String primaryKeyValue4;
   private String f1ErrorData;
   private String primaryKeyValue5;
   private DateTime statusDateTime;
   private String f1DeviceMessageId;
   private F1MessageClassLookup f1MessageClass;
   private DateTime creationDateTime;
   private F1QueueLookup f1Queue;
   /**
    * User and business object are held as an id plus an eagerly set entity; setUser and
    * setBusinessObject keep the pair in step.
    */
   private User_Id _id_user;
   private User user;
   private BusinessObject_Id _id_businessObject;
   private BusinessObject businessObject;
   /**
    * Id plus cache pairs: the id is the stored value and the _opt_ field is filled only on demand
    * by the matching fetch method.
    */
   private F1MobileComponent_Id f1ComponentNameId;
   private F1MobileComponent _opt_f1ComponentName;
   private F1MobileDataTerminal_Id f1MdtId;
   private F1MobileDataTerminal _opt_f1Mdt;
   private BusinessObjectStatusReason_Id statusReasonId;
   private BusinessObjectStatusReason _opt_statusReason;
   private Script_Id scriptId;
   private Script _opt_script;
   private MaintenanceObject_Id maintenanceObjectId;
   private MaintenanceObject _opt_maintenanceObject;
   /**
    * Raw backing set, created empty so getCharacteristics can wrap it even before any data is
    * loaded.
    */
   private Set<F1RemoteMessageCharacteristic> characteristics = new HashSet<F1RemoteMessageCharacteristic>();
   /**
    * Wrapper over characteristics, built on first call to getCharacteristics and then reused.
    */
   private F1RemoteMessageCharacteristics characteristicsList;
   private Set<F1RemoteMessageLog> logs = new HashSet<F1RemoteMessageLog>();
   private F1RemoteMessageLogs logsList;

   /**
    * Freshness info is stored at construction, so the verifyFreshState checks made by later reads
    * have a starting point.
    */
   public F1RemoteMessage_Per() {
      this.storePersistentFreshnessInfo(this);
   }

   /**
    * The id is kept by the superclass as a generic Id; the cast holds because setId and
    * setAbstractDTOValues are the only setters shown, and both store a message id or null.
    */
   public F1RemoteMessage_Id getId() {
      return (F1RemoteMessage_Id) this.getPrivateId();
   }

   public void setId(F1RemoteMessage_Id newId) {
      this.setPrivateId(newId);
   }

   public F1DeliveryStateLookup getF1DeliveryState() {
      // Each getter checks freshness before returning the field; the matching setter writes
      // without any check.
      super.verifyFreshState();
      return this.f1DeliveryState;
   }

   public void setF1DeliveryState(F1DeliveryStateLookup value) {
      this.f1DeliveryState = value;
   }

   public String getPrimaryKeyValue1() {
      super.verifyFreshState();
      return this.primaryKeyValue1;
   }

   public void setPrimaryKeyValue1(String value) {
      this.primaryKeyValue1 = value;
   }

   public String getStatus() {
      super.verifyFreshState();
      return this.status;
   }

   public void setStatus(String value) {
      this.status = value;
   }

   public Date getIlmDate() {
      super.verifyFreshState();
      return this.ilmDate;
   }

   public void setIlmDate(Date value) {
      this.ilmDate = value;
   }

   public String getPrimaryKeyValue2() {
      super.verifyFreshState();
      return this.primaryKeyValue2;
   }

   public void setPrimaryKeyValue2(String value) {
      this.primaryKeyValue2 = value;
   }

   public Bool getIsEligibleForArchiving() {
      super.verifyFreshState();
      return this.isEligibleForArchiving;
   }

   public void setIsEligibleForArchiving(Bool value) {
      this.isEligibleForArchiving = value;
   }

   public String getPrimaryKeyValue3() {
      super.verifyFreshState();
      return this.primaryKeyValue3;
   }

   public void setPrimaryKeyValue3(String value) {
      this.primaryKeyValue3 = value;
   }

   public Document getBusinessObjectXMLDataArea() {
      super.verifyFreshState();
      return this.businessObjectXMLDataArea;
   }

   public void setBusinessObjectXMLDataArea(Document value) {
      this.businessObjectXMLDataArea = value;
   }

   public String getPrimaryKeyValue4() {
      super.verifyFreshState();
      return this.primaryKeyValue4;
   }

   public void setPrimaryKeyValue4(String value) {
      this.primaryKeyValue4 = value;
   }

   public String getF1ErrorData() {
      super.verifyFreshState();
      return this.f1ErrorData;
   }

   public void setF1ErrorData(String value) {
      this.f1ErrorData = value;
   }

   public String getPrimaryKeyValue5() {
      super.verifyFreshState();
      return this.primaryKeyValue5;
   }

   public void setPrimaryKeyValue5(String value) {
      this.primaryKeyValue5 = value;
   }

   public DateTime getStatusDateTime() {
      super.verifyFreshState();
      return this.statusDateTime;
   }

   public void setStatusDateTime(DateTime value) {
      this.statusDateTime = value;
   }

   public String getF1DeviceMessageId() {
      super.verifyFreshState();
      return this.f1DeviceMessageId;
   }

   public void setF1DeviceMessageId(String value) {
      this.f1DeviceMessageId = value;
   }

   public F1MessageClassLookup getF1MessageClass() {
      super.verifyFreshState();
      return this.f1MessageClass;
   }

   public void setF1MessageClass(F1MessageClassLookup value) {
      this.f1MessageClass = value;
   }

   public DateTime getCreationDateTime() {
      super.verifyFreshState();
      return this.creationDateTime;
   }

   public void setCreationDateTime(DateTime value) {
      this.creationDateTime = value;
   }

   public F1QueueLookup getF1Queue() {
      super.verifyFreshState();
      return this.f1Queue;
   }

   public void setF1Queue(F1QueueLookup value) {
      this.f1Queue = value;
   }

   public User getUser() {
      super.verifyFreshState();
      return this.user;
   }

   /**
    * Passing null clears both the entity and its id, so getDTO then reports no user id.
    */
   public void setUser(User theValue) {
      this.user = theValue;
      if (theValue == null) {
         this._id_user = null;
      } else {
         this._id_user = theValue.getId();
      }
   }

   public BusinessObject getBusinessObject() {
      super.verifyFreshState();
      return this.businessObject;
   }

   /**
    * Same pairing as setUser: the id sent out by getDTO always comes from the entity last set here
    * or from a DTO.
    */
   public void setBusinessObject(BusinessObject theValue) {
      this.businessObject = theValue;
      if (theValue == null) {
         this._id_businessObject = null;
      } else {
         this._id_businessObject = theValue.getId();
      }
   }

   public F1MobileComponent_Id getF1ComponentNameId() {
      super.verifyFreshState();
      return this.f1ComponentNameId;
   }

   /**
    * An id object whose isNull() is true is stored as Java null, so the fetch test needs only a
    * null check. The cached entity is dropped so a later fetch cannot return the entity of the
    * previous id.
    */
   public void setF1ComponentNameId(F1MobileComponent_Id newId) {
      if (newId != null && newId.isNull()) {
         this.f1ComponentNameId = null;
      } else {
         this.f1ComponentNameId = newId;
      }
      this._opt_f1ComponentName = null;
   }

   /**
    * Loads the entity once through the id and keeps it until the id setter clears it. For example,
    * after setting id A a fetch loads A, and later fetches reuse it; setting id B clears the cache
    * and the next fetch loads B. With no id it returns null.
    */
   public F1MobileComponent fetchF1ComponentName() {
      super.verifyFreshState();
      if (this._opt_f1ComponentName == null && this.f1ComponentNameId != null) {
         this._opt_f1ComponentName = this.f1ComponentNameId.getEntity();
      }
      return this._opt_f1ComponentName;
   }

   public F1MobileDataTerminal_Id getF1MdtId() {
      super.verifyFreshState();
      return this.f1MdtId;
   }

   /**
    * Normalizes an id whose isNull() is true to null and drops the cached terminal, as
    * setF1ComponentNameId does.
    */
   public void setF1MdtId(F1MobileDataTerminal_Id newId) {
      if (newId != null && newId.isNull()) {
         this.f1MdtId = null;
      } else {
         this.f1MdtId = newId;
      }
      this._opt_f1Mdt = null;
   }

   /**
    * Lazy load through f1MdtId; returns null when no id is set.
    */
   public F1MobileDataTerminal fetchF1Mdt() {
      super.verifyFreshState();
      if (this._opt_f1Mdt == null && this.f1MdtId != null) {
         this._opt_f1Mdt = this.f1MdtId.getEntity();
      }
      return this._opt_f1Mdt;
   }

   public BusinessObjectStatusReason_Id getStatusReasonId() {
      super.verifyFreshState();
      return this.statusReasonId;
   }

   /**
    * Same normalize-and-clear rule, applied to the status reason reference.
    */
   public void setStatusReasonId(BusinessObjectStatusReason_Id newId) {
      if (newId != null && newId.isNull()) {
         this.statusReasonId = null;
      } else {
         this.statusReasonId = newId;
      }
      this._opt_statusReason = null;
   }

   /**
    * Loads the status reason on first use; the cache stays until setStatusReasonId is called
    * again.
    */
   public BusinessObjectStatusReason fetchStatusReason() {
      super.verifyFreshState();
      if (this._opt_statusReason == null && this.statusReasonId != null) {
         this._opt_statusReason = this.statusReasonId.getEntity();
      }
      return this._opt_statusReason;
   }

   public Script_Id getScriptId() {
      super.verifyFreshState();
      return this.scriptId;
   }

   /**
    * Same normalize-and-clear rule, applied to the script reference.
    */
   public void setScriptId(Script_Id newId) {
      if (newId != null && newId.isNull()) {
         this.scriptId = null;
      } else {
         this.scriptId = newId;
      }
      this._opt_script = null;
   }

   /**
    * Lazy load of the script by scriptId, returning null when scriptId is null.
    */
   public Script fetchScript() {
      super.verifyFreshState();
      if (this._opt_script == null && this.scriptId != null) {
         this._opt_script = this.scriptId.getEntity();
      }
      return this._opt_script;
   }

   public MaintenanceObject_Id getMaintenanceObjectId() {
      super.verifyFreshState();
      return this.maintenanceObjectId;
   }

   /**
    * Same normalize-and-clear rule, applied to the maintenance object reference.
    */
   public void setMaintenanceObjectId(MaintenanceObject_Id newId) {
      if (newId != null && newId.isNull()) {
         this.maintenanceObjectId = null;
      } else {
         this.maintenanceObjectId = newId;
      }
      this._opt_maintenanceObject = null;
   }

   /**
    * Lazy load of the maintenance object; the cache is cleared only by setMaintenanceObjectId.
    */
   public MaintenanceObject fetchMaintenanceObject() {
      super.verifyFreshState();
      if (this._opt_maintenanceObject == null && this.maintenanceObjectId != null) {
         this._opt_maintenanceObject = this.maintenanceObjectId.getEntity();
      }
      return this._opt_maintenanceObject;
   }

   /**
    * Hands the DTO to the inherited setDTOEtc.
    */
   public void setDTO(DataTransferObject<F1RemoteMessage> dto) {
      this.setDTOEtc(dto);
   }

   /**
    * Builds a new DTO from the current state. Cached-reference ids are read through their getters,
    * while user and business object contribute only their ids. Loaded entities are never copied,
    * so a DTO built here never triggers an entity load.
    */
   public F1RemoteMessage_DTO getDTO() {
      super.verifyFreshState();
      F1RemoteMessage_DTO dto = new F1RemoteMessage_DTO();
      dto.setId(this.getId());
      dto.setF1DeliveryState(this.f1DeliveryState);
      dto.setPrimaryKeyValue1(this.primaryKeyValue1);
      dto.setStatus(this.status);
      dto.setIlmDate(this.ilmDate);
      dto.setPrimaryKeyValue2(this.primaryKeyValue2);
      dto.setIsEligibleForArchiving(this.isEligibleForArchiving);
      dto.setPrimaryKeyValue3(this.primaryKeyValue3);
      dto.setBusinessObjectXMLDataArea(this.businessObjectXMLDataArea);
      dto.setPrimaryKeyValue4(this.primaryKeyValue4);
      dto.setF1ErrorData(this.f1ErrorData);
      dto.setPrimaryKeyValue5(this.primaryKeyValue5);
      dto.setStatusDateTime(this.statusDateTime);
      dto.setF1DeviceMessageId(this.f1DeviceMessageId);
      dto.setF1MessageClass(this.f1MessageClass);
      dto.setCreationDateTime(this.creationDateTime);
      dto.setF1Queue(this.f1Queue);
      dto.setVersion(this.getVersion());
      dto.setF1ComponentNameId(this.getF1ComponentNameId());
      dto.setF1MdtId(this.getF1MdtId());
      dto.setStatusReasonId(this.getStatusReasonId());
      dto.setScriptId(this.getScriptId());
      dto.setMaintenanceObjectId(this.getMaintenanceObjectId());
      dto.setUserId(this._id_user);
      dto.setBusinessObjectId(this._id_businessObject);
      return dto;
   }

   /**
    * The same name is the prefix of every interceptor key looked up by the business methods below.
    */
   public String entityName() {
      return "f1RemoteMessage";
   }

   /**
    * Wraps the raw set in a generated list bound to this entity, creating it once so every caller
    * sees the same wrapper.
    */
   public F1RemoteMessageCharacteristics getCharacteristics() {
      super.verifyFreshState();
      if (this.characteristicsList == null) {
         this.characteristicsList = new F1RemoteMessageCharacteristics_Gen(this, this.characteristics);
      }
      return this.characteristicsList;
   }

   /**
    * Returns the backing set itself without a freshness check; changes to it show through
    * getCharacteristics.
    */
   public Set<F1RemoteMessageCharacteristic> getRawCharacteristics() {
      return this.characteristics;
   }

   /**
    * If the wrapper already exists it is pointed at the new set, so the wrapper and the raw set
    * cannot drift apart. Without a wrapper, the next getCharacteristics builds one over the new
    * set.
    */
   public void setRawCharacteristics(Set<F1RemoteMessageCharacteristic> newSet) {
      this.characteristics = newSet;
      if (this.characteristicsList != null) {
         ((EntityList) this.characteristicsList).updateRawList(this.characteristics);
      }
   }

   /**
    * Lazily builds the log wrapper over the raw log set and reuses it on later calls.
    */
   public F1RemoteMessageLogs getLogs() {
      super.verifyFreshState();
      if (this.logsList == null) {
         this.logsList = new F1RemoteMessageLogs_Gen(this, this.logs);
      }
      return this.logsList;
   }

   /**
    * Backing log set with no freshness check, as getRawCharacteristics has none.
    */
   public Set<F1RemoteMessageLog> getRawLogs() {
      return this.logs;
   }

   /**
    * Replaces the log set and keeps an existing wrapper pointed at it, mirroring
    * setRawCharacteristics.
    */
   public void setRawLogs(Set<F1RemoteMessageLog> newSet) {
      this.logs = newSet;
      if (this.logsList != null) {
         ((EntityList) this.logsList).updateRawList(this.logs);
      }
   }

   /**
    * Delegates to the inherited executeDelete.
    */
   public void delete() {
      this.executeDelete();
   }

   /**
    * Copies a DTO into this entity and returns the state as it was before, or null when nothing
    * was captured.
    */
   public DataTransferObject<F1RemoteMessage> setAbstractDTOValues(
         DataTransferObject<F1RemoteMessage> newDto) {
      F1RemoteMessage_DTO dto = (F1RemoteMessage_DTO) newDto;
      Id id = this.getPrivateId();
      // An entity is new when it has no id or its id reports isNull(). For example, after
      // setId(null) beingAdded is true and no old snapshot is taken.
      boolean beingAdded = id == null || id.isNull();
      super.verifyFreshState();
      // The snapshot is taken before any field is overwritten, because getDTO reads the live
      // fields. It is skipped for new entities and whenever change handling is disabled on the
      // session.
      F1RemoteMessage_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
         oldDTO = this.getDTO();
      }
      PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
      // Runs the inherited middle step with the empty message id before any fields change.
      this.privateSetAbstractDTOValuesMiddle(beingAdded, F1RemoteMessage_Id.NULL, dto, persistenceStrategy);
      Id proposedId = dto.getId();
      // When the persistence strategy declines, no field changes and the method only returns the
      // snapshot.
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A proposed id that is null or isNull() is stored as null, so a new entity stays id-less
         // rather than holding an empty id.
         if (proposedId != null && !proposedId.isNull()) {
            id = proposedId;
         } else {
            id = null;
         }
         this.setPrivateId(id);
         this.f1DeliveryState = dto.getF1DeliveryState();
         this.primaryKeyValue1 = dto.getPrimaryKeyValue1();
         this.status = dto.getStatus();
         this.ilmDate = dto.getIlmDate();
         this.primaryKeyValue2 = dto.getPrimaryKeyValue2();
         this.isEligibleForArchiving = dto.getIsEligibleForArchiving();
         this.primaryKeyValue3 = dto.getPrimaryKeyValue3();
         this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
         this.primaryKeyValue4 = dto.getPrimaryKeyValue4();
         this.f1ErrorData = dto.getF1ErrorData();
         this.primaryKeyValue5 = dto.getPrimaryKeyValue5();
         this.statusDateTime = dto.getStatusDateTime();
         this.f1DeviceMessageId = dto.getF1DeviceMessageId();
         this.f1MessageClass = dto.getF1MessageClass();
         this.creationDateTime = dto.getCreationDateTime();
         this.f1Queue = dto.getF1Queue();
         // Reference ids go through their setters so isNull() ids are normalized and stale cached
         // entities are dropped.
         this
               .setF1ComponentNameId(dto.getF1ComponentNameId());
         this.setF1MdtId(dto.getF1MdtId());
         this.setStatusReasonId(dto.getStatusReasonId());
         this.setScriptId(dto.getScriptId());
         this.setMaintenanceObjectId(dto.getMaintenanceObjectId());
         // The user id is checked with validateForeignKeyExists before the entity is fetched. An
         // archived user leaves the entity null but keeps the id, so getDTO still reports it.
         this._id_user = dto.getUserId();
         this.validateForeignKeyExists(this._id_user);
         try {
            this.user = dto.fetchUser();
         } catch (EntityIsArchivedError e) {
            this.user = null;
         }
         // The same id, validate and fetch sequence as for the user, with the same archived
         // fallback.
         this._id_businessObject = dto.getBusinessObjectId();
         this.validateForeignKeyExists(this._id_businessObject);
         try {
            this.businessObject = dto.fetchBusinessObject();
         } catch (EntityIsArchivedError e) {
            this.businessObject = null;
         }
         // The DTO's version is applied last, after all values are copied.
         this.touchVersion(dto.getVersion());
      }
      return oldDTO;
   }

   /**
    * Looks up the interceptor under the key "f1RemoteMessage_" plus the method signature and
    * notifies the thread's session before delegating. The finally block reports the return even
    * when the superclass throws, so intercept and return notices stay paired. The session comes
    * from SessionHolder, not from this.getSession().
    */
   public boolean hasBOStatus() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_hasBOStatus()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.hasBOStatus();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Same interception wrapper; only the registry key and the delegated call differ from
    * hasBOStatus.
    */
   public BusinessObjectInstance getBOInstance() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_getBOInstance()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.getBOInstance();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Wraps the inherited status-entity lookup with paired intercept and return notices.
    */
   public BusinessObjectStatus getBoStatusEntity() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_getBoStatusEntity()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.getBoStatusEntity();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Interception key f1RemoteMessage_isStatusERROR(), then delegation to the superclass check.
    */
   public boolean isStatusERROR() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusERROR()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusERROR();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Wraps the superclass final-status test; the return notice also fires if it throws.
    */
   public boolean isStatusFinal() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusFinal()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusFinal();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Same wrapper around the superclass QUEUED check.
    */
   public boolean isStatusQUEUED() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusQUEUED()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusQUEUED();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Wraps the inherited interim-status test with the session notices.
    */
   public boolean isStatusInterim() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusInterim()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusInterim();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Same wrapper around the superclass PENDING check.
    */
   public boolean isStatusPENDING() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusPENDING()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusPENDING();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Same wrapper around the superclass CANCELED check.
    */
   public boolean isStatusCANCELED() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusCANCELED()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusCANCELED();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Wraps the inherited initial-status test with paired notices.
    */
   public boolean isStatusInitial() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusInitial()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusInitial();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

   /**
    * Last wrapper, around the PROCESSED check, keeping the same intercept and finally-return
    * order.
    */
   public boolean isStatusPROCESSED() {
      final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
            .get("f1RemoteMessage_isStatusPROCESSED()");
      final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      session.notifyBusinessMethodIntercepted(interceptor);
      try {
         return super.isStatusPROCESSED();
      } finally {
         session.notifyBusinessMethodReturned(interceptor);
      }
   }

}
