/*
 * Declares how the mobile data terminal type links of one deployment type are handled: making a
 * blank child DTO, adding a child from a DTO and a terminal type id, and removing a child by
 * entity or by id.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_Id;

public interface F1DeploymentTypeMdtTypes extends
    SimpleEntityList<F1DeployTypeMdtType> {

  public F1DeploymentType getOwner();

  public F1DeployTypeMdtType_DTO newChildDTO();

  public F1DeployTypeMdtType add(F1DeployTypeMdtType_DTO childDTO,
      F1MobileDataTerminalType_Id f1MdtTypeId);

  public boolean add(F1DeployTypeMdtType child);

  public boolean remove(F1DeployTypeMdtType child);

  public boolean remove(F1DeployTypeMdtType_Id childId);
}
