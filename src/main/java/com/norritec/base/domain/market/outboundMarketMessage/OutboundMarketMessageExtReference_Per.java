package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent form of an outbound message external reference. Its key is composite: the market
 * message, the reference type and the sequence, all read from the id.
 */
public class OutboundMarketMessageExtReference_Per extends OutboundMarketMessageExtReference_Impl
    implements OutboundMarketMessageExtReference, FrameworkBusinessEntity<OutboundMarketMessageExtReference>
{
    private String externalReferenceValue;

    public OutboundMarketMessageExtReference_Per()
    {
        super();
        // Freshness info is stored at construction. The getters below call verifyFreshState before
        // they read any field.
        storePersistentFreshnessInfo(this);
    }

    /**
     *  Method to get the id property.
     * @return The value of the property.
     */                       
    @Override
    public OutboundMarketMessageExtReference_Id getId()
    {
        return (OutboundMarketMessageExtReference_Id)getPrivateId();
    }
    /**
     *  Method to set the id property.
     * @param newId The new id.
     */        
    public void setId(OutboundMarketMessageExtReference_Id newId)
    {
        setPrivateId(newId);
    }  
    /**
     *  Method to get the externalReferenceValue property.
     * @return The value of the property.
     */                       
    @Override
    public String getExternalReferenceValue()
    {
        // Reads check freshness first. The setter below does not check freshness and does not
        // touch the version.
        verifyFreshState();
        return externalReferenceValue;
    }
    /**
     *  Method to set the externalReferenceValue property.
     * @param value The new externalReferenceValue.
     */        
    public void setExternalReferenceValue(String value)
    {
        // Only the value changes here. setAbstractDTOValues is the path that also stores the id
        // and the version.
        externalReferenceValue = value;
    }

    /**
     *  Method to set the DTO property for the entity.
     * @param dto The DTO used to set the entity properties.
     */
    @Override
    public void setDTO(DataTransferObject<OutboundMarketMessageExtReference> dto)
    {
        setDTOEtc(dto);
    }
    /**
     *  Method to get the DTO property for the entity.
     * @return The DTO for the entity.
     */    
    @Override
    public OutboundMarketMessageExtReference_DTO getDTO()
    {
        verifyFreshState();
        OutboundMarketMessageExtReference_DTO dto = new OutboundMarketMessageExtReference_DTO();

        // get id
        dto.setId(this.getId());
        // get externalReferenceValue
        dto.setExternalReferenceValue(externalReferenceValue);
        // The version travels in the DTO, so setAbstractDTOValues can hand it back to
        // touchVersion.
        dto.setVersion(getVersion());

        return dto;
    }
   /**
    * Returns the corresponding type name of this object.
    */
    @Override
    public String entityName()
    {
        return "outboundMarketMessageExtReference";
    }
    /**
     * Returns the corresponding marketMessage from the id.
     */
     @Override
     public OutboundMarketMessage fetchIdMarketMessage()
     {
        return getId().getMarketMessage();
     }
    
   /**
    * Returns the corresponding marketReferenceType from the id.
    */
    @Override
    public MarketReferenceTypeLookup fetchIdMarketReferenceType()
    {
        return getId().getMarketReferenceType();
    }
    
   /**
    * Returns the corresponding sequence from the id.
    */
    @Override
    public BigInteger fetchIdSequence()
    {
        return getId().getSequence();
    }
    /**
    * Return list this entity is owned by.
    * @return the list this entity is owned by.
    */
    public final List<SimpleEntityList<OutboundMarketMessageExtReference>> getOwningLists() {
      // Holds at most one list, the parent message's externalReferences. It is empty when the id
      // carries no message.
      List<SimpleEntityList<OutboundMarketMessageExtReference>> owners = new ArrayList<SimpleEntityList<OutboundMarketMessageExtReference>>();
      OutboundMarketMessage myOutboundMarketMessage = getId().getMarketMessage();
      if (myOutboundMarketMessage != null) {
         // Add it to the list of owners.
         owners.add(myOutboundMarketMessage.getExternalReferences());
      }
      return owners;
    }
    
    /**
     * See AbstractBusinessEntity.setAbstractDTOValues.  This does a few more things for a concrete class, like update version, etc.
     */
    @Override
    public DataTransferObject<OutboundMarketMessageExtReference> setAbstractDTOValues(DataTransferObject<OutboundMarketMessageExtReference> newDto)
    {
        OutboundMarketMessageExtReference_DTO dto = (OutboundMarketMessageExtReference_DTO)newDto;
        Id id = getPrivateId();
        // A null id, or an id holding a null value, marks the entity as being added.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        OutboundMarketMessageExtReference_DTO oldDTO = null;
        // if this is being added or all change handling has been disabled from this object, no old values are kept.
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // For a new entity, or when change handling is disabled, null is returned, so callers get
        // no old values.
        if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = null;
        }
        else {
            // The old snapshot must be taken here, before the fields are overwritten further down.
            oldDTO = this.getDTO();
        }
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The shared middle step runs with the add flag and the strategy before any local field is
        // replaced.
        privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMarketMessageExtReference_Id.NULL, dto, persistenceStrategy);
        
        Id passedId = dto.getId();

        // If the persistence strategy ordered values to be set, then do so.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null or null-valued incoming id clears the key to null rather than keeping a
            // null-valued id object.
            if(passedId != null && !passedId.isNull()) {
                id = passedId;
            }
            else {
                id = null;
            }
            // set composite key separately
            this.setPrivateId(id);
            
            // setting value into externalReferenceValue
            externalReferenceValue = dto.getExternalReferenceValue();
            // The version comes from the DTO, not from the previous state of this entity.
            this.touchVersion(dto.getVersion());
        }
        return oldDTO;
    }
}
