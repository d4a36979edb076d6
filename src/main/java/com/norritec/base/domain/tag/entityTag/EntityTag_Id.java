package com.norritec.base.domain.tag.entityTag;

import java.util.Map;

/**
 * Identifier for com.norritec.base.domain.tag.entityTag.EntityTag
 */
public class EntityTag_Id
  extends com.norritec.base.api.datatypes.StringId<com.norritec.base.domain.tag.entityTag.EntityTag> {

/**
 * Maximum length of the tag value, 30 characters. Kept equal to EntityTag_POJO_Id.FIELD_SIZE.
 */
public static final int FIELD_SIZE = 30;

  /**
   * Shared NULL id for this type. EntityTag_Per passes it as the null marker when applying a DTO.
   */
  public static final com.norritec.base.domain.tag.entityTag.EntityTag_Id NULL = new com.norritec.base.domain.tag.entityTag.EntityTag_Id("");

  /**
   * Populates a newly created instance of the EntityTag_Id.
   */
  public EntityTag_Id(String newValue) {
    super(newValue);
  }

  /**
   * Creates the ID given a Map which contains all of the fields that make up the concatenated ID.
   */
  public EntityTag_Id(Map valuePairs) {
    super(valuePairs);
  }

  /**
   * Returns the OLTP database field name (value = "ENTITY_TAG")
   */
  @Override
  public String getFieldName() {
    return "ENTITY_TAG";
  }

  /**
   * Returns entity name for this id (value = entityTag)
   */
   @Override
   public String getEntityName() {
    return "entityTag";
  }

  /**
   * Returns size of field.
   */
  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

	/**
	 * Returns the Hibernate user type class used for this id.
	 */
  @Override
  protected Class getUserTypeClass() {return com.norritec.base.support.hibernatetypes.StringIdType.class;}

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.Id#isMixedCaseId()
   */
  @Override
  protected boolean isMixedCaseId() {
    // Declares the id mixed case and, below, a variable-length string. StringId uses both flags
    // when handling the value.
    return true;
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.StringId#isVarChar()
   */
  @Override
  protected boolean isVarChar() {
    return true;
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.EntityId#getEntityInterface()
   */
  @Override
  public Class<com.norritec.base.domain.tag.entityTag.EntityTag> getEntityInterface() {
    return com.norritec.base.domain.tag.entityTag.EntityTag.class;
  }

}
