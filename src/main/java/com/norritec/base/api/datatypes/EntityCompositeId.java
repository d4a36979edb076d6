package com.norritec.base.api.datatypes;

import com.norritec.base.api.BusinessEntity;
import com.norritec.shared.common.StringUtilities;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * An entity key made of several columns: references to other entities (many-to-one properties)
 * and plain values (simple properties).
 */
public abstract class EntityCompositeId<E extends BusinessEntity> extends EntityId<E> implements CompositeId {

  private static final long serialVersionUID = 1L;

  protected EntityCompositeId() {
  }

  protected EntityCompositeId(Map<String, Object> valueMap) {
    super(valueMap);
  }

  /**
   * Names of the key properties that reference other entities, e.g. "colorOptionId".
   */
  public abstract String[] getManyToOneProperties();

  /**
   * Names of the key properties that hold plain values, e.g. "sequence".
   */
  public abstract String[] getSimpleProperties();

  /**
   * The key column names in primary key order.
   */
  protected abstract Collection<String> getConstructorFields();

  /**
   * Names of the key properties that may be null.
   */
  public abstract List<String> getAllowedNullProperties();

  /**
   * The key column names in primary key order.
   */
  public Collection<String> getKeyFieldNames() {
    return getConstructorFields();
  }

  /**
   * The value of a character key column: a VARCHAR value loses its trailing blanks, a CHAR value
   * is padded with blanks to the column width; a value longer than the column is rejected. A null
   * value stays null.
   *
   * @param fieldName the key column name (may be blank-padded)
   * @param value the value to store
   * @param maxLength the column width
   * @param isVarChar true for a VARCHAR column
   */
  protected String validateAndFormatStringComponent(String fieldName, String value, int maxLength, boolean isVarChar) {
    String result = HibernatePOJOCompositeId.checkStringComponentLength(getEntityName(), fieldName, value, maxLength);
    if (result == null || isVarChar) {
      return result;
    }
    return StringUtilities.padRight(result, maxLength);
  }

  /**
   * The null key has no value in any column: every value is null, blank, zero or a null id.
   */
  @Override
  public boolean isNull() {
    for (Object each : toMap().values()) {
      if (!isEmptyValue(each)) {
        return false;
      }
    }
    return true;
  }

  private static boolean isEmptyValue(Object value) {
    if (value == null) {
      return true;
    }
    if (value instanceof Id) {
      return ((Id) value).isNull();
    }
    if (value instanceof Lookup) {
      return ((Lookup) value).isBlankLookupValue();
    }
    if (value instanceof String) {
      return ((String) value).trim().length() == 0;
    }
    if (value instanceof BigInteger) {
      return ((BigInteger) value).signum() == 0;
    }
    if (value instanceof BigDecimal) {
      return ((BigDecimal) value).signum() == 0;
    }
    return false;
  }
}
