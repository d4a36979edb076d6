/*
 * Persistent implementation of the deployment-type/terminal-type link, whose state is its
 * composite id and its version. getDTO checks freshness and then copies both into a new DTO.
 * setAbstractDTOValues writes a DTO back and returns the DTO from before the change, or null when
 * there was nothing to compare. The owning list is the parent deployment type's terminal-type
 * list, found through the id.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class F1DeployTypeMdtType_Per extends F1DeployTypeMdtType_Impl
  implements F1DeployTypeMdtType, FrameworkBusinessEntity<F1DeployTypeMdtType>
{
  public F1DeployTypeMdtType_Per()
  {
    storePersistentFreshnessInfo(this);
  }

  public F1DeployTypeMdtType_Id getId() {
    return ((F1DeployTypeMdtType_Id)getPrivateId());
  }

  public void setId(F1DeployTypeMdtType_Id newId) {
    setPrivateId(newId);
  }

  public void setDTO(DataTransferObject<F1DeployTypeMdtType> dto) {
    setDTOEtc(dto);
  }

  public F1DeployTypeMdtType_DTO getDTO()
  {
    verifyFreshState();
    F1DeployTypeMdtType_DTO dto = new F1DeployTypeMdtType_DTO();
    dto.setId(getId());
    dto.setVersion(getVersion());
    return dto;
  }

  public String entityName() {
    return "f1DeployTypeMdtType";
  }

  public F1MobileDataTerminalType fetchIdF1MdtType()
  {
    // Both fetch methods go through the id, which resolves and caches the referenced entity on
    // first use.
    return getId().getF1MdtType();
  }

  public F1DeploymentType fetchIdF1DeploymentType() {
    return getId().getF1DeploymentType();
  }

  public final List<SimpleEntityList<F1DeployTypeMdtType>> getOwningLists()
  {
    // Empty when the id has no deployment type; otherwise it holds one entry, the parent's
    // getMdtTypes list.
    List owners = new ArrayList();

    F1DeploymentType myF1DeploymentType = getId().getF1DeploymentType();
    if (myF1DeploymentType != null) {
      owners.add(myF1DeploymentType.getMdtTypes());
    }

    return owners;
  }

  public DataTransferObject<F1DeployTypeMdtType> setAbstractDTOValues(DataTransferObject<F1DeployTypeMdtType> newDto)
  {
    F1DeployTypeMdtType_DTO dto = (F1DeployTypeMdtType_DTO)newDto;
    Id id = getPrivateId();
    boolean beingAdded = (id == null) || (id.isNull());

    verifyFreshState();

    F1DeployTypeMdtType_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The snapshot is taken before the update, so the returned DTO shows the prior id and version.
    // An existing entity with a non-null id gets a snapshot unless the session disables change
    // handling.
    if ((!(beingAdded)) && (!(frameworkSession.isChangeHandlingDisabled()))) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, F1DeployTypeMdtType_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {
      // A proposed id that is null or the null id leaves the entity with no id at all, so a later
      // call again treats it as being added.
      if ((proposedId != null) && (!(proposedId.isNull())))
        id = proposedId;
      else {
        id = null;
      }

      setPrivateId(id);

      // The version is taken from the DTO only under the same strategy condition as the id.
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
