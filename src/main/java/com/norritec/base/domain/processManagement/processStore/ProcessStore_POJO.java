/*
 * Mutable bean for the persisted form of a process store. It holds the same scalar values as the
 * transfer object, but keeps the related user, process definition and business object as their
 * POJO objects rather than as ids. It also holds two child sets, for detail elements and logs. The
 * status reason is the exception and is kept only as its POJO id. Each field has a bare getter and
 * setter with no checks or conversion.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_POJO_Id;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO;
import com.norritec.base.domain.security.user.User_POJO;

import java.util.HashSet;
import java.util.Set;

public class ProcessStore_POJO {

   /**
    * toString calls toString on this field, so calling it before setId has stored a non-null id
    * throws a NullPointerException.
    */
   private ProcessStore_POJO_Id id;

   /**
    * Scalar fields start as null here, unlike the transfer object, which defaults status and
    * lastViewedPanel to empty strings and the archiving flag to Bool.FALSE.
    */
   private String status;

   private DateTime statusDateTime;

   private DateTime storedDateTime;

   private String lastViewedPanel;

   private Date ilmDate;

   private Bool isEligibleForArchiving;

   private DateTime creationDateTime;

   private org.w3c.dom.Document businessObjectXMLDataArea;
   
   /**
    * The only relation held as an id rather than as a POJO object.
    */
   private BusinessObjectStatusReason_POJO_Id statusReasonId;

   private User_POJO user;

   private ProcessDefinition_POJO process;

   private BusinessObject_POJO businessObject;

   /**
    * Both child sets start empty and untyped. The setters replace the reference itself rather than
    * copying elements, so the set passed in becomes the one held and later changes to it show
    * through.
    */
   private Set processStoreDetailElements = new HashSet();

   private Set logs = new HashSet();

   /**
    * Public, unlike the other fields, so it can be read or written directly as well as through
    * getVersion and setVersion.
    */
   public long version;

   public ProcessStore_POJO_Id getId() {
      return this.id;
   }

   public void setId(ProcessStore_POJO_Id theId) {
      this.id = theId;
   }

   public String getStatus() {
      return this.status;
   }
   public void setStatus(String val) {
      this.status = val;
   }

   public DateTime getStatusDateTime() {
      return this.statusDateTime;
   }
   public void setStatusDateTime(DateTime val) {
      this.statusDateTime = val;
   }

   public DateTime getStoredDateTime() {
      return this.storedDateTime;
   }
   public void setStoredDateTime(DateTime val) {
      this.storedDateTime = val;
   }

   public String getLastViewedPanel() {
      return this.lastViewedPanel;
   }
   /**
    * Stores the value as given, with no 30-character handling like the one in
    * ProcessStore_DTO.setLastViewedPanel.
    */
   public void setLastViewedPanel(String val) {
      this.lastViewedPanel = val;
   }

   public Date getIlmDate() {
      return this.ilmDate;
   }
   public void setIlmDate(Date val) {
      this.ilmDate = val;
   }

   public Bool getIsEligibleForArchiving() {
      return this.isEligibleForArchiving;
   }
   public void setIsEligibleForArchiving(Bool val) {
      this.isEligibleForArchiving = val;
   }

   public DateTime getCreationDateTime() {
      return this.creationDateTime;
   }
   public void setCreationDateTime(DateTime val) {
      this.creationDateTime = val;
   }

   public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
      return this.businessObjectXMLDataArea;
   }
   public void setBusinessObjectXMLDataArea(org.w3c.dom.Document val) {
      this.businessObjectXMLDataArea = val;
   }

   public User_POJO getUser() {
      return this.user;
   }
   public void setUser(User_POJO theUser) {
      this.user = theUser;
   }

   public ProcessDefinition_POJO getProcess() {
      return this.process;
   }
   public void setProcess(ProcessDefinition_POJO theProcess) {
      this.process = theProcess;
   }

   public BusinessObject_POJO getBusinessObject() {
      return this.businessObject;
   }
   public void setBusinessObject(BusinessObject_POJO theBusinessObject) {
      this.businessObject = theBusinessObject;
   }

   public BusinessObjectStatusReason_POJO_Id getStatusReasonId() {
      return this.statusReasonId;
   }
   public void setStatusReasonId(BusinessObjectStatusReason_POJO_Id theId) {
      this.statusReasonId = theId;
   }


   public Set getProcessStoreDetailElements() {
      return this.processStoreDetailElements;
   }
   public void setProcessStoreDetailElements(Set childSet) {
      this.processStoreDetailElements = childSet;
   }

   public Set getLogs() {
      return this.logs;
   }
   public void setLogs(Set childSet) {
      this.logs = childSet;
   }

   public long getVersion() {
      return this.version;
   }

   public void setVersion(long theVersion) {
      this.version = theVersion;
   }

   public String toString() {
      return "Entity: " + this.id.toString();
   }
}
