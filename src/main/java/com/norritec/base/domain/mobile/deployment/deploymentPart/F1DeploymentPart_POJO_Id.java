/*
 * String id for the POJO layer, with the same column name, 12-character size and entity name as
 * F1DeploymentPart_Id.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class F1DeploymentPart_POJO_Id extends HibernatePOJOStringId {
   public static final int FIELD_SIZE = 12;

   public F1DeploymentPart_POJO_Id(String f1DeploymentPart) {
      super(f1DeploymentPart);
   }

   public String getFieldName() {
      return "F1_DEPLOYMENT_PART_CD";
   }

   @Override
   public int fieldSize() {
      return FIELD_SIZE;
   }

   public String getEntityName() {
      return "f1DeploymentPart";
   }

   @Override
   public String getSimpleIdClassName() {
      // Names the matching id class outside the POJO layer.
      return "F1DeploymentPart_Id";
   }
}
