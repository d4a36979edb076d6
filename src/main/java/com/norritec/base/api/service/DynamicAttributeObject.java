/*
 * Keeps named values in one insertion-ordered map and builds typed reads and writes on top of it.
 * The untyped get and put touch the map directly. getString, getBigInteger, getBoolean, getBool,
 * getId and getEntity convert whatever was stored (text, other numbers, ids, entities) into the
 * type asked for. The overloads that take field constants reduce to those name-based calls through
 * field.getName(). The getRequired variants read the same way, but when the result is null or
 * blank they add a field-missing error to the current session instead of throwing, so callers
 * still get the null back.
 */
package com.norritec.base.api.service;

import com.norritec.base.api.BusinessEntity;
import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.constants.AbstractField;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DayInMonthField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.MonthInYearField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.TimeField;
import com.norritec.base.support.service.constants.TimeIntervalField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object whose attributes are held by name, in the order they were put. Headers, bodies, list
 * entries and data elements all keep their field values this way.
 */
public abstract class DynamicAttributeObject implements IDynamicAttributeObject {
  private static final Logger logger = LoggerFactory.getLogger(DynamicAttributeObject.class);
  /**
   * One shared zero-length array; it can go to every caller because an empty array has no element
   * to change.
   */
  private static final String[] NO_NAMES = new String[0];

  /**
   * A LinkedHashMap keeps names in first-put order, and putting an existing name again replaces
   * the value but keeps its place. Null values are allowed, so get gives null both for an absent
   * name and for a stored null; has tells them apart.
   */
  private Map<String, Object> attributes = new LinkedHashMap<>();

  @Override
  public Object get(String attributeName) {
    return attributes.get(attributeName);
  }

  @Override
  public void put(String attributeName, Object attributeValue) {
    attributes.put(attributeName, attributeValue);
  }

  public void putAll(Map<String, ?> values) {
    attributes.putAll(values);
  }

  public boolean has(String attributeName) {
    return attributes.containsKey(attributeName);
  }

  public Object remove(String attributeName) {
    return attributes.remove(attributeName);
  }

  /**
   * @return the live map of attributes, in the order they were put
   */
  @Override
  public Map<String, Object> getAttributes() {
    return attributes;
  }

  protected void setAttributes(Map<String, Object> someAttributes) {
    // The given map is used as is, not copied, so later changes to it show here, and its iteration
    // order becomes the one printOn follows.
    this.attributes = someAttributes;
  }

  /**
   * A value that is not a String is given as its toString; a lookup as its value.
   */
  @Override
  public String getString(String attributeName) {
    Object value = get(attributeName);
    // A null value passes through as null, not as the text "null".
    if (value == null || value instanceof String) {
      return (String) value;
    }
    if (value instanceof Lookup) {
      return ((Lookup) value).value();
    }
    if (value instanceof StringId) {
      return ((StringId<?>) value).getIdValue();
    }
    // Any other value, such as a BigInteger or a Bool, is given by its own toString.
    return value.toString();
  }

  /**
   * A number held as any other Number or as text is converted.
   */
  @Override
  public BigInteger getBigInteger(String attributeName) {
    Object value = get(attributeName);
    if (value == null || value instanceof BigInteger) {
      return (BigInteger) value;
    }
    // A BigDecimal loses its fraction, so 12.9 reads as 12.
    if (value instanceof java.math.BigDecimal) {
      return ((java.math.BigDecimal) value).toBigInteger();
    }
    if (value instanceof Number) {
      // Other numbers go through longValue, so a Double 3.7 reads as 3.
      return BigInteger.valueOf(((Number) value).longValue());
    }
    // Text is trimmed first, so " 42 " reads as 42. Blank text reads as null, and text that is not
    // a whole number makes the BigInteger constructor throw NumberFormatException.
    String text = value.toString().trim();
    return text.isEmpty() ? null : new BigInteger(text);
  }

  public int getInteger(String attributeName) {
    BigInteger value = getBigInteger(attributeName);
    // Absent or blank reads as 0. A value beyond int range keeps only its low 32 bits, so
    // 4294967301 (2^32 + 5) reads as 5.
    return value == null ? 0 : value.intValue();
  }

  /**
   * True for a true Bool or Boolean, and for the texts "true", "Y" and "1"; false otherwise,
   * absent included.
   */
  @Override
  public boolean getBoolean(String attributeName) {
    Object value = get(attributeName);
    if (value == null) {
      return false;
    }
    if (value instanceof Bool) {
      return ((Bool) value).isTrue();
    }
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    String text = value.toString().trim();
    // "true" and "Y" match in any case after trimming, so " y " is true; "1" must match exactly
    // after trimming; "yes", "T" and "0" are false.
    return "true".equalsIgnoreCase(text) || "Y".equalsIgnoreCase(text) || "1".equals(text);
  }

