/*
 * Typed string id for mobile data terminal types: it maps to column F1_MDT_TYPE_CD with a field
 * size of 12 and is stored through StringIdType. NULL is one shared instance built from an empty
 * code.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * A helper class to generify an EntityId.
 */
public class F1MobileDataTerminalType_Id extends StringId<F1MobileDataTerminalType> {

  /**
   * Returned by fieldSize as the declared width of the id column.
   */
  public static final int FIELD_SIZE = 12;

  public static final F1MobileDataTerminalType_Id NULL = new F1MobileDataTerminalType_Id("");

  /**
   * Constructor for a String
   */
  public F1MobileDataTerminalType_Id(String f1MdtType) {
    super(f1MdtType);
  }

  /**
   * Constructor for a map of String
   */
  public F1MobileDataTerminalType_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "F1_MDT_TYPE_CD";
  }

  public String getEntityName() {
    return "f1MobileDataTerminalType";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<F1MobileDataTerminalType> getEntityInterface() {
    return F1MobileDataTerminalType.class;
  }

}
