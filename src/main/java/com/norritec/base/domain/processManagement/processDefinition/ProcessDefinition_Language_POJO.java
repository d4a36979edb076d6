/*
 * Plain data holder that mirrors ProcessDefinition_Language with POJO-level types. It stores a
 * language id, the customization owner as a HibernatePOJOLookup, two description strings and a
 * version counter. The fields are public, while every setter except setVersion is protected, so
 * outside the package and subclasses writes go straight to the fields. No method validates or
 * copies its values.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class ProcessDefinition_Language_POJO {
    public com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_LanguageId id;
    public HibernatePOJOLookup customizationOwner;
    public java.lang.String description;
    public java.lang.String longDescription;
    /**
     * The version is a primitive long, so it starts at 0 rather than null.
     */
    public long version;

    public com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_LanguageId getId() {
        return id;
    }

    protected void setId(
            com.norritec.base.domain.processManagement.processDefinition.ProcessDefinition_POJO_LanguageId newId) {
        id = newId;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    protected void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    public java.lang.String getDescription() {
        return description;
    }

    protected void setDescription(java.lang.String value) {
        description = value;
    }

    public java.lang.String getLongDescription() {
        return longDescription;
    }

    protected void setLongDescription(java.lang.String value) {
        longDescription = value;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }
}
