package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for Business Entity F1DeployTypeUserGroup.
 */
public class F1DeployTypeUserGroup_Per extends F1DeployTypeUserGroup_Impl implements F1DeployTypeUserGroup,
    FrameworkBusinessEntity<F1DeployTypeUserGroup> {
  /**
   * Default constructor.
   */
  public F1DeployTypeUserGroup_Per() {
    // Registers the instance for the freshness checks that getDTO and setAbstractDTOValues run
    // through verifyFreshState.
    storePersistentFreshnessInfo(this);
  }
  
  /**
   * Return the entity id.
   */
  public F1DeployTypeUserGroup_Id getId() {
    return (F1DeployTypeUserGroup_Id)getPrivateId();
  }
  
  /**
   * Set the entity id.
   */
  public void setId(F1DeployTypeUserGroup_Id newId) {
    setPrivateId(newId);
  }
  
  /**
   * Set a DTO for this entity.
   */
  public void setDTO(DataTransferObject<F1DeployTypeUserGroup> dto) {
    setDTOEtc(dto);
  }
  
  /**
   * Get a DTO representing this entity.
   */
  public F1DeployTypeUserGroup_DTO getDTO() {
    verifyFreshState();
    
    F1DeployTypeUserGroup_DTO dto = new F1DeployTypeUserGroup_DTO();
    
    // The DTO carries only the id and version, because the entity has no other properties.
    dto.setId(getId());
    dto.setVersion(getVersion());
    
    return dto;
  }
  
  /**
   * Return the name of the entity.
   */
  public String entityName() {
    return "f1DeployTypeUserGroup";
  }
  
  /**
   * Return the related entity instance for property userGroup.
   */
  public UserGroup fetchIdUserGroup() {
    // Delegates to the id's lazy lookup, which caches the loaded entity on the id.
    return getId().getUserGroup();
  }
  
  /**
   * Return the related entity instance for property f1DeploymentType.
   */
  public F1DeploymentType fetchIdF1DeploymentType() {
    return getId().getF1DeploymentType();
  }
  
  /**
   * @return a list of lists of entities owning this entity.
   */
  public final List<SimpleEntityList<F1DeployTypeUserGroup>> getOwningLists() {
    List<SimpleEntityList<F1DeployTypeUserGroup>> owners = new ArrayList<SimpleEntityList<F1DeployTypeUserGroup>>();
    // The owning deployment type's user group list is the only owner; when there is no deployment
    // type, the result is an empty list.
    F1DeploymentType myF1DeploymentType = getId().getF1DeploymentType();
    if (myF1DeploymentType != null) {
      owners.add(myF1DeploymentType.getUserGroups());
    }
    return owners;
  }
  
  /**
   * Apply the values of the given DTO to this entity and return the previous DTO when change handling needs it.
   */
  public DataTransferObject<F1DeployTypeUserGroup> setAbstractDTOValues(DataTransferObject<F1DeployTypeUserGroup> newDto) {
    F1DeployTypeUserGroup_DTO dto = (F1DeployTypeUserGroup_DTO)newDto;
    
    Id id = getPrivateId();
    // An id that is absent or NULL means the entity is being added.
    boolean beingAdded = id == null || id.isNull();
    
    verifyFreshState();
    
    // get original DTO if we need it below.
    
    F1DeployTypeUserGroup_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The previous DTO is captured only for an existing entity while change handling is on, and
    // otherwise null is returned. This must happen before privateSetAbstractDTOValuesMiddle
    // applies the new values.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, F1DeployTypeUserGroup_Id.NULL, dto, persistenceStrategy);
    
    // set our internal ID and version - if applicable - from the DTO
    // passed in.
    
    Id proposedId = dto.getId();
    // Id and version are copied from the DTO only when the strategy asks for it; a NULL proposed
    // id is stored as null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      touchVersion(dto.getVersion());
    }
    
    return oldDTO;
  }
}
