/*
 * Persisted access-group entity that keeps two raw sets of child role rows and wraps each one, on
 * first use, in an entity-list view bound to this entity. Getters check freshness before returning
 * data. A DTO is built from the id, the version and the language child's description.
 * setAbstractDTOValues snapshots the old DTO only when needed, hands field copying to
 * privateSetAbstractDTOValuesMiddle, then takes id and version from the DTO if the persistence
 * strategy allows. The raw setters replace a set and pass the new set to any list view already
 * built, so the view and the set never diverge.
 */
package com.norritec.base.domain.security.accessGroup;

public class AccessGroup_Per extends AccessGroup_Impl implements AccessGroup, com.norritec.base.support.api.FrameworkBusinessEntity<AccessGroup>{
  
  // Raw persisted collections
  @SuppressWarnings("null")
  private java.util.Set<com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole> dataAccessRoles = new java.util.HashSet<com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole>();
  
  // Entity lists
  private com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRoles dataAccessRolesList;
  
  /**
   * Raw set of to-do role children. It starts empty, and the view made by getAccessGroupToDoRole
   * wraps this same set until setRawAccessGroupToDoRole replaces it.
   */
  @SuppressWarnings("null")
  private java.util.Set<com.norritec.base.domain.security.accessGroup.AccessGroupToDoRole> accessGroupToDoRole = new java.util.HashSet<com.norritec.base.domain.security.accessGroup.AccessGroupToDoRole>();
  
  // Entity lists
  private com.norritec.base.domain.security.accessGroup.AccessGroupAccessGroupToDoRole accessGroupToDoRoleList;
  
  
  public AccessGroup_Per() {
    super();

    // Runs after super() so the base state exists before the freshness info for this instance is
    // stored.
    storePersistentFreshnessInfo(this);
  }
  
  /**
   * Return an ID that is specific to this entity.
   */
  public com.norritec.base.domain.security.accessGroup.AccessGroup_Id getId(){
    // The private id is held as the general Id type. This cast throws ClassCastException if any
    // other Id subtype was stored.
    return (com.norritec.base.domain.security.accessGroup.AccessGroup_Id) getPrivateId();
  }
  
  /**
   * Set the ID of this entity.
   */
  public void setId(com.norritec.base.domain.security.accessGroup.AccessGroup_Id newId) {
    setPrivateId(newId);
  }
  
