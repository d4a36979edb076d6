package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of Fact, stored in column FACT_ID.
 */
public class Fact_Id extends StringId<Fact> {

  /**
   * Width of the FACT_ID column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 14;

  /** The null id of this entity. */
  public static final Fact_Id NULL = new Fact_Id("");

  public Fact_Id(String value) {
    super(value);
  }

  public Fact_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "FACT_ID";
  }

  @Override
  public String getEntityName() {
    return "fact";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<Fact> getEntityInterface() {
    return Fact.class;
  }
}
