/*
 * Persistent index field holding the customization owner, the referenced field together with its
 * id, and a key of type IndexField_Id. Getters call verifyFreshState before reading state. getDTO
 * copies the state into a new IndexField_DTO. setAbstractDTOValues first captures the old state
 * when change handling needs it, then copies the new DTO's values back in. The key also leads to
 * the parent index, whose field list is reported as this entity's owning list.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent form of a field of an Index.
 */
public class IndexField_Per
        extends
            IndexField_Impl
        implements IndexField,FrameworkBusinessEntity<IndexField> {

    private CustomizationOwnerLookup customizationOwner;
    
    /**
     * The field id is kept next to the entity so getDTO can copy it without touching the field.
     */
    private Field_Id _id_field;
    private Field field;

    public IndexField_Per() {
        // Registers freshness information as the object is built. The getters later check it
        // through verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    @Override
     public IndexField_Id getId() {
        return (IndexField_Id) getPrivateId();
    }

     public void setId(IndexField_Id newId) {
        setPrivateId(newId);
    }

     @Override
     public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();        
        return this.customizationOwner;
    }
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }
     @Override
     public com.norritec.base.domain.database.field.Field getField() {
        verifyFreshState();        
        return this.field;
    }
    /**
     * Setting the entity also sets or clears its id, keeping the two in step.
     */
    public void setField(com.norritec.base.domain.database.field.Field theValue) {
        this.field = theValue;
        if (theValue == null) {
            _id_field = null;
        } else {
            _id_field = theValue.getId();
        }
    }
    @Override
    public void setDTO(DataTransferObject<IndexField> dto) {
        setDTOEtc(dto);
    }

    @Override
    public IndexField_DTO getDTO() {
        verifyFreshState();
        IndexField_DTO dto = new IndexField_DTO();
        dto.setId(getId());
        dto.setCustomizationOwner(customizationOwner);
        dto.setVersion(getVersion());       
        // Copies the stored id rather than asking the field for it, so building the DTO does not
        // need the field entity.
        dto.setFieldId(_id_field);  
        return dto;
    }
    
    @Override
    public String entityName() {
        return "indexField";
    }
    /**
     * Get Parent Index
     */
    @Override
    public com.norritec.base.domain.database.table.Index fetchIdIndexCode() {
        return getId().getIndexCode();
    }
    /**
     * Get Sequence
     */
    @Override
    public BigInteger fetchIdSequence() {
        return getId().getSequence();
    }

    @Override
    public final List<SimpleEntityList<IndexField>> getOwningLists(){
        List<SimpleEntityList<IndexField>> owners = new ArrayList<SimpleEntityList<IndexField>>();
        // The parent index is found through the key. With no parent, the returned list is empty;
        // otherwise it holds that index's field list.
        com.norritec.base.domain.database.table.Index myIndex = getId().getIndexCode();
        if (myIndex != null) {
           owners.add((SimpleEntityList<IndexField>) myIndex.getFields());
        }
        return owners;
    }

    @Override
    public DataTransferObject<IndexField> setAbstractDTOValues(DataTransferObject<IndexField> newDto) {
        IndexField_DTO dto = (IndexField_DTO) newDto;
        // A missing or null-valued id marks an add. The current state is captured as oldDTO only
        // for an existing entity while change handling is enabled, so adds and runs with change
        // handling disabled return null.
        boolean beingAdded = getPrivateId() == null || getPrivateId().isNull();
        verifyFreshState();
        IndexField_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(
                beingAdded,
                IndexField_Id.NULL,
                dto,
                persistenceStrategy);
        // A missing or null-valued proposed id is stored as Java null, which beingAdded above
        // treats as an add.
        Id proposedId = (Id) dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            Id newId = null;
            if (proposedId == null || proposedId.isNull()){
                newId = null;
            } else {
                newId = proposedId;
            }
            setPrivateId(newId);
            customizationOwner = dto.getCustomizationOwner();
            _id_field = dto.getFieldId();
            // The field id is checked before the field is loaded. If the field is archived,
            // EntityIsArchivedError is caught and the entity stays null while its id stays set.
            validateForeignKeyExists(_id_field);
            try {
                field = dto.fetchField();
            } catch (EntityIsArchivedError error) {
                field = null;
            }
            // Values are copied back only when the persistence strategy asks for it; the old-state
            // DTO is returned either way.
            touchVersion(dto.getVersion());
            
        }
        return oldDTO;
    }

}
