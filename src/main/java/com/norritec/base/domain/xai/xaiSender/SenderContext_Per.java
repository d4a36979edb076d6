/*
 * Holds the persistent state of one sender context: a type lookup, a context value and a
 * customization owner, keyed by a SenderContext_Id whose sender and sequence the fetchId methods
 * expose. Getters and getDTO call verifyFreshState before reading, while setters assign without
 * that check. getDTO copies id, fields and version into a new SenderContext_DTO;
 * setAbstractDTOValues takes a DTO the other way and returns the prior state when change handling
 * needs it. getOwningLists links each context to its sender's contexts list.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SenderContext_Per extends SenderContext_Impl implements SenderContext, FrameworkBusinessEntity<SenderContext> {
   private SenderContextTypeLookup senderContextType;

   private String contextValue;

   private CustomizationOwnerLookup customizationOwner;

   public SenderContext_Per() {
      super();
      // Runs at construction, before any getter can call verifyFreshState.
      storePersistentFreshnessInfo(this);
   }

   /**
    * Returns the SenderContext_Id, the key of this SenderContext.
    *
    * @return SenderContext_Id     the primary key of this entity
    */

   @Override
   public SenderContext_Id getId() {
      // The superclass keeps the id untyped; this cast throws ClassCastException if anything other
      // than a SenderContext_Id was stored.
      return (SenderContext_Id) getPrivateId();
   }

   /**
    * Sets the primary key of this SenderContext_Per to the given value.<p>
    */

   public void setId(SenderContext_Id newId) {
      setPrivateId(newId);
   }

   @Override
   public SenderContextTypeLookup getSenderContextType() {
      // Each field getter and getDTO run this check before reading; the setters below do not.
      verifyFreshState();

      return senderContextType;
   }

   public void setSenderContextType(SenderContextTypeLookup value) {
      senderContextType = value;
   }

   @Override
   public String getContextValue() {
      verifyFreshState();

      return contextValue;
   }

   public void setContextValue(String value) {
      contextValue = value;
   }

   @Override
   public CustomizationOwnerLookup getCustomizationOwner() {
      verifyFreshState();

      return customizationOwner;
   }

   public void setCustomizationOwner(CustomizationOwnerLookup value) {
      customizationOwner = value;
   }

   @Override
   public void setDTO(DataTransferObject<SenderContext> dto) {
      setDTOEtc(dto);
   }

   @Override
   public SenderContext_DTO getDTO() {
      verifyFreshState();
      SenderContext_DTO dto = new SenderContext_DTO();

      dto.setId(getId());

      dto.setSenderContextType(senderContextType);
      dto.setContextValue(contextValue);
      dto.setCustomizationOwner(customizationOwner);

      // version property
      dto.setVersion(getVersion());

      return dto;
   }

   @Override
   public String entityName() {
      return "senderContext";
   }

   @Override
   public XaiSender fetchIdXaiSender() {
      // Needs an id: with none set, getId returns null and this call throws NullPointerException,
      // as fetchIdSequence does.
      return getId().getXaiSender();
   }

   @Override
   public BigInteger fetchIdSequence() {
      return getId().getSequence();
   }

   @Override
   public final List<SimpleEntityList<SenderContext>> getOwningLists() {
     // Yields a new list holding the sender's contexts when the id names a sender, and an empty
     // list when the id's sender is null; a missing id itself throws NullPointerException.
     List<SimpleEntityList<SenderContext>> owners = new ArrayList<SimpleEntityList<SenderContext>>();
     XaiSender myXaiSender = getId().getXaiSender();
     if (myXaiSender != null)
        owners.add(myXaiSender.getContexts());

      return owners;
   }

   @Override
   public DataTransferObject<SenderContext> setAbstractDTOValues(DataTransferObject<SenderContext> newDto) {
      // cast newDto to the correct subclass
      SenderContext_DTO dto = (SenderContext_DTO) newDto;

      Id id = getPrivateId();
      // A missing id and an id reporting isNull both count as a new entity; for example, a fresh
      // context with no key yields beingAdded true and so no old DTO.
      boolean beingAdded = id == null || id.isNull();
      verifyFreshState();
      SenderContext_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) getSession();

      // the previous state is only needed when change handling is active
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
         // Taken before any field is overwritten below, so it holds the values as they were.
         oldDTO = getDTO();
      }

      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

      // Runs the shared middle step with the new-or-existing flag, the null id constant, the DTO
      // and the strategy, before any field is copied.
      privateSetAbstractDTOValuesMiddle(beingAdded, SenderContext_Id.NULL, dto, persistenceStrategy);

      Id proposedId = dto.getId();

      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

         // A null-valued proposed id is stored as null, so a later call again treats the entity as
         // being added.
         id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
         setPrivateId(id);

         // Reached only when the strategy asks for internal values to be set; otherwise the entity
         // keeps its fields, id and version.
         senderContextType = dto.getSenderContextType();
         contextValue = dto.getContextValue();
         customizationOwner = dto.getCustomizationOwner();

         // version
         touchVersion(dto.getVersion());
      }

      // Null for a new entity or when change handling is disabled; otherwise the state from before
      // this call.
      return oldDTO;
   }

}
