package com.norritec.base.domain.security.applicationService;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain mapped form of an application service. It holds its access modes and its language
 * entities.
 */
public class ApplicationService_POJO {

    private ApplicationService_POJO_Id id;

    /**
     * The version column, which is used for optimistic locking.
     */
    private long version;

    private com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

    /**
     * The access modes of the service.
     */
    private Set accessModes = new HashSet();

    /**
     * A set of language entities (one for each translated language); null until set.
     */
    private Set languageEntities;

    public ApplicationService_POJO_Id getId() {
        return id;
    }

    public void setId(ApplicationService_POJO_Id newId) {
        id = newId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(com.norritec.base.support.api.HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    /**
     * Returns the set itself, so changes made through it affect this object.
     */
    public Set getAccessModes() {
        return accessModes;
    }

    public void setAccessModes(Set newSet) {
        accessModes = newSet;
    }

    public Set getLanguageEntities() {
        return languageEntities;
    }

    public void setLanguageEntities(Set newLanguageEntities) {
        languageEntities = newLanguageEntities;
    }

    /**
     * Returns the unique business identifier for this entity.
     */
    @Override
    public String toString() {
        return "Entity: " + id.toString();
    }
}
