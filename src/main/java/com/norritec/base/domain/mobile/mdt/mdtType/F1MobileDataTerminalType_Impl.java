/*
 * Supplies the two abstract operations of the entity base. getBOInstance builds a business object
 * instance keyed by this type's id. retreiveDeploymentTypes queries the link table for every
 * deployment type that uses this type and loads each one as an entity.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.base.web.common.BusinessObjectHelper;

import java.util.ArrayList;
import java.util.List;

public class F1MobileDataTerminalType_Impl extends F1MobileDataTerminalType_Gen {

  @Override
  public BusinessObjectInstance getBOInstance() {
    // Uses the id of the entity's business object and sets the primary key element "mdtType" to
    // this type's id value.
    return BusinessObjectHelper.getBOInstanceWithPkElement(getBusinessObject().getId(), "mdtType",
        getId().getIdValue());
  }

  /*
   * This method will return deployment Types that use this MDT Type
   */
  @Override
  public java.util.List<F1DeploymentType> retreiveDeploymentTypes() {

    // Stays empty when no link row exists, so callers get an empty list, never null.
    List<F1DeploymentType> theList = new ArrayList<F1DeploymentType>();

    StringBuffer sql = new StringBuffer();

    sql.append("SELECT F1_DEPLOYMENT_TYPE_CD ");
    sql.append("FROM F1_DEPTYP_MDT_TYPE ");
    // There is no ORDER BY, so the list order is whatever the database returns.
    sql.append("WHERE F1_MDT_TYPE_CD = :mdtType ");

    PreparedStatement query = createPreparedStatement(sql.toString(), "All Deployment Types using MDT Type");
    query.bindId("mdtType", getId());

    for (SQLResultRow row : query.list()) {
      // Each row's code is read as a deployment type id and loaded one at a time, so there is one
      // entity lookup per linked deployment type.
      F1DeploymentType_Id deploymentTypeId = (F1DeploymentType_Id) row.getId("F1_DEPLOYMENT_TYPE_CD", F1DeploymentType.class);
      theList.add(deploymentTypeId.getEntity());
    }
    return theList;
  }
}
