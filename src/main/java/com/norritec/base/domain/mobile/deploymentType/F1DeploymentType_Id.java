package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * The EntityId class for F1DeploymentType.
 */
public class F1DeploymentType_Id extends StringId<F1DeploymentType> {

  /**
   * Maximum value length
   */
  public static final int FIELD_SIZE = 30;

  /**
   * Null Id
   */
  public static final F1DeploymentType_Id NULL = new F1DeploymentType_Id("");

  /**
   * Creates a new F1DeploymentType_Id
   * 
   * @param f1DeploymentType
   */
  public F1DeploymentType_Id(String f1DeploymentType) {
    // Wraps the code value as given; FIELD_SIZE allows values of up to 30 characters.
    super(f1DeploymentType);
  }

  /**
   * Creates a new F1DeploymentType_Id
   * 
   * @param valuePairs
   */
  @SuppressWarnings("unchecked")
  public F1DeploymentType_Id(Map valuePairs) {
    // Builds the id from a map of value pairs instead of a single string.
    super(valuePairs);
  }

  /**
   * Name of this field in the database
   */
  @Override
  public String getFieldName() {
    // Must stay equal to the column name in F1DeploymentType_POJO_Id, since both ids map the same
    // key column.
    return "F1_DEPLOYMENT_TYPE_CD";
  }

  /**
   * @return Name of the corresponding entity
   */
  @Override
  public String getEntityName() {
    return "f1DeploymentType";
  }

  /**
   * Max length of a value
   */
  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @SuppressWarnings("unchecked")
  protected Class getUserTypeClass() {
    // Hibernate maps this id through StringIdType.
    return StringIdType.class;
  }

  protected boolean isVarChar() {
    // The key column is treated as variable-length character data.
    return true;
  }

  public Class<F1DeploymentType> getEntityInterface() {
    return F1DeploymentType.class;
  }
}
