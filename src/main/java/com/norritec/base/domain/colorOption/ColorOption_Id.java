/*
 * Typed string id for ColorOption entities, keyed by the COLOR_OPT_CD field, at most 30
 * characters, stored as varchar and mapped through StringIdType. It can be built from a string or
 * from a map of field values.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class ColorOption_Id extends StringId<ColorOption> {

  /**
   * fieldSize reports this limit of 30 characters for the COLOR_OPT_CD key.
   */
  public static final int FIELD_SIZE = 30;

  /** The null typed id for this entity. */
  public static final ColorOption_Id NULL = new ColorOption_Id("");

  /**
   * Construct a new instance from a string.
   */
  public ColorOption_Id(String colorOption) {
    super(colorOption);
  }

  public ColorOption_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "COLOR_OPT_CD";
  }

  @Override public String getEntityName() {
    return "colorOption";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override protected boolean isVarChar() {
    return true;
  }

  @Override public Class<ColorOption> getEntityInterface() {
    return ColorOption.class;
  }
}
