/*
 * Holds one language's text for a batch control: description, long description and customization
 * owner, keyed by the batch control id plus a language id. setDTO sets the key and copies the
 * values from a BatchControl_DTO. The parent batch control is reached through the key. Each public
 * getter runs verifyFreshState before it returns a field.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * 
 * Language Entity for Batch Control To include all data set.
 */
public class  BatchControl_Language extends GenericPersistentEntity implements LanguageBusinessObject {
    
    private String description;
    private CustomizationOwnerLookup customizationOwner;
    private String longDescription;

    /**
     * Package-private, so only classes in this package can create rows; it registers the new
     * object's freshness information on itself.
     */
    BatchControl_Language() {
        this.storePersistentFreshnessInfo(this);
    }

    public void setDTO(BatchControl_DTO dto) {
        // Uses the active context language, while the overload below accepts any language.
        this.setDTO(dto, this.getActiveContextLanguage());
    }

    public void setDTO(BatchControl_DTO dto, Language language) {
        // The id is set before the freshness check and before marking dirty, so both of those
        // steps run with the new key in place.
        BatchControl_LanguageId newId = new BatchControl_LanguageId(dto.getId(), language.getId());
        this.setId(newId);
        verifyFreshState();
        privateMarkDirty();
        this.setDescription(dto.getLanguageDescription());
        // The customization owner is copied only while it is still null, so later setDTO calls
        // keep the first owner while both descriptions are overwritten on every call.
        if (null == this.getCustomizationOwner()) {
            this.setCustomizationOwner(dto.getCustomizationOwner());
        }
        this.setLongDescription(dto.getLanguageLongDescription());
    }

    public BatchControl_LanguageId getId() {
        return (BatchControl_LanguageId) this.getPrivateId();
    }
    
    private void setId(BatchControl_LanguageId newId) {
        this.setPrivateId(newId);
    }
    
    public BatchControl getParent() {
        // The parent comes from the id, so this works only after setDTO has set an id.
        return this.getId().getParent();
    }
    
    public String getDescription() {
        verifyFreshState();
        return description;
    }
    
    private void setDescription(String value) {
        this.description = value;
    }
    
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }
    
    private void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }
    
    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }
    
    private void setLongDescription(String value) {
        this.longDescription = value;
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }

}
