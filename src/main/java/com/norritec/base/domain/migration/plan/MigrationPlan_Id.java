package com.norritec.base.domain.migration.plan;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of MigrationPlan, stored in column MIGR_PLAN_CD.
 */
public class MigrationPlan_Id extends StringId<MigrationPlan> {

  /**
   * Width of the MIGR_PLAN_CD column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 30;

  /** The null id of this entity. */
  public static final MigrationPlan_Id NULL = new MigrationPlan_Id("");

  public MigrationPlan_Id(String value) {
    super(value);
  }

  public MigrationPlan_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "MIGR_PLAN_CD";
  }

  @Override
  public String getEntityName() {
    return "migrationPlan";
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
  public Class<MigrationPlan> getEntityInterface() {
    return MigrationPlan.class;
  }
}
