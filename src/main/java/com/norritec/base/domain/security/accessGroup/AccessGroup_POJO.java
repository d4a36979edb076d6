package com.norritec.base.domain.security.accessGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain mapped form of an access group. It holds its child role sets and its language entities.
 */
public class AccessGroup_POJO {

    /**
     * Every entity in the system has a unique primary identifier. Although an entity's primary identifier can consist of many properties, the identifier does not have any "business meaning." That is,
     * the value of the identifier is never changed, even if the value of another property of the entity is changed. The entity's primary id may include references to other entities. When an entity is
     * restored, the corresponding parent entities in the identifier are restored automatically. When an entity is locked, all of its related parent entities are locked as well.
     */
    private AccessGroup_POJO_Id             id;

    /**
     * The version column, which is used for optimistic locking.
     */
    public long                             version;

    /**
     * A data access roles.
     */
    private Set                             dataAccessRoles           = new HashSet();
    /**
     * A set of 'ToDo role' records.
     */
    private Set                             accessGroupToDoRole       = new HashSet();
    /**
     * A set of language entities (one for each translated language).
     */
    public Set languageEntities;

    /**
     * Every entity in the system has a unique primary identifier. Although an entity's primary identifier can consist of many properties, the identifier does not have any "business meaning." That is,
     * the value of the identifier is never changed, even if the value of another property of the entity is changed. The entity's primary id may include references to other entities. When an entity is
     * restored, the corresponding parent entities in the identifier are restored automatically. When an entity is locked, all of its related parent entities are locked as well.
     */
    public AccessGroup_POJO_Id getId() {
        return this.id;
    }

    public void setId(AccessGroup_POJO_Id newId) {
        this.id = newId;
    }

    /**
     * A data access roles.
     */
    public Set getDataAccessRoles() {
        // Returns the set itself, so changes made through it affect this object.
        return this.dataAccessRoles;
    }

    /**
     * Replaces the whole set, and the value is stored as given.
     */
    public void setDataAccessRoles(Set newSet) {
        dataAccessRoles = newSet;
    }

    /**
     * A set of 'ToDo role' records.
     */
    public Set getAccessGroupToDoRole() {
        // The set is raw, so element types are not checked.
        return this.accessGroupToDoRole;
    }

    public void setAccessGroupToDoRole(Set newSet) {
        accessGroupToDoRole = newSet;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Unlike the two role sets, languageEntities starts as null until setLanguageEntities() is
     * called.
     */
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
        // Requires id to be set. With a null id this throws NullPointerException.
        return "Entity: " + id.toString();
    }
};
