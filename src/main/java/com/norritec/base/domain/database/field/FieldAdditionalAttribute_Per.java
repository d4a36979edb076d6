/*
 * Persistence-backed implementation of the entity that holds the lookup values and the private id.
 * getId, both lookup getters and getDTO call verifyFreshState before they read state, and setDTO
 * delegates to setDTOEtc. setAbstractDTOValues applies an incoming DTO. Before doing so it
 * captures a snapshot of the prior state for existing entities, but only when change handling is
 * enabled, and returns that snapshot or null. getOwningLists ties the entity to its parent Field's
 * attribute list.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PiiClassLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class FieldAdditionalAttribute_Per extends FieldAdditionalAttribute_Impl implements FieldAdditionalAttribute, FrameworkBusinessEntity<FieldAdditionalAttribute> {

    public FieldAdditionalAttribute_Per() {
        super();
        // Registers freshness information at construction so that later verifyFreshState calls
        // have a baseline.
        storePersistentFreshnessInfo(this);
    }
    
    public FieldAdditionalAttribute_Id getId() {
        return (FieldAdditionalAttribute_Id) getPrivateId();
    }
    
    public void setId(FieldAdditionalAttribute_Id anId) {
        setPrivateId(anId);
    }
    

    
    
    private PiiClassLookup piiClass ;

    
    public PiiClassLookup getPiiClass() {
        verifyFreshState();
        return piiClass;
    }

    /**
     * Writes the field directly without a freshness check; normal updates go through
     * setAbstractDTOValues.
     */
    public void setPiiClass(PiiClassLookup piiClass) {
        this.piiClass = piiClass;
    }

    
    private CustomizationOwnerLookup customizationOwner ;

    
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup customizationOwner) {
        this.customizationOwner = customizationOwner;
    }

    
    
    @Override
    public void setDTO(DataTransferObject<FieldAdditionalAttribute> dto) {
        setDTOEtc(dto);
    }
    
    
    @Override
    public FieldAdditionalAttribute_DTO getDTO() {
        // Builds a fresh DTO from the current fields, so the result is a snapshot that later
        // entity changes do not alter.
        verifyFreshState();
        FieldAdditionalAttribute_DTO dto = new FieldAdditionalAttribute_DTO();
        dto.setId(getId());
        dto.setPiiClass(piiClass);
        dto.setCustomizationOwner(customizationOwner);
        dto.setVersion(getVersion());
        return dto;
    }
    
    
    public String entityName() {
        return "fieldAdditionalAttribute";
    }
    
    public Field fetchIdField() {
        return getId().getField();
    };
    
    

    @SuppressWarnings("unchecked")
    public final List<SimpleEntityList<FieldAdditionalAttribute>> getOwningLists()
    {
        // Holds the parent Field's attribute list, or stays empty when the id resolves to no
        // parent.
        List<SimpleEntityList<FieldAdditionalAttribute>> owners = new ArrayList<SimpleEntityList<FieldAdditionalAttribute>>();
        Field myField = getId().getField();
        if (myField != null) {                       
            owners.add(myField.getFieldAdditionalAttributes());
        }
        return owners;
    }
    
    
    
    
    @SuppressWarnings("unchecked")
    public DataTransferObject<FieldAdditionalAttribute> setAbstractDTOValues(DataTransferObject<FieldAdditionalAttribute> newDto)
    {
        FieldAdditionalAttribute_DTO dto = (FieldAdditionalAttribute_DTO) newDto;
        
        Id id = ((Id) getPrivateId());
        // A missing id or a null-valued id both mean the entity is being added.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        FieldAdditionalAttribute_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // The previous state is captured only for an existing entity with change handling enabled.
        // In every other case the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
        oldDTO = getDTO(); 
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        
        
    // The shared middle step receives NULL as this entity type's null id marker, along with the
    // add flag and the strategy.
    privateSetAbstractDTOValuesMiddle(beingAdded, FieldAdditionalAttribute_Id.NULL,dto,persistenceStrategy);
        Id proposedId = dto.getId();
        // Internal fields are overwritten only when the persistence strategy asks for it. A null
        // or null-valued proposed id is stored as null.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
            id = proposedId == null || proposedId.isNull() ? null
                            : ((Id) proposedId);
            setPrivateId(id);
            
        
            piiClass = dto.getPiiClass();
            
            customizationOwner = dto.getCustomizationOwner();

// Passes the DTO's version to touchVersion instead of assigning the field directly.
touchVersion(dto.getVersion());
        }
    
        return oldDTO;
    }
}
