package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * This entity maps the DataAccessRole's that are attached to the base ToDo type.
 */
public class AccessGroupToDoRole_Per extends AccessGroupToDoRole_Impl implements AccessGroupToDoRole, FrameworkBusinessEntity<AccessGroupToDoRole> {

    /**
     * To do role
     */
    private String                      toDoRole;

    public AccessGroupToDoRole_Per() {
        // Records the freshness baseline at construction, so later verifyFreshState() calls have
        // something to compare against.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Every entity in the system has a unique primary identifier. Although an entity's primary identifier can consist of many properties, the identifier does not have any "business meaning." That is,
     * the value of the identifier is never changed, even if the value of another property of the entity is changed. The entity's primary id may include references to other entities. When an entity is
     * restored, the corresponding parent entities in the identifier are restored automatically. When an entity is locked, all of its related parent entities are locked as well.
     */
    @Override
    public AccessGroupToDoRole_Id getId() {
        return (AccessGroupToDoRole_Id) getPrivateId();
    }

    public void setId(AccessGroupToDoRole_Id newId) {
        setPrivateId(newId);
    }

    /**
     * To do role
     */
    @Override
    public String getToDoRole() {
        // Checks freshness before the field is read.
        verifyFreshState();
        return this.toDoRole;
    }

    /**
     * To do role
     */
    public void setToDoRole(String value) {
        // Writes the field directly, with no freshness check and no version change.
        this.toDoRole = value;
    }

    @Override
    public void setDTO(DataTransferObject<AccessGroupToDoRole> dto) {
        setDTOEtc(dto);
    }

    @Override
    public AccessGroupToDoRole_DTO getDTO() {
        // Takes a snapshot of the current key, role and version into a new DTO.
        verifyFreshState();
        AccessGroupToDoRole_DTO dto = new AccessGroupToDoRole_DTO();
        dto.setId(getId());
        dto.setToDoRole(this.toDoRole);

        dto.setVersion(getVersion());
        return dto;
    }

    @Override
    public String entityName() {
        return "accessGroupToDoRole";
    }

    // Getter for the id field accessGroup.
    @Override
    public AccessGroup fetchIdAccessGroup() {

        // May fetch the access group from its id on first use.
        return getId().getAccessGroup();
    }

    // Getter for the id field toDoType.
    @Override
    public String fetchIdToDoType() {

        return getId().getToDoType();
    }

    @Override
    public final List<SimpleEntityList<AccessGroupToDoRole>> getOwningLists() {
        List<SimpleEntityList<AccessGroupToDoRole>> owners = new ArrayList<>();
        // The only owner is the parent's to do role list. With no parent the result is an empty
        // list.
        AccessGroup myAccessGroup = getId().getAccessGroup();
        if (myAccessGroup != null) {
            owners.add(myAccessGroup.getAccessGroupToDoRole());
        }

        return owners;
    }

    @Override
    public DataTransferObject<AccessGroupToDoRole> setAbstractDTOValues(DataTransferObject<AccessGroupToDoRole> newDto) {
        AccessGroupToDoRole_DTO dto = (AccessGroupToDoRole_DTO) newDto;
        AccessGroupToDoRole_DTO oldDTO = null;

        Id id = getPrivateId();
        // A row counts as being added when it has no id or a null id.
        boolean beingAdded = (id == null) || id.isNull();

        // Make sure we are fresh before we make a call to setAbstractDTOValuesMiddle below.
        verifyFreshState();

        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old DTO is captured only for existing rows with change handling on, and before the
        // middle step can change any field. Otherwise the method returns null.
        if (!beingAdded) {
            if (!frameworkSession.isChangeHandlingDisabled()) {
                oldDTO = this.getDTO();
            }
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // AccessGroupToDoRole_Id.NULL is the null marker the superclass uses for this key.
        privateSetAbstractDTOValuesMiddle(beingAdded, AccessGroupToDoRole_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();
        // Internal fields change only when the persistence strategy asks for it. A null or
        // null-valued proposed id leaves the entity with no id.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            if ((proposedId == null) || proposedId.isNull()) {
                id = null;
            } else {
                id = proposedId;
            }
            setPrivateId(id);
            this.toDoRole = dto.getToDoRole();
            touchVersion(dto.getVersion());
        }

        // Returns the snapshot from before the change, or null when none was taken.
        return oldDTO;
    }

}
