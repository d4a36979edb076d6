package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * POJO Entity Id Type Class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Statistics_POJO_IdType extends HibernatePOJOStringIdType {
  public Class returnedClass() {
    // returnedClass must name the class that getId builds, or the type mapping and the created ids
    // disagree.
    return com.norritec.base.domain.statistics.Statistics_POJO_Id.class;
  }

  /**
   * Create a Statistics_POJO_Id from the given String.
   */
  protected HibernatePOJOStringId getId(String value) {
    // Each string read creates a new id object, and no instances are cached or shared.
    return new Statistics_POJO_Id(value);
  }
}
