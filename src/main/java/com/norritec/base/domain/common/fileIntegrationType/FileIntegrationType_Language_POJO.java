/*
 * Plain data holder mirroring the language row of a file integration type. It carries a composite
 * key of type id and language, the customization owner in lookup form, both descriptions and a
 * version number. The fields are public and also reachable through getters, and the setters
 * perform no checks.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class FileIntegrationType_Language_POJO {

    /**
     * Entity ID.
     */
    public FileIntegrationType_POJO_LanguageId id;
    
    /**
     * Held in its generic lookup form rather than as the CustomizationOwnerLookup type that the
     * language entity uses.
     */
    public HibernatePOJOLookup customizationOwner;

    
    public String description;
    
    
    public String detailDescription;

    
    /**
     * Version number of the row. Unlike the other fields, it has a public setter.
     */
    public long version;
    
    /**
     * Gets the id.
     */
    public FileIntegrationType_POJO_LanguageId getId() {
        return id;
    }

    /**
     * Sets the id.
     */
    protected void setId(FileIntegrationType_POJO_LanguageId newId) {
        // Takes the key object as passed, so changes made to it afterwards are visible through
        // getId.
        this.id = newId;
    }
        
    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    /**
     * @param value
     *            customizationOwner to set
     */
    protected void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }
    
    public String getDescription() { 
        return description; 
    }
    /**
     * @param value description to set 
     */
    protected void setDescription(String value) { 
        description = value; 
    }
    
    public String getDetailDescription() { 
        return detailDescription; 
    }
    /**
     * @param value detailDescription to set 
     */
    protected void setDetailDescription(String value) { 
        detailDescription = value; 
    }

    
    /**
     * 
     * @return The version of the instance
     */
    public long getVersion() {
        return version;
    }
    
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
}
