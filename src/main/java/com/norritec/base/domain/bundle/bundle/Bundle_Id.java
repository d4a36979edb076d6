package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of Bundle, stored in column BUNDLE_ID.
 */
public class Bundle_Id extends StringId<Bundle> {

  /**
   * Width of the BUNDLE_ID column, returned by fieldSize.
   */
  public static final int FIELD_SIZE = 14;

  /** The null id of this entity. */
  public static final Bundle_Id NULL = new Bundle_Id("");

  public Bundle_Id(String value) {
    super(value);
  }

  public Bundle_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "BUNDLE_ID";
  }

  @Override
  public String getEntityName() {
    return "bundle";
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
  public Class<Bundle> getEntityInterface() {
    return Bundle.class;
  }
}
