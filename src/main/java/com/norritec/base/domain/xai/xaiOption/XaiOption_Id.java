package com.norritec.base.domain.xai.xaiOption;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.XaiOptionLookup;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of an XAI option: the code of the option in the XAI option lookup, stored in column
 * XAI_OPTION_FLG.
 */
public class XaiOption_Id extends StringId<XaiOption> {

  public static final int FIELD_SIZE = 4;

  public static final XaiOption_Id NULL = new XaiOption_Id("");

  public XaiOption_Id(String value) {
    super(value);
  }

  /**
   * The id of the option the lookup value names.
   */
  public XaiOption_Id(XaiOptionLookup option) {
    super(option.value());
  }

  public XaiOption_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "XAI_OPTION_FLG";
  }

  @Override
  public String getEntityName() {
    return "xaiOption";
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
  public Class<XaiOption> getEntityInterface() {
    return XaiOption.class;
  }
}
