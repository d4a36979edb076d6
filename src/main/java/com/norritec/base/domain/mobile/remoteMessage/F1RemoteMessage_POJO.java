package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_POJO_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id;
import com.norritec.base.domain.common.script.Script_POJO_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_POJO_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Plain data holder for a remote message record. Every getter and setter reads or assigns its
 * field directly, with no validation, copying or change tracking, so null and any string value are
 * accepted.
 */
public class F1RemoteMessage_POJO {

  /**
   * Starts null and must be set before toString is called.
   */
  private F1RemoteMessage_POJO_Id id;

  private HibernatePOJOLookup f1DeliveryState;

  /**
   * The five primaryKeyValue slots are independent strings; nothing here requires them to be
   * filled in order or at all.
   */
  private String primaryKeyValue1;

  private String status;

  private Date ilmDate;

  private String primaryKeyValue2;

  private Bool isEligibleForArchiving;

  private String primaryKeyValue3;

  /**
   * Held by reference: the getter returns the same Document that was set, so edits made through
   * either side show up here.
   */
  private Document businessObjectXMLDataArea;

  private String primaryKeyValue4;

  private String f1ErrorData;

  private String primaryKeyValue5;

  private DateTime statusDateTime;

  private String f1DeviceMessageId;

  private HibernatePOJOLookup f1MessageClass;

  private DateTime creationDateTime;

  private HibernatePOJOLookup f1Queue;

  private User_POJO user;

  private BusinessObject_POJO businessObject;

  /**
   * This field and the three after it keep only identifier objects, whereas user and
   * businessObject hold the full related objects.
   */
  private F1MobileComponent_POJO_Id f1ComponentNameId;

  private F1MobileDataTerminal_POJO_Id f1MdtId;

  private BusinessObjectStatusReason_POJO_Id statusReasonId;

  private Script_POJO_Id scriptId;

  private MaintenanceObject_POJO_Id maintenanceObjectId;

  /**
   * Both sets start empty rather than null, so a fresh instance returns a usable set. They are raw
   * types, so any element type can be added without a compile error.
   */
  private Set characteristics = new HashSet();

  private Set logs = new HashSet();

  /**
   * Public as well as exposed through the accessors, so direct writes bypass setVersion; starts at
   * 0.
   */
  public long version;

  /**
   * Default constructor for F1RemoteMessage_POJO
   */
  public F1RemoteMessage_POJO() {
    super();
  }

  /**
   * Gets the field id.
   * 
   * @return F1RemoteMessage_POJO_Id
   */
  public F1RemoteMessage_POJO_Id getId() {
    return this.id;
  }

