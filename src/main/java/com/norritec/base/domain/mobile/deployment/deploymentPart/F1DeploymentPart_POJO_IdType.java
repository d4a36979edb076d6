/*
 * Hibernate type for the part code column that turns each stored string into an
 * F1DeploymentPart_POJO_Id.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class F1DeploymentPart_POJO_IdType extends HibernatePOJOStringIdType {

   @Override
   public Class returnedClass() {
      return F1DeploymentPart_POJO_Id.class;
   }

   @Override
   protected HibernatePOJOStringId getId(String value) {
      // Wraps the column's string value in a new POJO id.
      return new F1DeploymentPart_POJO_Id(value);
   }
}
