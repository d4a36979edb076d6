package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition;
import com.norritec.base.domain.security.user.User;

import java.util.List;

/**
 * Base class for the process store entity. Every accessor here throws
 * UnsupportedOperationException, so a subclass that does not override one fails at run time when
 * it is called. Only thisEntity and getSortedProcessStoreDetailElementsOfType have working bodies.
 */
public abstract class ProcessStore_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<ProcessStore> {

   /**
    * Succeeds only when the runtime object also implements ProcessStore; otherwise this throws
    * ClassCastException.
    */
   protected ProcessStore thisEntity() {
      return (ProcessStore) this;
   }

   //----------------------------------------------------------------------
   // Getter methods

   /**
    * This method should be overridden by generated persistence code.
    */
   public ProcessStore_Id getId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public String getStatus() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public DateTime getStatusDateTime() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public DateTime getStoredDateTime() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public String getLastViewedPanel() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public Date getIlmDate() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public Bool getIsEligibleForArchiving() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public DateTime getCreationDateTime() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public User getUser() {
      // User, process and business object are returned as entities. Status reason is exposed as an
      // id plus fetchStatusReason.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public ProcessDefinition getProcess() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public BusinessObject getBusinessObject() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
   
      /**
    * This method should be overridden by generated persistence code.
    */
   public BusinessObjectStatusReason_Id getStatusReasonId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public BusinessObjectStatusReason fetchStatusReason() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   //----------------------------------------------------------------------
   // Setter methods

   /**
    * This method should be overridden by generated persistence code.
    */
   public void setDTO(ProcessStore_DTO lowestDto) {
      // Overloads setDTO(DataTransferObject) below. The compiler picks one by the argument's
      // declared type, so a ProcessStore_DTO held in a DataTransferObject variable reaches the
      // other method.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public ProcessStore_DTO getDTO() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   //----------------------------------------------------------------------
   // Child collection methods



   /**
    * This method should be overridden by generated persistence code.
    */
   public ProcessStoreProcessStoreDetailElements getProcessStoreDetailElements() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method returns all of the processStoreDetailElements for the specified characteristic type,
    * in sequence
    */
   public List getSortedProcessStoreDetailElementsOfType(CharacteristicType charType) {
      // Works only once getProcessStoreDetailElements is overridden, since that call throws here.
      // The list holds only elements whose characteristic type matches, in ascending sequence
      // order.
      ListFilter<?> charFilter =
         getProcessStoreDetailElements().createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "ProcessStore_Gen");
      // The characteristic type is bound as a parameter rather than written into the query text.
      charFilter.bindEntity("charType", charType);
      // The result is a raw List, so callers must cast each element.
      return charFilter.list();
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public ProcessStoreLogs getLogs() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   //----------------------------------------------------------------------
   // Other secondary methods

   /**
    * This method should be overridden by generated persistence code.
    */
   public void setDTO(DataTransferObject<ProcessStore> theDto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }


   /**
    * This method should be overridden by generated persistence code.
    */
   public void delete() {
      // Deleting also throws until overridden, like the other stubs.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   //----------------------------------------------------------------------

}
