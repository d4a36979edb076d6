/*
 * String key of a report definition. It tells the framework the column REP_CD, the width 8, the
 * entity name and StringIdType as the mapping type, and returns ReportDefinition as the entity
 * interface.
 */
package com.norritec.base.domain.report.reportDefinition;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a report definition: the report code in REP_CD.
 */
public class ReportDefinition_Id extends StringId<ReportDefinition> {

  /**
   * Width of the REP_CD column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 8;

  /**
   * The empty-code id, used as the null id of this type.
   */
  public static final ReportDefinition_Id NULL = new ReportDefinition_Id("");

  public ReportDefinition_Id(String report) {
    super(report);
  }

  public ReportDefinition_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "REP_CD";
  }

  @Override
  public String getEntityName() {
    return "reportDefinition";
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
  public Class<ReportDefinition> getEntityInterface() {
    return ReportDefinition.class;
  }
}
