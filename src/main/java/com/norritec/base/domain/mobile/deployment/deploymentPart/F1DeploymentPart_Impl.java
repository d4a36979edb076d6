/*
 * Supplies the two methods that F1DeploymentPart_Gen leaves abstract: building a business object
 * instance keyed by this part's code, and listing the deployment types that use this part by
 * reading the F1_DEPTYP_DEPPART link table.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.base.web.common.BusinessObjectHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "unused", "serial" })
public class F1DeploymentPart_Impl extends F1DeploymentPart_Gen {

   /**
    * @see com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Gen#getBOInstance()
    */
   @Override
   public BusinessObjectInstance getBOInstance() {
      // The instance is keyed by the element name "deploymentPart", with this part's id value as
      // the key.
      return BusinessObjectHelper.getBOInstanceWithPkElement(getBusinessObject().getId(), "deploymentPart", getId().getIdValue());
   }

   /**
    * @see com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Gen#retreiveDeploymentTypes()
    */
   @Override
   public List<F1DeploymentType> retreiveDeploymentTypes() {
      // If no link rows match, this empty list is returned.
      List<F1DeploymentType> theList = new ArrayList<F1DeploymentType>();

      StringBuffer sql = new StringBuffer();
      sql.append("SELECT F1_DEPLOYMENT_TYPE_CD ");
      sql.append("FROM F1_DEPTYP_DEPPART ");
      sql.append("WHERE F1_DEPLOYMENT_PART_CD = :deploymentPart ");

      PreparedStatement query = createPreparedStatement(sql.toString(), "All Deployment Types using Deployment Part");

      // Binds this part's id to the :deploymentPart named parameter in the WHERE clause.
      query.bindId("deploymentPart", getId());

      for (SQLResultRow row : query.list()) {
         // Each row's type code is turned into an F1DeploymentType_Id and then resolved to its
         // entity, so the list holds one entity per matching row.
         F1DeploymentType_Id deploymentTypeId = (F1DeploymentType_Id) row.getId("F1_DEPLOYMENT_TYPE_CD", F1DeploymentType.class);
         theList.add(deploymentTypeId.getEntity());
      }

      return theList;
   }

}
