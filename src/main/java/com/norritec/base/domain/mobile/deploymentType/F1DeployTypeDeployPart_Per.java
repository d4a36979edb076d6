/*
 * Persistent implementation of the link between a deployment type and a deployment part,
 * identified by a composite id that holds both. getDTO copies the id and version into a new DTO.
 * setAbstractDTOValues applies a DTO back to the entity and returns the DTO as it was before the
 * change, so callers can compare old and new values. getOwningLists names the parent deployment
 * type's deployment-parts list as the list that owns this row.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class F1DeployTypeDeployPart_Per extends F1DeployTypeDeployPart_Impl
  implements F1DeployTypeDeployPart, FrameworkBusinessEntity<F1DeployTypeDeployPart>
{
  public F1DeployTypeDeployPart_Per() {
    // Stores freshness info for this instance at construction, before any of the verifyFreshState
    // checks in getDTO and setAbstractDTOValues run.
    storePersistentFreshnessInfo(this);
  }

  public F1DeployTypeDeployPart_Id getId()
  {
    return ((F1DeployTypeDeployPart_Id)getPrivateId());
  }

  public void setId(F1DeployTypeDeployPart_Id newId)
  {
    setPrivateId(newId);
  }

  public void setDTO(DataTransferObject<F1DeployTypeDeployPart> dto)
  {
    setDTOEtc(dto);
  }

  public F1DeployTypeDeployPart_DTO getDTO()
  {
    verifyFreshState();
    F1DeployTypeDeployPart_DTO dto = new F1DeployTypeDeployPart_DTO();
    dto.setId(getId());
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName() {
    return "f1DeployTypeDeployPart";
  }

  public F1DeploymentType fetchIdF1DeploymentType() {
    return getId().getF1DeploymentType();
  }

  public F1DeploymentPart fetchIdF1DeploymentPart() {
    return getId().getF1DeploymentPart();
  }

  public final List<SimpleEntityList<F1DeployTypeDeployPart>> getOwningLists()
  {
    // Holds at most one list: it is empty when the id carries no deployment type, and otherwise
    // holds the parent's deployment-parts list.
    List owners = new ArrayList();

    F1DeploymentType myF1DeploymentType = getId().getF1DeploymentType();
    if (myF1DeploymentType != null) {
      owners.add(myF1DeploymentType.getDeploymentParts());
    }

    return owners;
  }

  public DataTransferObject<F1DeployTypeDeployPart> setAbstractDTOValues(DataTransferObject<F1DeployTypeDeployPart> newDto)
  {
    F1DeployTypeDeployPart_DTO dto = (F1DeployTypeDeployPart_DTO)newDto;
    Id id = getPrivateId();
    // An entity counts as new when it has no id yet or its id is the null id; for example, a fresh
    // instance whose private id is null gives beingAdded true and skips the old snapshot.
    boolean beingAdded = (id == null) || (id.isNull());

    verifyFreshState();

    F1DeployTypeDeployPart_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old snapshot is taken before the middle step changes anything, and it is the return
    // value. It stays null for a new entity or when the session disables change handling.
    if ((!(beingAdded)) && (!(frameworkSession.isChangeHandlingDisabled()))) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, F1DeployTypeDeployPart_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // The id and version are copied from the DTO only when the strategy says so. A proposed id
    // that is null or the null id clears the private id to null rather than storing the null id.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      if ((proposedId != null) && (!(proposedId.isNull())))
        id = proposedId;
      else {
        id = null;
      }

      setPrivateId(id);

      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
