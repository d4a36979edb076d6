/*
 * Plain-object form of the link's composite key, holding each part both as a referenced plain
 * object and as that object's id. Setting a part's object also sets its id from the object, or
 * clears the id when the object is null, while the id setters change only the id and leave the
 * object as it was. The setters are protected, so values come from subclasses or same-package
 * code.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_POJO;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_POJO_Id;

public class F1DeployTypeMdtType_POJO_Id extends HibernatePOJOCompositeId
{
  private F1MobileDataTerminalType_POJO _f1MdtType;
  private F1MobileDataTerminalType_POJO_Id _f1MdtTypeId;
  private F1DeploymentType_POJO _f1DeploymentType;
  private F1DeploymentType_POJO_Id _f1DeploymentTypeId;

  public F1MobileDataTerminalType_POJO getF1MdtType()
  {
    return this._f1MdtType;
  }

  protected void setF1MdtType(F1MobileDataTerminalType_POJO aValue) {
    this._f1MdtType = aValue;
    if (aValue == null)
      this._f1MdtTypeId = null;
    else
      this._f1MdtTypeId = aValue.getId();
  }

  protected void setF1MdtTypeId(F1MobileDataTerminalType_POJO_Id anId)
  {
    this._f1MdtTypeId = anId;
  }

  public F1MobileDataTerminalType_POJO_Id getF1MdtTypeId() {
    return this._f1MdtTypeId;
  }

  public F1DeploymentType_POJO getF1DeploymentType() {
    return this._f1DeploymentType;
  }

  protected void setF1DeploymentType(F1DeploymentType_POJO aValue) {
    this._f1DeploymentType = aValue;
    if (aValue == null)
      this._f1DeploymentTypeId = null;
    else
      this._f1DeploymentTypeId = aValue.getId();
  }

  protected void setF1DeploymentTypeId(F1DeploymentType_POJO_Id anId)
  {
    this._f1DeploymentTypeId = anId;
  }

  public F1DeploymentType_POJO_Id getF1DeploymentTypeId() {
    return this._f1DeploymentTypeId;
  }

  public String getEntityName() {
    return "f1DeployTypeMdtType";
  }

  /**
   * Names the same two reference properties as F1DeployTypeMdtType_Id.
   */
  public String[] getManyToOneProperties() {
    return new String[] { "f1MdtTypeId", "f1DeploymentTypeId" };
  }

  public String[] getSimpleProperties() {
    return new String[0];
  }
}