  /**
   * Unlike getBoolean, an absent value stays null rather than false. Any other non-Bool value is
   * converted through getBoolean, so the text "N" becomes a false Bool.
   */
  public Bool getBool(String attributeName) {
    Object value = get(attributeName);
    if (value == null || value instanceof Bool) {
      return (Bool) value;
    }
    return Bool.valueOf(getBoolean(attributeName));
  }

  @SuppressWarnings("unchecked")
  public <L extends Lookup> L getLookup(String attributeName) {
    // The cast is unchecked, so a value of another type only fails where the caller assigns the
    // result.
    return (L) get(attributeName);
  }

  /**
   * @return the id of the given entity class whose value is held under the name, or null when the
   *         value is absent or blank
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <E extends BusinessEntity<E>, I extends StringId<E>> I getId(String attributeName,
      Class<? extends E> entityClass) {
    Object value = get(attributeName);
    if (value == null || value instanceof StringId) {
      return (I) value;
    }
    String idValue = value.toString();
    if (StringUtilities.isBlankOrNull(idValue)) {
      return null;
    }
    // getConstructor finds only a public constructor taking one String. When there is none, or it
    // throws, the reflective error is logged and rethrown wrapped by LoggedException.
    Class idClass = IdHelper.getIdClassForEntityClass((Class) entityClass);
    try {
      return (I) idClass.getConstructor(String.class).newInstance(idValue);
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Cannot build an id of " + idClass + " from '" + idValue
          + "' held under " + attributeName, e);
    }
  }

  public <E extends BusinessEntity<E>, I extends StringId<E>> I getRequiredId(String attributeName,
      Class<? extends E> entityClass) {
    I id = getId(attributeName, entityClass);
    // A missing id is reported to the session rather than thrown, so null is still returned and
    // the caller must handle it.
    if (id == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(attributeName));
    }
    return id;
  }

  /**
   * @return the entity whose id is held under the name, or null when there is none
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <E extends BusinessEntity> E getEntity(String attributeName, Class<? extends E> entityClass) {
    Object value = get(attributeName);
    // A stored entity is returned directly. Otherwise the value is read as an id through getId,
    // which also turns blank into null, and the entity comes from that id's getEntity.
    if (value instanceof BusinessEntity) {
      return (E) value;
    }
    StringId id = getId(attributeName, (Class) entityClass);
    return id == null ? null : (E) id.getEntity();
  }

  public <E extends BusinessEntity> E getRequiredEntity(String attributeName,
      Class<? extends E> entityClass) {
    E entity = getEntity(attributeName, entityClass);
    if (entity == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(attributeName));
    }
    return entity;
  }

  /*
   * Typed access by field constant; each reads or writes the value held under the field's name.
   */

  public String get(StringField field) {
    return getString(field.getName());
  }

  public String getRequired(StringField field) {
    return required(field, get(field));
  }

  public void put(StringField field, String value) {
    put(field.getName(), value);
  }

  /**
   * The value under the field's name as a string (see {@link #getString(String)}).
   */
  public String getString(StringField field) {
    return getString(field.getName());
  }

  /**
   * Holds the id's string value (null for no id), so the field reads back as a String.
   */
  public void put(StringField field, StringId<?> value) {
    put(field.getName(), value == null ? null : value.getIdValue());
  }

  public BigInteger get(BigIntegerField field) {
    return getBigInteger(field.getName());
  }

  public BigInteger getRequired(BigIntegerField field) {
    return required(field, get(field));
  }

  public int getInteger(BigIntegerField field) {
    return getInteger(field.getName());
  }

  public void put(BigIntegerField field, BigInteger value) {
    put(field.getName(), value);
  }

  public void put(BigIntegerField field, long value) {
    put(field.getName(), BigInteger.valueOf(value));
  }

  public BigDecimal get(BigDecimalField field) {
    // A java.math.BigDecimal, as an untyped put may store, is rewrapped as the ICU BigDecimal this
    // method returns; any other non-null type makes the cast throw ClassCastException.
    Object value = get(field.getName());
    if (value instanceof java.math.BigDecimal) {
      return new BigDecimal((java.math.BigDecimal) value);
    }
    return (BigDecimal) value;
  }

  public void put(BigDecimalField field, BigDecimal value) {
    put(field.getName(), value);
  }

  public Bool get(BooleanField field) {
    return getBool(field.getName());
  }

  public Bool getRequired(BooleanField field) {
    return required(field, get(field));
  }