  public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.base.domain.security.accessGroup.AccessGroup> dto) {
    setDTOEtc(dto);
  }
  
  public com.norritec.base.domain.security.accessGroup.AccessGroup_DTO getDTO() {
    // Each call builds a new DTO from the current state. Editing it changes nothing until it is
    // passed back through setDTO.
    verifyFreshState();
    
    com.norritec.base.domain.security.accessGroup.AccessGroup_DTO dto = new com.norritec.base.domain.security.accessGroup.AccessGroup_DTO();
    
    dto.setId(getId());
    dto.setVersion(getVersion());
    
    // This is null when there is no language child.
    dto.setLanguageDescription(fetchLanguageDescription());
    
    return dto;
  }
  
  public String entityName() {
    return "accessGroup";
  }
  
  
  @SuppressWarnings("null")
  public com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRoles getDataAccessRoles(){
    verifyFreshState();
    
    // The view is built once, around whatever raw set is current, and then reused by later calls.
    if (dataAccessRolesList == null) {
      dataAccessRolesList = new com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRoles_Gen(this,
        dataAccessRoles);
    }
    
    return dataAccessRolesList;
  }
  
  public java.util.Set<com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole> getRawDataAccessRoles() {
    return dataAccessRoles;
  }
  
  public void setRawDataAccessRoles(java.util.Set<com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole> newSet) {
  	this.dataAccessRoles = newSet;
  	// Without this, a view built earlier would keep wrapping the old set. If no view exists yet,
  	// the next getDataAccessRoles call builds one around the new set.
  	if (dataAccessRolesList != null) {
  		((com.norritec.base.support.api.EntityList<com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole>)dataAccessRolesList).updateRawList(this.dataAccessRoles);
  	}
  }
  
  
  @SuppressWarnings("null")
  public com.norritec.base.domain.security.accessGroup.AccessGroupAccessGroupToDoRole getAccessGroupToDoRole(){
    verifyFreshState();
    
    if (accessGroupToDoRoleList == null) {
      accessGroupToDoRoleList = new com.norritec.base.domain.security.accessGroup.AccessGroupAccessGroupToDoRole_Gen(this,
        accessGroupToDoRole);
    }
    
    return accessGroupToDoRoleList;
  }
  
  public java.util.Set<com.norritec.base.domain.security.accessGroup.AccessGroupToDoRole> getRawAccessGroupToDoRole() {
    return accessGroupToDoRole;
  }
  
  public void setRawAccessGroupToDoRole(java.util.Set<com.norritec.base.domain.security.accessGroup.AccessGroupToDoRole> newSet) {
  	this.accessGroupToDoRole = newSet;
  	// Same sync rule as setRawDataAccessRoles, applied to the to-do role set.
  	if (accessGroupToDoRoleList != null) {
  		((com.norritec.base.support.api.EntityList<com.norritec.base.domain.security.accessGroup.AccessGroupToDoRole>)accessGroupToDoRoleList).updateRawList(this.accessGroupToDoRole);
  	}
  }
  
  
  public Class getLanguageEntityIdClass() {
  	return AccessGroup_LanguageId.class;
  }
  
  public com.norritec.base.domain.security.accessGroup.AccessGroup_Language fetchLanguageEntity() {
    verifyFreshState();
  	// A null language entity passes through the cast as null.
  	return (com.norritec.base.domain.security.accessGroup.AccessGroup_Language) super.fetchAbstractLanguageEntity();
  }
  
  public void completeSetAbstractDTO(com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.DataTransferObject oldDTO) {
    com.norritec.base.domain.security.accessGroup.AccessGroup_DTO thisNewDTO = (com.norritec.base.domain.security.accessGroup.AccessGroup_DTO) newDTO;
    
    // The id is set before the language child copies its fields and before the superclass step
    // runs, so both see it.
    thisNewDTO.setId(getId());
    
    com.norritec.base.domain.security.accessGroup.AccessGroup_Language languageEntity = fetchLanguageEntity();
    // With no language child, the language fields of the DTO are left untouched here.
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
  
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }
  
  /**
   * Returns the description from the language child entity of this entity, or null if there is none.
  */
  public String fetchLanguageDescription() {
    verifyFreshState();
    
    
    com.norritec.base.domain.security.accessGroup.AccessGroup_Language languageEntity = fetchLanguageEntity();
    
    return languageEntity == null ? null : languageEntity.getDescription();
  }
  
  public void delete() {
    executeDelete();
  }
  
  @SuppressWarnings("unchecked")
  public com.norritec.base.api.DataTransferObject<com.norritec.base.domain.security.accessGroup.AccessGroup> setAbstractDTOValues(com.norritec.base.api.DataTransferObject<com.norritec.base.domain.security.accessGroup.AccessGroup> newDto) {
    com.norritec.base.domain.security.accessGroup.AccessGroup_DTO dto = (com.norritec.base.domain.security.accessGroup.AccessGroup_DTO) newDto;
    
    com.norritec.base.api.datatypes.Id id = getPrivateId();
    
    // Both a null id and an id that reports isNull count as an add. For example, a new entity with
    // no id stored gives true, so no old DTO is built.
    boolean beingAdded = id == null || id.isNull();
   
    verifyFreshState();
    
    com.norritec.base.domain.security.accessGroup.AccessGroup_DTO oldDTO = null;
   
    com.norritec.base.support.context.FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession) getSession();
    
    // The old DTO is built only for an existing entity with change handling enabled. In every
    // other case the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      // We only want to construct this data transfer object if it is actually required, i.e. a change handler
      // is going to be invoked.
      oldDTO = getDTO();
    }
    
    com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    
    privateSetAbstractDTOValuesMiddle(beingAdded,com.norritec.base.domain.security.accessGroup.AccessGroup_Id.NULL, dto,
      persistenceStrategy);
    
    com.norritec.base.api.datatypes.Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) { 
      // A null or null-valued proposed id is stored as a real null. getId then returns null rather
      // than an empty id object.
      id = proposedId != null && !proposedId.isNull() ? proposedId : null;
      setPrivateId(id);
      
      
      // The version from the DTO is applied only in the same strategy branch as the id.
      touchVersion(dto.getVersion());
    }
    
    
    // Returns the snapshot taken before the change, for the change handler to compare against.
    return oldDTO;
  }
  
}