  /**
   * Sets a value for field id.
   * 
   * @param newId F1RemoteMessage_POJO_Id
   */
  public void setId(F1RemoteMessage_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * Gets the field f1DeliveryState.
   * 
   * @return HibernatePOJOLookup
   */
  public HibernatePOJOLookup getF1DeliveryState() {
    return this.f1DeliveryState;
  }

  /**
   * Sets a value for field f1DeliveryState.
   * 
   * @param Value HibernatePOJOLookup
   */
  public void setF1DeliveryState(HibernatePOJOLookup Value) {
    this.f1DeliveryState = Value;
  }

  /**
   * Gets the field primaryKeyValue1.
   * 
   * @return String
   */
  public String getPrimaryKeyValue1() {
    return this.primaryKeyValue1;
  }

  /**
   * Sets a value for field primaryKeyValue1.
   * 
   * @param Value String
   */
  public void setPrimaryKeyValue1(String Value) {
    this.primaryKeyValue1 = Value;
  }

  /**
   * Gets the field status.
   * 
   * @return String
   */
  public String getStatus() {
    return this.status;
  }

  /**
   * Sets a value for field status.
   * 
   * @param Value String
   */
  public void setStatus(String Value) {
    // Setting status leaves statusDateTime and statusReasonId unchanged.
    this.status = Value;
  }

  /**
   * Gets the field ilmDate.
   * 
   * @return Date
   */
  public Date getIlmDate() {
    return this.ilmDate;
  }

  /**
   * Sets a value for field ilmDate.
   * 
   * @param Value Date
   */
  public void setIlmDate(Date Value) {
    this.ilmDate = Value;
  }

  /**
   * Gets the field primaryKeyValue2.
   * 
   * @return String
   */
  public String getPrimaryKeyValue2() {
    return this.primaryKeyValue2;
  }

  /**
   * Sets a value for field primaryKeyValue2.
   * 
   * @param Value String
   */
  public void setPrimaryKeyValue2(String Value) {
    this.primaryKeyValue2 = Value;
  }

  /**
   * Gets the field isEligibleForArchiving.
   * 
   * @return Bool
   */
  public Bool getIsEligibleForArchiving() {
    return this.isEligibleForArchiving;
  }

  /**
   * Sets a value for field isEligibleForArchiving.
   * 
   * @param Value Bool
   */
  public void setIsEligibleForArchiving(Bool Value) {
    // Bool is a reference type, so null is stored as given and is distinct from both true and
    // false.
    this.isEligibleForArchiving = Value;
  }

  /**
   * Gets the field primaryKeyValue3.
   * 
   * @return String
   */
  public String getPrimaryKeyValue3() {
    return this.primaryKeyValue3;
  }

  /**
   * Sets a value for field primaryKeyValue3.
   * 
   * @param Value String
   */
  public void setPrimaryKeyValue3(String Value) {
    this.primaryKeyValue3 = Value;
  }

  /**
   * Gets the field businessObjectXMLDataArea.
   * 
   * @return Document
   */
  public Document getBusinessObjectXMLDataArea() {
    return this.businessObjectXMLDataArea;
  }

  /**
   * Sets a value for field businessObjectXMLDataArea.
   * 
   * @param Value Document
   */
  public void setBusinessObjectXMLDataArea(Document Value) {
    this.businessObjectXMLDataArea = Value;
  }

  /**
   * Gets the field primaryKeyValue4.
   * 
   * @return String
   */
  public String getPrimaryKeyValue4() {
    return this.primaryKeyValue4;
  }

  /**
   * Sets a value for field primaryKeyValue4.
   * 
   * @param Value String
   */
  public void setPrimaryKeyValue4(String Value) {
    this.primaryKeyValue4 = Value;
  }

  /**
   * Gets the field f1ErrorData.
   * 
   * @return String
   */
  public String getF1ErrorData() {
    return this.f1ErrorData;
  }

  /**
   * Sets a value for field f1ErrorData.
   * 
   * @param Value String
   */
  public void setF1ErrorData(String Value) {
    this.f1ErrorData = Value;
  }

  /**
   * Gets the field primaryKeyValue5.
   * 
   * @return String
   */
  public String getPrimaryKeyValue5() {
    return this.primaryKeyValue5;
  }

  /**
   * Sets a value for field primaryKeyValue5.
   * 
   * @param Value String
   */
  public void setPrimaryKeyValue5(String Value) {
    this.primaryKeyValue5 = Value;
  }

  /**
   * Gets the field statusDateTime.
   * 
   * @return DateTime
   */
  public DateTime getStatusDateTime() {
    return this.statusDateTime;
  }

  /**
   * Sets a value for field statusDateTime.
   * 
   * @param Value DateTime
   */
  public void setStatusDateTime(DateTime Value) {
    this.statusDateTime = Value;
  }

  /**
   * Gets the field f1DeviceMessageId.
   * 
   * @return String
   */
  public String getF1DeviceMessageId() {
    return this.f1DeviceMessageId;
  }

  /**
   * Sets a value for field f1DeviceMessageId.
   * 
   * @param Value String
   */
  public void setF1DeviceMessageId(String Value) {
    this.f1DeviceMessageId = Value;
  }

  /**
   * Gets the field f1MessageClass.
   * 
   * @return HibernatePOJOLookup
   */
  public HibernatePOJOLookup getF1MessageClass() {
    return this.f1MessageClass;
  }

  /**
   * Sets a value for field f1MessageClass.
   * 
   * @param Value HibernatePOJOLookup
   */
  public void setF1MessageClass(HibernatePOJOLookup Value) {
    this.f1MessageClass = Value;
  }

  /**
   * Gets the field creationDateTime.
   * 
   * @return DateTime
   */
  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  /**
   * Sets a value for field creationDateTime.
   * 
   * @param Value DateTime
   */
  public void setCreationDateTime(DateTime Value) {
    this.creationDateTime = Value;
  }

  /**
   * Gets the field f1Queue.
   * 
   * @return HibernatePOJOLookup
   */
  public HibernatePOJOLookup getF1Queue() {
    return this.f1Queue;
  }

  /**
   * Sets a value for field f1Queue.
   * 
   * @param Value HibernatePOJOLookup
   */
  public void setF1Queue(HibernatePOJOLookup Value) {
    this.f1Queue = Value;
  }

  /**
   * Gets the field user.
   * 
   * @return User_POJO
   */
  public User_POJO getUser() {
    return this.user;
  }

  /**
   * Sets a value for field user.
   * 
   * @param theValue User_POJO
   */
  public void setUser(User_POJO theValue) {
    this.user = theValue;
  }

  /**
   * Gets the field businessObject.
   * 
   * @return BusinessObject_POJO
   */
  public BusinessObject_POJO getBusinessObject() {
    return this.businessObject;
  }

  /**
   * Sets a value for field businessObject.
   * 
   * @param theValue BusinessObject_POJO
   */
  public void setBusinessObject(BusinessObject_POJO theValue) {
    this.businessObject = theValue;
  }

  /**
   * Gets the field f1ComponentNameId.
   * 
   * @return F1MobileComponent_POJO_Id
   */
  public F1MobileComponent_POJO_Id getF1ComponentNameId() {
    return this.f1ComponentNameId;
  }

  /**
   * Sets a value for field f1ComponentNameId.
   * 
   * @param newId F1MobileComponent_POJO_Id
   */
  public void setF1ComponentNameId(F1MobileComponent_POJO_Id newId) {
    this.f1ComponentNameId = newId;
  }

  /**
   * Gets the field f1MdtId.
   * 
   * @return F1MobileDataTerminal_POJO_Id
   */
  public F1MobileDataTerminal_POJO_Id getF1MdtId() {
    return this.f1MdtId;
  }

  /**
   * Sets a value for field f1MdtId.
   * 
   * @param newId F1MobileDataTerminal_POJO_Id
   */
  public void setF1MdtId(F1MobileDataTerminal_POJO_Id newId) {
    this.f1MdtId = newId;
  }

  /**
   * Gets the field statusReasonId.
   * 
   * @return BusinessObjectStatusReason_POJO_Id
   */
  public BusinessObjectStatusReason_POJO_Id getStatusReasonId() {
    return this.statusReasonId;
  }

  /**
   * Sets a value for field statusReasonId.
   * 
   * @param newId BusinessObjectStatusReason_POJO_Id
   */
  public void setStatusReasonId(BusinessObjectStatusReason_POJO_Id newId) {
    this.statusReasonId = newId;
  }

  /**
   * Gets the field scriptId.
   * 
   * @return Script_POJO_Id
   */
  public Script_POJO_Id getScriptId() {
    return this.scriptId;
  }

  /**
   * Sets a value for field scriptId.
   * 
   * @param newId Script_POJO_Id
   */
  public void setScriptId(Script_POJO_Id newId) {
    this.scriptId = newId;
  }

  /**
   * Gets the field maintenanceObjectId.
   * 
   * @return MaintenanceObject_POJO_Id
   */
  public MaintenanceObject_POJO_Id getMaintenanceObjectId() {
    return this.maintenanceObjectId;
  }

  /**
   * Sets a value for field maintenanceObjectId.
   * 
   * @param newId MaintenanceObject_POJO_Id
   */
  public void setMaintenanceObjectId(MaintenanceObject_POJO_Id newId) {
    this.maintenanceObjectId = newId;
  }

  /**
   * Gets the field characteristics.
   * 
   * @return Set
   */
  public Set getCharacteristics() {
    // Returns the live set, not a copy; adding to it changes this object's characteristics.
    return this.characteristics;
  }

  /**
   * Sets a value for field characteristics.
   * 
   * @param newSet Set
   */
  public void setCharacteristics(Set newSet) {
    // Replaces the initial set outright; passing null makes getCharacteristics return null
    // afterwards.
    this.characteristics = newSet;
  }

  /**
   * Gets the field logs.
   * 
   * @return Set
   */
  public Set getLogs() {
    // Returns the live set, so callers can add or remove log entries in place.
    return this.logs;
  }

  /**
   * Sets a value for field logs.
   * 
   * @param newSet Set
   */
  public void setLogs(Set newSet) {
    // Same rule as setCharacteristics: null is stored as given.
    this.logs = newSet;
  }

  /**
   * Gets the field version.
   * 
   * @return long
   */
  public long getVersion() {
    return this.version;
  }

  /**
   * Sets a value for field version.
   * 
   * @param newVersion long
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String toString() {
    // Throws NullPointerException when id is null, since id is dereferenced without a check; a new
    // instance with no setId call fails here. Otherwise the output is "Entity: " followed by the
    // id's own toString.
    return "Entity: " + this.id.toString(); //$NON-NLS-1$
  }
}
