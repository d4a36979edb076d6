package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * This class represents the type implementation for the simple key of F1DeploymentType.
 */
public class F1DeploymentType_POJO_IdType extends HibernatePOJOStringIdType {

  /**
   * Returns the class that this type returns.
   */
  public Class returnedClass() {
    // Key strings read by Hibernate come back as F1DeploymentType_POJO_Id values, built through
    // getId.
    return F1DeploymentType_POJO_Id.class;
  }

  /**
   * Returns the id from the string.
   */
  protected HibernatePOJOStringId getId(String value) {
    return new F1DeploymentType_POJO_Id(value);
  }
}
