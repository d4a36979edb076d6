/*
 * Holds the mobile data terminal type links of one deployment type. The typed add builds the child
 * key, writes it onto the DTO, creates the entity from that DTO, adds it through safeAdd and
 * returns it. The generic add takes the terminal type id from any id already on the DTO. Removing
 * by id looks the entity up first.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class F1DeploymentTypeMdtTypes_Gen extends
    AbstractEntityList<F1DeployTypeMdtType> implements
    F1DeploymentTypeMdtTypes {

  public F1DeploymentTypeMdtTypes_Gen(BusinessEntity owner,
      Set<F1DeployTypeMdtType> theSet) {
    super(owner, theSet);
  }

  public F1DeploymentType getOwner() {
    return (F1DeploymentType) getAbstractOwner();
  }

  public F1DeployTypeMdtType add(F1DeployTypeMdtType_DTO childDTO,
      F1MobileDataTerminalType_Id f1MdtTypeId) {
    // Unlike the deployment part and message category lists, this key takes the terminal type id
    // first and the owner id second.
    F1DeployTypeMdtType_Id childId = new F1DeployTypeMdtType_Id(
        f1MdtTypeId, getOwner().getId());
    childDTO.setId(childId);
    F1DeployTypeMdtType child = childDTO.newEntity();
    add(child);
    return child;
  }

  public F1DeployTypeMdtType add(DataTransferObject dto) {
    F1DeployTypeMdtType_DTO childDTO = (F1DeployTypeMdtType_DTO) dto;
    F1DeployTypeMdtType_Id passedChildId = childDTO.getId();
    // When the DTO carries no id, a null terminal type id is passed on.
    return add(childDTO,
        passedChildId == null ? null : passedChildId.getF1MdtTypeId());
  }

  public boolean add(F1DeployTypeMdtType child) {
    return safeAdd(child);
  }

  public boolean remove(F1DeployTypeMdtType child) {
    return safeRemove(child);
  }

  public boolean remove(F1DeployTypeMdtType_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // The cast throws ClassCastException if the id resolves to a different entity type.
    return remove((F1DeployTypeMdtType) anId.getEntity());
  }

  public F1DeployTypeMdtType_DTO newChildDTO() {
    return (F1DeployTypeMdtType_DTO) SessionHolder.getSession().createDTO(
        F1DeployTypeMdtType.class);
  }
}
