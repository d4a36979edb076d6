package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * This entity maps the DataAccessRole's that are attached to the base ToDo type.
 */
public class AccessGroupToDoRole_DTO extends AbstractDataTransferObject<AccessGroupToDoRole> implements Versioned {

    /**
     * Optimistic locking version, copied from the entity in getDTO().
     */
    private long   version;

    /**
     * To do role
     */
    private String toDoRole            = "";

    public AccessGroupToDoRole_DTO() {
        super();
    }

    @Override
    public String entityName() {
        return "accessGroupToDoRole";
    }

    /**
     * Every entity in the system has a unique primary identifier. Although an entity's primary identifier can consist of many properties, the identifier does not have any "business meaning." That is,
     * the value of the identifier is never changed, even if the value of another property of the entity is changed. The entity's primary id may include references to other entities. When an entity is
     * restored, the corresponding parent entities in the identifier are restored automatically. When an entity is locked, all of its related parent entities are locked as well.
     */
    @Override
    public AccessGroupToDoRole_Id getId() {
        // The key is held by the superclass. The cast assumes it was set as an
        // AccessGroupToDoRole_Id.
        return (AccessGroupToDoRole_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * To do role
     */
    public String getToDoRole() {
        return this.toDoRole;
    }

    /**
     * To do role
     */
    public void setToDoRole(String value) {
        // Stored as given, with no trimming, case change or length check.
        this.toDoRole = value;
    }

    @Override
    public AccessGroupToDoRole newEntity() {
        // The superclass builds the entity. The cast holds because the entity type is
        // AccessGroupToDoRole.
        return (AccessGroupToDoRole) abstractNewEntity();
    }
};
