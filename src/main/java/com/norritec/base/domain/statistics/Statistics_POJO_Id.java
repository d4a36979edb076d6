/*
 * String key for the Statistics POJO, using the same column name, entity name and size of 30 as
 * Statistics_Id.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * POJO Entity Id Class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Statistics_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 30;

  public Statistics_POJO_Id(String statisticCd) {
    super(statisticCd);
  }

  public String getFieldName() {
    return "F1_STATISTIC_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "statistics";
  }

  // Names the domain key class as a plain string, so a rename of Statistics_Id needs this value
  // changed too.
  @Override
  public String getSimpleIdClassName() {
    return "Statistics_Id";
  }
}
