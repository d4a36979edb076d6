package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

// START OF POJOID 1
/**
 * Internal storage for a instance of an index maintenance object usable by Hibernate.
 * For internal use only. For more information, see AbstractMapping or other documentation.
 * 
 */
public class Index_POJO_Id extends HibernatePOJOStringId {
  /**
   * Must stay equal to Index_Id.FIELD_SIZE (12), since both describe the same IDX_CD column.
   */
  public static final int FIELD_SIZE = 12;

  /**
   * Constructor taking a String which is the id of an index
   */
  public Index_POJO_Id(String indexCode) {
    super(indexCode);
  }

  /**
   * Gets the name of this field, as represented in the persistent object.
   */
  public String getFieldName() {
    return "IDX_CD";
  }

  /**
   * Gets the size of this field in the database.
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Gets the name of the entity classified by this object, as represented in the persistent object.
   */
  public String getEntityName() {
    return "index";
  }

  /**
   * Gets the name of the simple id class which this object is associated with.
   * 
   * @return the name of the simple class which is being wrapped by this POJO object id.
   */
  public String getSimpleIdClassName() {
    // Must name the id class this POJO id pairs with, Index_Id.
    return "Index_Id";
  }

}

// END OF POJOID 1
