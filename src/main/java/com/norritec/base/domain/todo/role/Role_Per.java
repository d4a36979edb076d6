package com.norritec.base.domain.todo.role;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

/**
 * To Do Role
 * Role to which a user can be assigned.
 */
public class Role_Per extends Role_Impl implements Role, FrameworkBusinessEntity<Role> {
  /**
   * The raw sets back list wrappers that are created on first access; the raw setters re-point an
   * existing wrapper so the wrapper and the set stay the same.
   */
  private Set<ToDoTypeRole> toDoTypeRoles = new HashSet<ToDoTypeRole>();
  private RoleToDoTypeRoles toDoTypeRolesList;
  private Set<RoleUser> users = new HashSet<RoleUser>();
  private RoleUsers usersList;

  /**
   * Constructor.
   */
  public Role_Per() {
    // Freshness info is stored at construction; the getters call verifyFreshState before reading.
    storePersistentFreshnessInfo(this);
  }

  /**
   * Accesses the ID of this object.
   */
  @Override
  public Role_Id getId() {
    return (Role_Id)getPrivateId();
  }

  /**
   * Sets the ID of this object.
   */
  public void setId(Role_Id newId) {
    setPrivateId(newId);
  }

  /**
   * Set the data transfer object with the given data.
   */
  @Override
  public void setDTO(DataTransferObject<Role> dto) {
    setDTOEtc(dto);
  }

  /**
   * Returns a data transfer object with the data copied
   * out of this entity instance.
   */
  @Override
  public Role_DTO getDTO() {
    verifyFreshState();
    Role_DTO dto = new Role_DTO();

    dto.setId(getId());
    dto.setVersion(getVersion());
    // The description comes from the language entity rather than from this entity; it is null when
    // no language entity exists.
    dto.setLanguageDescription(fetchLanguageDescription());

    return dto;
  }

  /**
   * @return the entity name for this entity.
   */
  @Override
  public String entityName() {
    return "role";
  }

  /**
   * Returns the list of to do type roles of this role.
   */
  @Override
  public RoleToDoTypeRoles getToDoTypeRoles() {
    verifyFreshState();

    // Built once and then reused; the wrapper is tied to whichever raw set is current.
    if (toDoTypeRolesList == null) {
      toDoTypeRolesList = new RoleToDoTypeRoles_Gen(this, toDoTypeRoles);
    }

    return toDoTypeRolesList;
  }

  /**
   * Returns the raw set of to do type roles.
   */
  public Set<ToDoTypeRole> getRawToDoTypeRoles() {
    return toDoTypeRoles;
  }

  public void setRawToDoTypeRoles(Set<ToDoTypeRole> newSet) {
    toDoTypeRoles = newSet;

    // Only a wrapper that already exists needs updating; otherwise the next getToDoTypeRoles call
    // builds one over the new set.
    if (toDoTypeRolesList != null) {
      ((EntityList) toDoTypeRolesList).updateRawList(toDoTypeRoles);
    }
  }
  /**
   * Returns the list of users of this role.
   */
  @Override
  public RoleUsers getUsers() {
    verifyFreshState();

    if (usersList == null) {
      usersList = new RoleUsers_Gen(this, users);
    }

    return usersList;
  }

  /**
   * Returns the raw set of users.
   */
  public Set<RoleUser> getRawUsers() {
    return users;
  }

  public void setRawUsers(Set<RoleUser> newSet) {
    users = newSet;

    // Same rule as for to do type roles: an existing wrapper is pointed at the new set.
    if (usersList != null) {
      ((EntityList) usersList).updateRawList(users);
    }
  }

  // Returns the class of the language entity ID.
  @Override
  public Class getLanguageEntityIdClass() {
    return Role_LanguageId.class;
  }

  @Override
  public Role_Language fetchLanguageEntity() {
    verifyFreshState();
    return (Role_Language) super.fetchAbstractLanguageEntity();
  }

  // Sets the fields on the language entity, and then calls the superclass
  // after setting the DTO values.
  @Override
  @SuppressWarnings("unchecked")
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    // Set up the DTO to pass to the language entity.
    Role_DTO thisNewDTO = (Role_DTO) newDTO;

    // The role's ID is copied onto the DTO before it goes to the language entity, so the
    // translation is keyed to this role.
    thisNewDTO.setId(getId());

    Role_Language languageEntity = fetchLanguageEntity();
    languageEntity.setDTO(thisNewDTO);

    // The language entity is updated first, then the superclass completes the DTO handling.
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Fetches the description from the child translation information.
   */
  @Override
  public String fetchLanguageDescription() {
    verifyFreshState();

    Role_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  @Override
  public void delete() {
    executeDelete();
  }

  /**
   * Sets the values from the DTO into the entity.
   */
  @Override
  @SuppressWarnings("unused")
  public DataTransferObject<Role> setAbstractDTOValues(DataTransferObject<Role> newDto) {
    Role_DTO dto = (Role_DTO)newDto;
    // Pick up the raw ID field here - as we don't want to call any client-defined getId() for this.
    Id id = getPrivateId();

    // A null ID, or one holding a null value, means the role has not been added yet.
    boolean beingAdded = id == null || id.isNull();
    Role_DTO oldDTO = null;
    
    verifyFreshState();

    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // A snapshot of the old values exists only for an existing role with change handling enabled;
    // otherwise null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // Taken before privateSetAbstractDTOValuesMiddle applies the new values, so it reflects the
      // state before the change.
      oldDTO = getDTO();
    }
    
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    privateSetAbstractDTOValuesMiddle(beingAdded, Role_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // ID and version are set only when the persistence strategy asks for it; a null or null-valued
    // proposed ID stores null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // Use the proposed ID, or null if none was given.
      if (proposedId == null || proposedId.isNull()) {
        id = null;
      }
      else {
        id = proposedId;
      }
      setPrivateId(id);
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
