package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This class represents the primary key of the F1DeploymentType entity.
 */
public class F1DeploymentType_POJO_Id extends HibernatePOJOStringId {

  /**
   * Maximum value length.
   */
  public static final int FIELD_SIZE = 30;

  /**
   * This constructor creates a primary key for the F1DeploymentType
   * 
   */
  public F1DeploymentType_POJO_Id(String f1DeploymentType) {
    // Wraps the code value as given, up to FIELD_SIZE (30) characters.
    super(f1DeploymentType);
  }

  /**
   * Name of this field in the database.
   */
  public String getFieldName() {
    // Same column and size as F1DeploymentType_Id, since both ids map the same key.
    return "F1_DEPLOYMENT_TYPE_CD";
  }

  /**
   * Max length of a value.
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Returns the name of the entity.
   */
  public String getEntityName() {
    return "f1DeploymentType";
  }

  /**
   * Returns the name of the class to use for Id's of this type.
   */
  public String getSimpleIdClassName() {
    // Names the simple id class that corresponds to this POJO id.
    return "F1DeploymentType_Id";
  }
}
