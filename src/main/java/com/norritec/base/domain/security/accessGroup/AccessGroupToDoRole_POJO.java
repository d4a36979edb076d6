package com.norritec.base.domain.security.accessGroup;

/**
 * This entity maps the DataAccessRole's that are attached to the base ToDo type.
 */
public class AccessGroupToDoRole_POJO {

    /**
     * Every entity in the system has a unique primary identifier. Although an entity's primary identifier can consist of many properties, the identifier does not have any "business meaning." That is,
     * the value of the identifier is never changed, even if the value of another property of the entity is changed. The entity's primary id may include references to other entities. When an entity is
     * restored, the corresponding parent entities in the identifier are restored automatically. When an entity is locked, all of its related parent entities are locked as well.
     */
    private AccessGroupToDoRole_POJO_Id id;

    /**
     * To do role
     */
    private String    toDoRole;

    /**
     * The version column, which is used for optimistic locking.
     */
    public long    version;

    /**
     * Every entity in the system has a unique primary identifier. Although an entity's primary identifier can consist of many properties, the identifier does not have any "business meaning." That is,
     * the value of the identifier is never changed, even if the value of another property of the entity is changed. The entity's primary id may include references to other entities. When an entity is
     * restored, the corresponding parent entities in the identifier are restored automatically. When an entity is locked, all of its related parent entities are locked as well.
     */
    public AccessGroupToDoRole_POJO_Id getId() {
        // Plain mapped form of the entity. The fields have no validation and no freshness check.
        return this.id;
    }

    public void setId(AccessGroupToDoRole_POJO_Id newId) {
        this.id = newId;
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
        // Stored as given, with no trimming or length check.
        this.toDoRole = value;
    }

    /**
     * The public field version can also be written directly, bypassing setVersion().
     */
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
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
