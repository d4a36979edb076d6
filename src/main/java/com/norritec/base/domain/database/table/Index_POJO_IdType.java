package com.norritec.base.domain.database.table;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

// START OF USERTYPE 1
/**
 * Hibernate user type for table's Index maintenance object. For internal use only. For more information, see
 * AbstractMapping or other documentation.
 * 
 */
public class Index_POJO_IdType extends HibernatePOJOStringIdType {

  /**
   * The class returned by the Id.
   */
  public Class returnedClass() {
    // Must agree with getId below: every stored code comes back as an Index_POJO_Id.
    return Index_POJO_Id.class;
  }

  /**
   * Creates the actual id for the given value.
   */
  protected HibernatePOJOStringId getId(String value) {
    // Wraps each column value read by Hibernate in an index POJO id.
    return new Index_POJO_Id(value);
  }

}

// END OF USERTYPE 1
