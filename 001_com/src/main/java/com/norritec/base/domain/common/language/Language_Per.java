package com.norritec.base.domain.common.language;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DisplayOrderLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent state of a language: its description, whether it is supported, its locale and
 * collator strength, its owner and its display order.
 */
public class Language_Per extends AbstractBusinessEntity<Language> implements Language, FrameworkBusinessEntity<Language> {

   private String description;

   private Bool isSupported;

   private String locale;

   private String collatorStrength;

   private CustomizationOwnerLookup customizationOwner;

   private DisplayOrderLookup displayOrder;

   public Language_Per() {

      storePersistentFreshnessInfo(this);
   }

   public Language_Id getId() {
      return (Language_Id) getPrivateId();
   }

   public void setId(Language_Id newId) {
      setPrivateId(newId);
   }

   public String getDescription() {
      verifyFreshState();
      return description;
   }

   public void setDescription(String value) {
      description = value;
   }

   public Bool getIsSupported() {
      verifyFreshState();
      return isSupported;
   }

   public void setIsSupported(Bool value) {
      isSupported = value;
   }

   public String getLocale() {
      verifyFreshState();
      return locale;
   }

   public void setLocale(String value) {
      locale = value;
   }

   public String getCollatorStrength() {
      verifyFreshState();
      return collatorStrength;
   }

   public void setCollatorStrength(String value) {
      collatorStrength = value;
   }

   public CustomizationOwnerLookup getCustomizationOwner() {
      verifyFreshState();
      return customizationOwner;
   }

   public void setCustomizationOwner(CustomizationOwnerLookup value) {
      customizationOwner = value;
   }

   public DisplayOrderLookup getDisplayOrder() {
      verifyFreshState();
      return displayOrder;
   }

   public void setDisplayOrder(DisplayOrderLookup value) {
      displayOrder = value;
   }

   public void setDTO(DataTransferObject<Language> dto) {
      setDTOEtc(dto);
   }

   public Language_DTO getDTO() {
      verifyFreshState();
      Language_DTO dto = new Language_DTO();
      dto.setId(getId());
      dto.setDescription(description);
      dto.setIsSupported(isSupported);
      dto.setLocale(locale);
      dto.setCollatorStrength(collatorStrength);
      dto.setCustomizationOwner(customizationOwner);
      dto.setDisplayOrder(displayOrder);
      dto.setVersion(getVersion());
      return dto;
   }

   public String entityName() {
      return "language";
   }

   public void delete() {
      executeDelete();
   }

   /**
    * Applies a DTO. It returns the pre-change state only for an existing entity with change
    * handling on, and null otherwise.
    */
   public DataTransferObject<Language> setAbstractDTOValues(DataTransferObject<Language> newDto) {
      Language_DTO dto = (Language_DTO) newDto;
      Id id = getPrivateId();
      boolean beingAdded = (id == null) || (id.isNull());

      this.verifyFreshState();

      Language_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) getSession();
      if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
         oldDTO = this.getDTO();
      }

      PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
      privateSetAbstractDTOValuesMiddle(beingAdded, Language_Id.NULL, dto, persistenceStrategy);

      Id proposedId = dto.getId();
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         if ((proposedId == null) || proposedId.isNull()) {
            id = null;
         } else {
            id = proposedId;
         }
         this.setPrivateId(id);
         description = dto.getDescription();
         isSupported = dto.getIsSupported();
         locale = dto.getLocale();
         collatorStrength = dto.getCollatorStrength();
         customizationOwner = dto.getCustomizationOwner();
         displayOrder = dto.getDisplayOrder();
         touchVersion(dto.getVersion());
      }
      return oldDTO;
   }
}
