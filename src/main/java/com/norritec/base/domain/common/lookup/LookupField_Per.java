/*
 * Persistent lookup-field entity that holds a custom flag, an owner, an object property name and a
 * raw set of child lookup values. Getters check freshness first, and the DTO methods move only the
 * id, the three scalar fields and the version; the child values are not part of the DTO.
 * getLookups wraps the raw set in a list view that is created once, and setRawLookups replaces the
 * set and passes it on to that view if it already exists. The four business methods from the
 * interface wrap the inherited implementation in intercepted and returned notifications on the
 * framework session.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.Set;

public class LookupField_Per extends LookupField_Impl implements LookupField, FrameworkBusinessEntity<LookupField> {

   private Bool isCustom;

   private CustomizationOwnerLookup customizationOwner;

   private String objectPropertyName;

   /**
    * Starts as an empty set rather than null, so getLookups always has a set to wrap.
    */
   private Set<LookupValue> lookups = new HashSet();

   /**
    * Stays null until getLookups is first called.
    */
   private LookupFieldLookups lookupsList;

   public LookupField_Per() {

      storePersistentFreshnessInfo(this);
   }

   public LookupField_Id getId() {
      return (LookupField_Id) getPrivateId();
   }

   public void setId(LookupField_Id newId) {
      setPrivateId(newId);
   }

   public Bool getIsCustom() {
      verifyFreshState();
      return isCustom;
   }

   public void setIsCustom(Bool value) {
      isCustom = value;
   }

   public CustomizationOwnerLookup getCustomizationOwner() {
      verifyFreshState();
      return customizationOwner;
   }

   public void setCustomizationOwner(CustomizationOwnerLookup value) {
      customizationOwner = value;
   }

   public String getObjectPropertyName() {
      verifyFreshState();
      return objectPropertyName;
   }

   public void setObjectPropertyName(String value) {
      objectPropertyName = value;
   }

   public void setDTO(DataTransferObject<LookupField> dto) {
      setDTOEtc(dto);
   }

   public LookupField_DTO getDTO() {
      verifyFreshState();
      LookupField_DTO dto = new LookupField_DTO();
      dto.setId(getId());
      dto.setIsCustom(isCustom);
      dto.setCustomizationOwner(customizationOwner);
      dto.setObjectPropertyName(objectPropertyName);
      dto.setVersion(getVersion());

      return dto;
   }

   public String entityName() {
      return "lookupField";
   }

   public LookupFieldLookups getLookups() {
      verifyFreshState();

      // The wrapper is built on the first call and then reused; it is bound to whatever set
      // lookups holds at that moment.
      if (lookupsList == null) {
         lookupsList = new LookupFieldLookups_Gen(this, this.lookups);
      }
      return lookupsList;
   }

   /**
    * Returns the set itself rather than a copy, and does not call verifyFreshState.
    */
   public Set<LookupValue> getRawLookups() {

      return this.lookups;
   }

   public void setRawLookups(Set<LookupValue> newSet) {

      this.lookups = newSet;

      // An existing wrapper is told about the new set; if none exists yet, getLookups binds the
      // new set when it is first called.
      if (this.lookupsList != null) {
         ((EntityList) this.lookupsList).updateRawList(this.lookups);
      }
   }

   public void delete() {
      executeDelete();
   }

   /**
    * Same flow as the other entities: returns the earlier snapshot, or null for an add or when
    * change handling is disabled, and never touches the lookups set.
    */
   public DataTransferObject<LookupField> setAbstractDTOValues(DataTransferObject<LookupField> newDto) {
      LookupField_DTO dto = (LookupField_DTO) newDto;
      Id id = getPrivateId();
      boolean beingAdded = (id == null) || (id.isNull());

      // check for current state
      this.verifyFreshState();

      LookupField_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) getSession();
      // The snapshot is taken before anything is overwritten, so it reflects the state from before
      // this call.
      if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
         oldDTO = this.getDTO();
      }

      PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
      privateSetAbstractDTOValuesMiddle(beingAdded, LookupField_Id.NULL, dto, persistenceStrategy);

      Id proposedId = dto.getId();

      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A null-valued proposed id is stored as plain null, which makes the next call treat the
         // entity as being added.
         if ((proposedId == null) || proposedId.isNull()) {
            id = null;
         } else {
            id = proposedId;
         }
         this.setPrivateId(id);


         isCustom = dto.getIsCustom();


         customizationOwner = dto.getCustomizationOwner();


         objectPropertyName = dto.getObjectPropertyName();








         // The version is applied only when the strategy allowed the field copies above.
         touchVersion(dto.getVersion());
      }
      return oldDTO;
   }

   public Field getCorrespondingField() {
      // The interceptor is found by its signature string, and this key must match the one the
      // registry uses for this method.
      BusinessMethodInterceptor method = BusinessMethodInterceptorRegistry
            .get("lookupField_getCorrespondingField()");

      // The session comes from SessionHolder rather than from the entity's getSession, unlike
      // setAbstractDTOValues.
      FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

      session.notifyBusinessMethodIntercepted(method);
      try {
         return super.getCorrespondingField();

      } finally {

         // Running this in finally pairs each intercepted notification with a returned one, even
         // when the inherited method throws.
         session.notifyBusinessMethodReturned(method);
      }
   }

   public Set<String> getRawValues() {
      BusinessMethodInterceptor method = BusinessMethodInterceptorRegistry.get("lookupField_getRawValues()");

      FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

      session.notifyBusinessMethodIntercepted(method);
      try {
         return super.getRawValues();

      } finally {

         session.notifyBusinessMethodReturned(method);
      }
   }

   public Set<String> getActiveRawValues() {
      BusinessMethodInterceptor method = BusinessMethodInterceptorRegistry.get("lookupField_getActiveRawValues()");

      FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

      session.notifyBusinessMethodIntercepted(method);
      try {
         return super.getActiveRawValues();

      } finally {

         session.notifyBusinessMethodReturned(method);
      }
   }

   public LookupValue getValueByValueName(String valueName) {
      // For a method with parameters, the key includes the parameter type.
      BusinessMethodInterceptor method = BusinessMethodInterceptorRegistry
            .get("lookupField_getValueByValueName(java.lang.String)");

      FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

      session.notifyBusinessMethodIntercepted(method);
      try {
         return super.getValueByValueName(valueName);

      } finally {

         session.notifyBusinessMethodReturned(method);
      }
   }

}
