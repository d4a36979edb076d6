package com.norritec.base.api.datatypes;

import com.norritec.base.api.BusinessEntity;
import com.norritec.shared.common.StringUtilities;

import java.util.Map;

/**
 * A single-column character key. Keys of CHAR columns are padded with blanks to the column width;
 * keys of VARCHAR columns keep their length. Keys are upper case unless the entity allows mixed
 * case keys. A blank key is the null key.
 */
@SuppressWarnings("deprecation")
public abstract class StringId<E extends BusinessEntity> extends SingleFieldId<E> {

  private static final long serialVersionUID = 1L;

  private final String value;

  protected StringId(String aValue) {
    value = normalize(aValue);
  }

  /**
   * Reads the key from the map entry of the key column; the entry may hold a string or another
   * string id.
   */
  protected StringId(Map valuePairs) {
    super(valuePairs);
    Object raw = valuePairs.get(getFieldName());
    if (raw instanceof StringId) {
      raw = ((StringId<?>) raw).getIdValue();
    }
    value = normalize(raw == null ? null : raw.toString());
  }

  private String normalize(String aValue) {
    String result = aValue == null ? "" : aValue;
    if (!isMixedCaseId()) {
      result = result.toUpperCase();
    }
    if (isVarChar()) {
      return StringUtilities.rightTrim(result);
    }
    return StringUtilities.padRight(result, fieldSize());
  }

  /**
   * True for keys stored in a VARCHAR column.
   */
  protected boolean isVarChar() {
    return false;
  }

  /**
   * True for keys whose letters keep their case.
   */
  protected boolean isMixedCaseId() {
    return false;
  }

  @Override
  public String getIdValue() {
    return value;
  }

  public String getTrimmedValue() {
    return value.trim();
  }

  @Override
  public boolean isNull() {
    return value.trim().length() == 0;
  }
}
