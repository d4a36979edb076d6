package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * "{@linkplain ToDoType ToDo Type}" - "{@linkplain Language Language}" (To Do Type Language) business object.
 * <P> This class holds the language dependent values (description, long description) of a To Do Type.
 */
public class ToDoType_Language extends GenericPersistentEntity implements LanguageBusinessObject {
    /**
     * Default Constructor
     */
    ToDoType_Language()  {
        // store persistent freshness info at construction - regardless of which subclass is constructed
        storePersistentFreshnessInfo(this);
    }
    
    // Begin getId() method.
    /**
     * Used to identify an object of this type.
     */
    public ToDoType_LanguageId getId() {
        return (ToDoType_LanguageId) getPrivateId();
    }
    
    /**
     * Internal use only: Set the ID of the entity.
     * This should never be used by a client.
     */
    private void setId(ToDoType_LanguageId newId) {
        setPrivateId(newId);
    }
    
    public ToDoType getParent() {
        // The parent is not stored separately. It comes from the ID, so this fails if no ID has
        // been set yet.
        return getId().getParent();
        
    }
    
    // Begin Getters for storable properties.
    /**
     * This method returns the value of the 'Description'.
     * <p />
     * The description of the To Do type. This is used in the view and comparison screens and in some queries. It is also used on reports and the job monitor.
     * <p />
     * <p />
     * This field is maintainable.
     * 
     * @see #setDescription
     */
    public String getDescription() {
        verifyFreshState();
        return description;
    }
    
    /**
     * This method sets the value of the 'Description'.
     *
     * @see #getDescription
     */
    private void setDescription(String value) {
        description = value;
    }
    private String description;
    
    /**
     * This method returns the value of the 'Long Description'.
     * <p />
     * A longer description of the To Do type. This is used for additional information What the code value does used in the view and comparison screens and on the detail maintenance screen. It may also be used in drop-down lists when the code is displayed and on some queries.
     * <p />
     * This field is maintainable.
     * 
     * @see #setLongDescription
     */
    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }
    
    /**
     * This method sets the value of the 'Long Description'.
     *
     * @see #getLongDescription
     */
    private void setLongDescription(String value) {
        longDescription = value;
    }
    private String longDescription;
    
    /**
     * This method returns the value of the 'Customization Owner'.
     * <p />
     * Indicates what type of object customizes the business object. Need to be explicit at the bennies level so each benny can be grouped by customization type.
     * <p />
     * This field is maintainable.
     * 
     * @see #setCustomizationOwner
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }
    
    /**
     * This method sets the value of the 'Customization Owner'.
     *
     * @see #getCustomizationOwner
     */
    private void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }
    private CustomizationOwnerLookup customizationOwner;
    
    /**
     * Sets the ID and the language dependent values from the given DTO, using the active context language.
     */
    public void setDTO(ToDoType_DTO dto) {
        // The language comes from the active context, so the same DTO gives a different ID under
        // another context language.
        setDTO(dto, getActiveContextLanguage());
    }
    
    /**
     * Sets the ID (built from the DTO's ID and the given language) and the language dependent values from the given DTO.
     * The customization owner is only taken from the DTO if it is not set yet.
     */
    public void setDTO(ToDoType_DTO dto, Language language) {
        // Both dto and language must be non-null. The ID pairs the To Do Type ID with the language
        // ID, so there is one entity per To Do Type and language.
        ToDoType_LanguageId newId = new ToDoType_LanguageId(dto.getId(), language.getId());
        // The ID is assigned first, before the fresh-state check and the dirty mark.
        setId(newId);
        // make sure it's in fresh state                
        verifyFreshState();            
        // mark dirty since we're changing the core state
        privateMarkDirty();
        // Both descriptions are overwritten, even when the DTO holds null.
        setDescription(dto.getLanguageDescription()); 
        setLongDescription(dto.getLanguageLongDescription()); 
        // An owner that is already set is kept, so a later DTO cannot change it. A null owner in
        // the DTO leaves the field null.
        if (null == getCustomizationOwner()) {
            setCustomizationOwner(dto.getCustomizationOwner()); 
            }
    }
    
    /**
     * This method returns the abstract parent business object, which is potentially used in some general NLS code.
     */
    
    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        // Returns the same object as getParent, which is also a LocaleDependentBusinessEntity.
        return getParent();
    }
    
}