  public void put(BooleanField field, Bool value) {
    put(field.getName(), value);
  }

  public void put(BooleanField field, boolean value) {
    put(field.getName(), Bool.valueOf(value));
  }

  @SuppressWarnings("unchecked")
  public <S extends Lookup, G extends S> G get(LookupField<S, G> field) {
    return (G) get(field.getName());
  }

  public <S extends Lookup, G extends S> G getRequired(LookupField<S, G> field) {
    G lookup = get(field);
    // Besides null, a lookup whose value counts as blank is reported as missing; the generic
    // required check would not catch that, because it tests only strings for blankness.
    if (lookup == null || lookup.isBlankLookupValue()) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }
    return lookup;
  }

  public <S extends Lookup, G extends S> void put(LookupField<S, G> field, S value) {
    put(field.getName(), value);
  }

  /**
   * @return the date of the field; a service answers dates as ISO text ("2030-01-01"), read as the date
   */
  public Date get(DateField field) {
    Object value = get(field.getName());
    if (value instanceof String) {
      // Text is trimmed before parsing, so " 2030-01-01 " reads as that date and whitespace-only
      // text reads as null.
      return ((String) value).trim().length() == 0 ? null : Date.fromIso(((String) value).trim());
    }
    return (Date) value;
  }

  public Date getRequired(DateField field) {
    return required(field, get(field));
  }

  public void put(DateField field, Date value) {
    put(field.getName(), value);
  }

  public DateTime get(DateTimeField field) {
    // Unlike dates, these values are not parsed from text; a String stored under the name makes
    // the cast throw ClassCastException.
    return (DateTime) get(field.getName());
  }

  public DateTime getRequired(DateTimeField field) {
    return required(field, get(field));
  }

  public void put(DateTimeField field, DateTime value) {
    put(field.getName(), value);
  }

  public Time get(TimeField field) {
    return (Time) get(field.getName());
  }

  public void put(TimeField field, Time value) {
    put(field.getName(), value);
  }

  public TimeInterval get(TimeIntervalField field) {
    return (TimeInterval) get(field.getName());
  }

  public void put(TimeIntervalField field, TimeInterval value) {
    put(field.getName(), value);
  }

  public Money get(MoneyField field) {
    return (Money) get(field.getName());
  }

  public void put(MoneyField field, Money value) {
    put(field.getName(), value);
  }

  public DayInMonth get(DayInMonthField field) {
    return (DayInMonth) get(field.getName());
  }

  public void put(DayInMonthField field, DayInMonth value) {
    put(field.getName(), value);
  }

  public MonthInYear get(MonthInYearField field) {
    return (MonthInYear) get(field.getName());
  }

  public void put(MonthInYearField field, MonthInYear value) {
    put(field.getName(), value);
  }

  public <E extends BusinessEntity> E getEntity(StringField field, Class<? extends E> entityClass) {
    return getEntity(field.getName(), entityClass);
  }

  public <E extends BusinessEntity> E getRequiredEntity(StringField field,
      Class<? extends E> entityClass) {
    return getRequiredEntity(field.getName(), entityClass);
  }

  public <E extends BusinessEntity<E>, I extends StringId<E>> I getId(StringField field,
      Class<? extends E> entityClass) {
    return getId(field.getName(), entityClass);
  }

  public <E extends BusinessEntity<E>, I extends StringId<E>> I getRequiredId(StringField field,
      Class<? extends E> entityClass) {
    return getRequiredId(field.getName(), entityClass);
  }

  /**
   * A null value, or a blank string, adds the field-missing error to the session; the value is
   * returned either way.
   */
  private <T> T required(AbstractField field, T value) {
    // The blank test applies only to String values, so any non-null Date, Bool or BigInteger
    // counts as present.
    if (value == null || (value instanceof String && StringUtilities.isBlankOrNull((String) value))) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }
    return value;
  }

  @Override
  public String[] getStandardAttributeNames() {
    return NO_NAMES;
  }

  @Override
  public void printOn(StringBuilder output) {
    for (Map.Entry<String, Object> each : attributes.entrySet()) {
      // Each attribute is one line indented by two spaces, as "  code: A1"; a null value prints as
      // "null".
      output.append("  ").append(each.getKey()).append(": ").append(each.getValue()).append('\n');
    }
  }

  @Override
  public String toString() {
    // For example, a subclass named PageBody holding code=A1 prints "PageBody {", then "  code:
    // A1", then "}"; subclasses that override printOn add their own lines inside the braces.
    StringBuilder builder = new StringBuilder(getClass().getSimpleName()).append(" {\n");
    printOn(builder);
    return builder.append("}\n").toString();
  }
}
