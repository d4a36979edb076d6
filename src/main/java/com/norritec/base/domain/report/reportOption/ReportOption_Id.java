package com.norritec.base.domain.report.reportOption;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.ReportOptionLookup;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of a reporting option: the code of the option in the report option lookup, stored in column
 * RPT_OPT_FLG.
 */
public class ReportOption_Id extends StringId<ReportOption> {

  public static final int FIELD_SIZE = 4;

  public static final ReportOption_Id NULL = new ReportOption_Id("");

  public ReportOption_Id(String value) {
    super(value);
  }

  /**
   * The id of the option the lookup value names.
   */
  public ReportOption_Id(ReportOptionLookup option) {
    super(option.value());
  }

  public ReportOption_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "RPT_OPT_FLG";
  }

  @Override
  public String getEntityName() {
    return "reportOption";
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
  public Class<ReportOption> getEntityInterface() {
    return ReportOption.class;
  }
}
