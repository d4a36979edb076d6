/*
 * Carries the values of one process store record as a transfer object. It holds plain values
 * (status, timestamps, last viewed panel, lifecycle date, archiving flag and an XML document) plus
 * ids that point to a user, a process definition, a business object and a status reason. Related
 * entities are kept only as ids. Each fetch method turns its id into the entity when it is called,
 * and returns null for a missing or null id. The id and new entities come from the inherited base
 * class and are cast to the process store types.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class ProcessStore_DTO extends AbstractDataTransferObject<ProcessStore> implements Versioned {

   /**
    * Version number exposed through the Versioned interface; it starts at zero, the Java default
    * for a long field.
    */
   private long version;

   /**
    * Starts as the empty string rather than null, as lastViewedPanel does, while the date, time
    * and document fields start as null.
    */
   private String status = "";

   private DateTime statusDateTime = null;

   private DateTime storedDateTime = null;

   private String lastViewedPanel = "";

   private Date ilmDate = null;

   /**
    * Defaults to Bool.FALSE, so a new transfer object is not marked eligible unless a caller sets
    * it.
    */
   private Bool isEligibleForArchiving = Bool.FALSE;

   private DateTime creationDateTime = null;

   private Document businessObjectXMLDataArea = null;

   /**
    * The four id fields have no initializer and stay null until set; the fetch methods treat null
    * the same as an id whose isNull() is true.
    */
   private User_Id userId;

   private ProcessDefinition_Id processId;

   private BusinessObject_Id businessObjectId;

   private BusinessObjectStatusReason_Id statusReasonId;

   public ProcessStore_DTO () {
      super();
   }

   /**
    * Returns the same entity name string as ProcessStore_Id.getEntityName.
    */
   public String entityName() {
      return "processStore";
   }

   /**
    * The id is held by the inherited base class; the cast assumes it was stored as a
    * ProcessStore_Id.
    */
   public ProcessStore_Id getId() {
      return (ProcessStore_Id) getAbstractId();
   }

   public long getVersion() {
      return version;
   }

   public void setVersion(long version) {
      this.version = version;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public DateTime getStatusDateTime() {
      return statusDateTime;
   }

   public void setStatusDateTime(DateTime statusDateTime) {
      this.statusDateTime = statusDateTime;
   }

   public DateTime getStoredDateTime() {
      return storedDateTime;
   }

   public void setStoredDateTime(DateTime storedDateTime) {
      this.storedDateTime = storedDateTime;
   }

   public String getLastViewedPanel() {
      return lastViewedPanel;
   }

   public void setLastViewedPanel(String lastViewedPanel) {
      // Unlike the other setters, this one passes the value to the inherited modifyVarCharString
      // together with the field name and a limit of 30, and stores whatever that returns.
      this.lastViewedPanel = modifyVarCharString("lastViewedPanel", lastViewedPanel, 30);
   }

   public Date getIlmDate() {
      return ilmDate;
   }

   public void setIlmDate(Date ilmDate) {
      this.ilmDate = ilmDate;
   }

   public Bool getIsEligibleForArchiving() {
      return isEligibleForArchiving;
   }

   public void setIsEligibleForArchiving(Bool isEligibleForArchiving) {
      this.isEligibleForArchiving = isEligibleForArchiving;
   }

   public DateTime getCreationDateTime() {
      return creationDateTime;
   }

   public void setCreationDateTime(DateTime creationDateTime) {
      this.creationDateTime = creationDateTime;
   }

   public Document getBusinessObjectXMLDataArea() {
      return businessObjectXMLDataArea;
   }

   public void setBusinessObjectXMLDataArea(Document businessObjectXMLDataArea) {
      this.businessObjectXMLDataArea = businessObjectXMLDataArea;
   }

   public User_Id getUserId() {
      return userId;
   }

   public void setUserId(User_Id theId) {
      this.userId = theId;
   }

   public User fetchUser() {
      User_Id id = getUserId();
      // A null reference and an id that reports isNull() both give null without any lookup; only a
      // real id is resolved through getEntity().
      if ((id == null) || id.isNull()) {
         return null;
      }
      return id.getEntity();
   }

   public ProcessDefinition_Id getProcessId() {
      return processId;
   }

   public void setProcessId(ProcessDefinition_Id theId) {
      this.processId = theId;
   }

   public ProcessDefinition fetchProcess() {
      ProcessDefinition_Id id = getProcessId();
      // Same null handling as fetchUser.
      if ((id == null) || id.isNull()) {
         return null;
      }
      return id.getEntity();
   }

   public BusinessObject_Id getBusinessObjectId() {
      return businessObjectId;
   }

   public void setBusinessObjectId(BusinessObject_Id theId) {
      this.businessObjectId = theId;
   }

   public BusinessObject fetchBusinessObject() {
      BusinessObject_Id id = getBusinessObjectId();
      // Same null handling as fetchUser.
      if ((id == null) || id.isNull()) {
         return null;
      }
      return id.getEntity();
   }
   public BusinessObjectStatusReason_Id getStatusReasonId() {
      return statusReasonId;
   }

   public void setStatusReasonId(BusinessObjectStatusReason_Id theId) {
      this.statusReasonId = theId;
   }

   public BusinessObjectStatusReason fetchStatusReason() {
      BusinessObjectStatusReason_Id id = getStatusReasonId();
      // Same null handling as fetchUser.
      if ((id == null) || id.isNull()) {
         return null;
      }
      return id.getEntity();
   }



   /**
    * Builds the entity through the inherited abstractNewEntity and narrows it to ProcessStore.
    */
   public ProcessStore newEntity() {
      return (ProcessStore) abstractNewEntity();
   }
}
