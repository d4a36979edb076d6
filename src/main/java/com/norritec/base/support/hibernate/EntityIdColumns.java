package com.norritec.base.support.hibernate;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The key columns of an entity id class, in the order of its {@link EntityId#toMap()}: for each
 * column the key part it belongs to (for a part referencing another entity, which column of that
 * entity's key it holds) and the kind of its values. The parts of a composite id are found by
 * filling each part's field with a distinct value and reading them back from toMap.
 */
public final class EntityIdColumns {

  private static final Logger logger = LoggerFactory.getLogger(EntityIdColumns.class);

  private static final ConcurrentMap<Class<?>, EntityIdColumns> COLUMNS_BY_ID_CLASS =
      new ConcurrentHashMap<Class<?>, EntityIdColumns>();

  /**
   * The kind of the values of a key column.
   */
  public enum Kind {
    STRING, NUMBER, LOOKUP, DATE
  }

  /**
   * One key column.
   */
  public static final class Column {
    private final String name;
    private final Kind kind;
    private final Class<?> valueClass;
    private final String part;
    private final Class<?> referencedIdClass;
    private final int referencedIndex;

    Column(String name, Kind kind, Class<?> valueClass, String part, Class<?> referencedIdClass, int referencedIndex) {
      this.name = name;
      this.kind = kind;
      this.valueClass = valueClass;
      this.part = part;
      this.referencedIdClass = referencedIdClass;
      this.referencedIndex = referencedIndex;
    }

    public String getName() {
      return name;
    }

    public Kind getKind() {
      return kind;
    }

    /**
     * The lookup interface of a lookup column; the class of the part's values otherwise.
     */
    public Class<?> getValueClass() {
      return valueClass;
    }

    /**
     * The key part (property of the id) holding the column; null for a single column id.
     */
    public String getPart() {
      return part;
    }

    /**
     * The id class of the entity a part references, or null for a part holding a plain value.
     */
    public Class<?> getReferencedIdClass() {
      return referencedIdClass;
    }

    /**
     * Which column of the referenced id this column holds.
     */
    public int getReferencedIndex() {
      return referencedIndex;
    }
  }

  private final Class<?> idClass;
  private final List<Column> columns;

  private EntityIdColumns(Class<?> idClass, List<Column> columns) {
    this.idClass = idClass;
    this.columns = Collections.unmodifiableList(columns);
  }

  /**
   * The key columns of the given id class (a single column id or a composite id).
   */
  public static EntityIdColumns of(Class<?> idClass) {
    EntityIdColumns result = COLUMNS_BY_ID_CLASS.get(idClass);
    if (result == null) {
      try {
        result = new EntityIdColumns(idClass, analyze(idClass, new Markers()));
      } catch (ReflectiveOperationException e) {
        throw LoggedException.wrap(logger, "Unable to read the key columns of " + idClass.getName(), e);
      }
      COLUMNS_BY_ID_CLASS.putIfAbsent(idClass, result);
    }
    return result;
  }

  public Class<?> getIdClass() {
    return idClass;
  }

  public List<Column> getColumns() {
    return columns;
  }

  public boolean isComposite() {
    return EntityCompositeId.class.isAssignableFrom(idClass);
  }

  /**
   * The names of the key parts in the order of their first column.
   */
  public List<String> getParts() {
    List<String> parts = new ArrayList<String>();
    for (Column each : columns) {
      if (each.getPart() != null && !parts.contains(each.getPart())) {
        parts.add(each.getPart());
      }
    }
    return parts;
  }

  /**
   * The columns of one key part, in the order of the referenced entity's key.
   */
  public List<Column> getColumnsOfPart(String part) {
    List<Column> result = new ArrayList<Column>();
    for (Column each : columns) {
      if (part.equals(each.getPart())) {
        result.add(each);
      }
    }
    Collections.sort(result, (first, second) -> first.getReferencedIndex() - second.getReferencedIndex());
    return result;
  }

  /**
   * The column values of an id, in column order: strings, numbers and lookup values as written
   * to the database.
   */
  @SuppressWarnings("deprecation")
  public Object[] toValues(Object id) {
    Object[] values = new Object[columns.size()];
    if (id == null) {
      return values;
    }
    if (id instanceof SingleFieldId) {
      values[0] = ((SingleFieldId<?>) id).getIdValue();
      return values;
    }
    Map<String, Object> map = ((EntityId<?>) id).toMap();
    for (int i = 0; i < values.length; i++) {
      values[i] = toColumnValue(map.get(columns.get(i).getName()));
    }
    return values;
  }

  @SuppressWarnings("deprecation")
  private static Object toColumnValue(Object value) {
    if (value instanceof SingleFieldId) {
      return ((SingleFieldId<?>) value).getIdValue();
    }
    if (value instanceof Lookup) {
      return ((Lookup) value).value();
    }
    if (value instanceof Date) {
      return ((Date) value).toSqlDate();
    }
    return value;
  }

  /**
   * The id with the given column values (in column order); null when every value is null.
   */
  public EntityId<?> fromValues(Object[] values) {
    return fromValues(columns, values);
  }

  /**
   * The id with the given values of some of its columns (a key that holds part of another
   * entity's key); null when every value is null.
   */
  public EntityId<?> fromValues(List<Column> someColumns, Object[] values) {
    boolean allNull = true;
    for (Object each : values) {
      allNull &= each == null;
    }
    if (allNull) {
      return null;
    }
    try {
      if (!isComposite()) {
        Column column = someColumns.get(0);
        return (EntityId<?>) idClass.getConstructor(column.getKind() == Kind.NUMBER ? BigInteger.class : String.class)
            .newInstance(toJavaValue(column, values[0]));
      }
      Map<String, Object> map = new HashMap<String, Object>();
      for (int i = 0; i < values.length; i++) {
        map.put(someColumns.get(i).getName(), toJavaValue(someColumns.get(i), values[i]));
      }
      return (EntityId<?>) idClass.getConstructor(Map.class).newInstance(map);
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Unable to create an id of " + idClass.getName(), e);
    }
  }

  @SuppressWarnings("unchecked")
  private static Object toJavaValue(Column column, Object value) {
    switch (column.getKind()) {
      case NUMBER:
        if (value == null || value instanceof BigInteger) {
          return value;
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).toBigInteger() : new BigInteger(value.toString().trim());
      case LOOKUP:
        return LookupHelper.getLookupInstance((Class<? extends Lookup>) column.getValueClass(),
            value == null ? "" : value.toString());
      case DATE:
        return value == null ? null : Date.fromLocalDate(((java.sql.Date) value).toLocalDate());
      default:
        return value == null ? null : value.toString();
    }
  }

  @SuppressWarnings("deprecation")
  private static List<Column> analyze(Class<?> idClass, Markers markers) throws ReflectiveOperationException {
    List<Column> result = new ArrayList<Column>();
    if (SingleFieldId.class.isAssignableFrom(idClass)) {
      SingleFieldId<?> id = (SingleFieldId<?>) markers.idMarker(idClass);
      boolean numeric = IntegerId.class.isAssignableFrom(idClass);
      result.add(new Column(id.getFieldName(), numeric ? Kind.NUMBER : Kind.STRING,
          numeric ? BigInteger.class : String.class, null, null, 0));
      return result;
    }
    if (!EntityCompositeId.class.isAssignableFrom(idClass)) {
      throw new IllegalArgumentException(idClass.getName() + " is not an entity id");
    }
    Map<String, Column> columnsByMarker = new HashMap<String, Column>();
    EntityCompositeId<?> id = (EntityCompositeId<?>) newInstance(idClass);
    EntityCompositeId<?> nullId = (EntityCompositeId<?>) idClass.getField("NULL").get(null);
    for (String part : nullId.getManyToOneProperties()) {
      Field field = partField(idClass, part);
      Object referenced = markers.idMarker(field.getType());
      field.set(id, referenced);
      List<Column> referencedColumns = of(field.getType()).getColumns();
      Object[] referencedValues = of(field.getType()).toValues(referenced);
      for (int i = 0; i < referencedValues.length; i++) {
        Column column = referencedColumns.get(i);
        columnsByMarker.put(Markers.key(referencedValues[i]),
            new Column(null, column.getKind(), column.getValueClass(), part, field.getType(), i));
      }
    }
    for (String part : nullId.getSimpleProperties()) {
      Field field = partField(idClass, part);
      Object value = markers.valueMarker(field.getType());
      field.set(id, value);
      Kind kind = Lookup.class.isAssignableFrom(field.getType()) ? Kind.LOOKUP
          : BigInteger.class.equals(field.getType()) ? Kind.NUMBER
          : Date.class.equals(field.getType()) ? Kind.DATE : Kind.STRING;
      columnsByMarker.put(Markers.key(value), new Column(null, kind, field.getType(), part, null, 0));
    }
    for (Map.Entry<String, Object> each : id.toMap().entrySet()) {
      Column found = columnsByMarker.get(Markers.key(each.getValue()));
      if (found == null) {
        throw new IllegalStateException("Key column " + each.getKey() + " of " + idClass.getName()
            + " belongs to no key part");
      }
      result.add(new Column(each.getKey(), found.getKind(), found.getValueClass(), found.getPart(),
          found.getReferencedIdClass(), found.getReferencedIndex()));
    }
    return result;
  }

  /**
   * The field of a key part: "_part" or "part".
   */
  static Field partField(Class<?> idClass, String part) throws NoSuchFieldException {
    for (Class<?> each = idClass; each != null; each = each.getSuperclass()) {
      for (String name : new String[] {"_" + part, part}) {
        try {
          Field field = each.getDeclaredField(name);
          field.setAccessible(true);
          return field;
        } catch (NoSuchFieldException e) {
          // try the next name or superclass
        }
      }
    }
    throw new NoSuchFieldException(part + " of " + idClass.getName());
  }

  private static Object newInstance(Class<?> idClass) throws ReflectiveOperationException {
    Constructor<?> constructor = idClass.getDeclaredConstructor();
    constructor.setAccessible(true);
    return constructor.newInstance();
  }

  /**
   * Distinct values to fill key parts with.
   */
  private static final class Markers {
    private int next = 1;

    private String nextString() {
      return "Q" + next++;
    }

    @SuppressWarnings("unchecked")
    Object valueMarker(Class<?> type) throws ReflectiveOperationException {
      if (String.class.equals(type)) {
        return nextString();
      }
      if (BigInteger.class.equals(type)) {
        return BigInteger.valueOf(990000L + next++);
      }
      if (Lookup.class.isAssignableFrom(type)) {
        return LookupHelper.getLookupInstance((Class<? extends Lookup>) type, nextString());
      }
      if (Date.class.equals(type)) {
        return new Date(1000 + next++, 1, 1);
      }
      if (EntityId.class.isAssignableFrom(type)) {
        return idMarker(type);
      }
      throw new IllegalArgumentException("Key part of type " + type.getName() + " is not supported");
    }

    Object idMarker(Class<?> idClass) throws ReflectiveOperationException {
      if (StringId.class.isAssignableFrom(idClass)) {
        return idClass.getConstructor(String.class).newInstance(nextString());
      }
      if (IntegerId.class.isAssignableFrom(idClass)) {
        return idClass.getConstructor(BigInteger.class).newInstance(BigInteger.valueOf(990000L + next++));
      }
      EntityCompositeId<?> nullId = (EntityCompositeId<?>) idClass.getField("NULL").get(null);
      Object id = newInstance(idClass);
      for (String part : nullId.getManyToOneProperties()) {
        Field field = partField(idClass, part);
        field.set(id, idMarker(field.getType()));
      }
      for (String part : nullId.getSimpleProperties()) {
        Field field = partField(idClass, part);
        field.set(id, valueMarker(field.getType()));
      }
      return id;
    }

    @SuppressWarnings("deprecation")
    static String key(Object value) {
      if (value instanceof SingleFieldId) {
        return key(((SingleFieldId<?>) value).getIdValue());
      }
      if (value instanceof Lookup) {
        return ((Lookup) value).trimmedValue().toUpperCase();
      }
      return value == null ? null : value.toString().trim().toUpperCase();
    }
  }

  /**
   * The columns by name, for lookups of a column's kind.
   */
  public Map<String, Column> getColumnsByName() {
    Map<String, Column> result = new LinkedHashMap<String, Column>();
    for (Column each : columns) {
      result.put(each.getName(), each);
    }
    return result;
  }
}
