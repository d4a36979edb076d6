package com.norritec.base.api.service;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.context.SessionHolder;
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
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ServiceListConstant;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * Carries one service payload: field values keyed by name, row DTOs in insertion order, child
 * lists keyed by list name, and a list of action flags where index 0 is the flag that prepareTo*,
 * isAdd, isChange and isDelete use.
 */
public class DataElement extends DynamicAttributeObject {
  private static final String CHANGE_FLAG = "C";
  private static final String DELETE_FLAG = "D";
  private static final String ADD_FLAG = "A";

  private List<DataTransferObject> rows = new ArrayList<>();
  /**
   * Keyed by list name, so adding a second list with the same name replaces the first.
   */
  private Map<String, ItemList<DataElement>> lists = new HashMap<>(3);
  /**
   * May hold null gaps, because setActionFlag(int, String) pads up to the index it writes.
   */
  private List<String> actionFlags = new ArrayList<>();

  public String getActionFlag() {
    // With no flags this returns null, so isAdd, isChange and isDelete all return false.
    return actionFlags.isEmpty() ? null : actionFlags.get(0);
  }

  public void setActionFlag(String anActionFlag) {
    setActionFlag(0, anActionFlag);
  }

  public String getActionFlag(int index) {
    // An index at or beyond the size returns null instead of throwing. A negative index still
    // passes this test and then throws from get.
    if (actionFlags.size() > index) {
      return actionFlags.get(index);
    } else {
      return null;
    }
  }

  public void setActionFlag(int index, String anActionFlag) {
    // Pads with nulls so the target index exists. For example, setting index 3 on an empty list
    // gives [null, null, null, flag]. A negative index skips the loop and throws from set.
    while (actionFlags.size() <= index) {
      actionFlags.add(null);
    }

    actionFlags.set(index, anActionFlag);
  }

  public void setActionFlags(List<String> someActionFlags) {
    // Keeps the caller's list rather than a copy, so later setActionFlag calls change that list.
    // An unmodifiable list makes them throw, and null makes every flag accessor throw.
    this.actionFlags = someActionFlags;
  }

  public List<String> getActionFlags() {
    // Returns the live list, not a copy.
    return this.actionFlags;
  }

  @Deprecated
  @Override
  public Object get(String key) {
    return super.get(key);
  }

  @Deprecated
  @Override
  public void put(String key, Object name) {
    super.put(key, name);
  }

  public void putLookup(String key, Lookup lookup) {
    put(key, lookup);
  }

  public void putString(String key, String value) {
    put(key, value);
  }

  public void putBool(String key, com.norritec.base.api.datatypes.Bool bool) {
    put(key, bool);
  }

  public void putDate(String key, Date date) {
    put(key, date);
  }

  public void putInteger(String name, BigInteger idValue) {
    put(name, idValue);
  }

  // intended for access by the framework
  public void frameworkPut(String key, Object value) {
    put(key, value);
  }

  public void prepareToAdd() {
    setActionFlag(ADD_FLAG);
  }

  public void prepareToDelete() {
    setActionFlag(DELETE_FLAG);
  }

  public void prepareToChange() {
    setActionFlag(CHANGE_FLAG);
  }

  public boolean isAdd() {
    // Only the first flag counts; flags at higher indexes are ignored here.
    return ADD_FLAG.equals(getActionFlag());
  }

  public boolean isChange() {
    return CHANGE_FLAG.equals(getActionFlag());
  }

  public boolean isDelete() {
    return DELETE_FLAG.equals(getActionFlag());
  }

  @SuppressWarnings("unchecked")
  public <T extends DataTransferObject<? extends BusinessEntity>> T getRow(int index) {
    // Unchecked cast. A wrong T shows up as a ClassCastException where the caller assigns the
    // result, not here. An index out of range throws.
    return (T) rows.get(index);
  }

  public int getNumberOfRows() {
    return rows.size();
  }

  @SuppressWarnings("unchecked")
  public <T extends DataTransferObject<? extends BusinessEntity>> T getPrimaryRow() {
    // Returns null on no rows, unlike getRow(0), which throws.
    if (getNumberOfRows() == 0) {
      return null;
    } else {
      return (T) rows.get(0);
    }
  }

  // adds a dto to the end of the list of row dtos
  public void addRow(DataTransferObject dto) {
    rows.add(dto);
  }

  public void addList(ItemList<DataElement> list) {
    // The list's own name is the key that getList looks up, so renaming the list after adding it
    // does not move its entry.
    lists.put(list.getName(), list);
  }

  public ItemList<DataElement> newList(String name) {
    ItemList<DataElement> list = new ItemList<>(name);
    addList(list);
    return list;
  }

  public ItemList<DataElement> newList(ServiceListConstant constant) {
    // Uses the constant's name so that getList(constant) and getList(constant.getName()) both find
    // this list.
    ItemList<DataElement> list = new ItemList<>(constant.getName());
    addList(list);
    return list;
  }

  public ItemList<DataElement> getList(String key) {
    return lists.get(key);
  }

  public java.util.Set<String> getListNames() {
    return lists.keySet();
  }

  public ItemList<DataElement> getList_2(String key) {
    return getList(key);
  }

  public ItemList<DataElement> newList_2(String name) {
    return newList(name);
  }

  public ItemList<DataElement> getList(ServiceListConstant constant) {
    return lists.get(constant.getName());
  }

  @Override
  public void printOn(StringBuilder builder) {
    builder.append("actionFlag: ");
    Iterator<String> flagIterator = actionFlags.iterator();
    while (flagIterator.hasNext()) {
      builder.append("'" + flagIterator.next() + "''");
      if (flagIterator.hasNext()) {
        builder.append(", ");
      }
    }
    builder.append("\n");
    builder.append("rows: \n");
    for (DataTransferObject row : rows) {
      builder.append(row.toString());
    }
    builder.append("\n");
    builder.append("lists: \n");
    for (Map.Entry<String, ItemList<DataElement>> entry : lists.entrySet()) {
      String listName = entry.getKey();
      ItemList<DataElement> list = entry.getValue();

      builder.append("  ");
      builder.append(listName);
      builder.append(": ");
      builder.append(list.toString());
    }
  }

  /**
   *
   * @param field
   * @return Returns the string that is referenced by the constant if there is one, null is there is nothing related to the constant in the data element
   */
  public String getString(StringField field) {
    return getString(field.getName());
  }

  /**
   * Allows for usage of the shorthand get(field) instead of getString(field). Equivalent to {@link #getString(StringField)}.
   * @param field
   * @return the string that is referenced by the field constant if there is one, null is there is nothing for that field in the data element
   */
  public String get(StringField field) {
    return getString(field.getName());
  }

  /**
   *
   * @param field
   * @return Returns the string that is referenced by the constant. If it is blank or null, an error
   *         is added to the session.
   */
  public String getRequired(StringField field) {
    String value = get(field);

    // A missing value is recorded as a session error instead of thrown, and the value, possibly
    // null or blank, is still returned. Callers must check the session or the value before going
    // on.
    if (StringUtilities.isBlankOrNull(value)) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }

    return value;
  }

  /**
   *
   * @param xmlField
   * @return Returns the XML document parsed from the field specified by the given constant. This method assumes that the field specified by the constant contains XML that can be parsed into a DOM Document. This method will add an error to the session and return null if parsing fails.
   */
  public Document getDocument(StringField xmlField) {
    String xml = get(xmlField);

    // Blank or absent XML returns null without adding any error; only text that fails to parse
    // adds one.
    if (StringUtilities.isBlankOrNull(xml)) {
      return null;
    } else {
      try {
        return Dom4JHelper.parseText(xml);
      } catch (DocumentException e) {
        SessionHolder.getSession()
            .addError(StandardMessages.invalidXMLField(xmlField.getName()));
        return null;
      }
    }
  }

  /**
   * Retrieve a required XML field as a Document.
   *
   * This method assumes that the field specified by the constant contains XML that can be parsed into a DOM Document.
   *
   * @return Returns the XML document parsed from the field specified by the given constant. If there
   * is no document, an error is added to the session and null is returned.
   *
   */
  public Document getRequiredDocument(StringField xmlField) {
    Document doc = getDocument(xmlField);

    // If the text was present but failed to parse, the session gets both the invalid-XML error and
    // the field-missing error. If it was blank, it gets only field-missing.
    if (doc == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(xmlField));
    }

    return doc;
  }

  /**
  *
  * @param field
  * @return if there is a Lookup under the constant provided return its reference
  *         otherwise just returns null
  */
  @SuppressWarnings("unchecked")
  public <S extends Lookup, G extends S> G get(LookupField<S, G> field) {
    // Unchecked cast. A value of another type stored under this name fails at the caller's
    // assignment.
    return (G) get(field.getName());
  }

  /**
  *
  * @param field
  * @return the Lookup under the constant provided; if it is null or blank, an error is added
  *         to the session
  */
  @SuppressWarnings("unchecked")
  public <S extends Lookup, G extends S> G getRequired(LookupField<S, G> field) {
    G lookup = get(field);
    // A blank lookup value counts as missing, the same as null.
    if (lookup == null || lookup.isBlankLookupValue()) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }

    return lookup;
  }

  /**
   * Allows for usage of the shorthand get(field) instead of getBool(field). Equivalent to {@link #getBool(BooleanField)}.
   * @param field
   * @return the Bool associated with the field specified by the constant
   */
  public com.norritec.base.api.datatypes.Bool get(BooleanField field) {
    return getBool(field.getName());
  }

  public DayInMonth get(DayInMonthField field) {
    return (DayInMonth) get(field.getName());
  }

  public DayInMonth getRequired(DayInMonthField field) {
    DayInMonth date = get(field);
    if (date == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }
    return date;
  }

  public MonthInYear get(MonthInYearField field) {
    return (MonthInYear) get(field.getName());
  }

  public MonthInYear getRequired(MonthInYearField field) {
    MonthInYear date = get(field);
    if (date == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }
    return date;
  }

  /**
   * @param field
   * @return the Bool associated with the field specified by the constant
   */
  public com.norritec.base.api.datatypes.Bool getBool(BooleanField field) {
    return getBool(field.getName());
  }

  /*
   * API datatypes.
   */

  public Date get(DateField field) {
    return (Date) get(field.getName());
  }

  public DateTime get(DateTimeField field) {
    return (DateTime) get(field.getName());
  }

  public Time get(TimeField field) {
    return (Time) get(field.getName());
  }

  /**
   *
   * @param field
   * @return the Date under the constant provided; if it is null, an error is added to the session
   */
  public Date getRequired(DateField field) {
    Date date = get(field);
    if (date == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }
    return date;
  }

  public DateTime getRequired(DateTimeField field) {
    DateTime date = get(field);
    if (date == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }
    return date;
  }

  public BigInteger getBigInteger(BigIntegerField field) {
    return (BigInteger) get(field.getName());
  }

  public BigInteger get(BigIntegerField field) {
    return (BigInteger) get(field.getName());
  }

  public TimeInterval get(TimeIntervalField field) {
    return (TimeInterval) get(field.getName());
  }

  public TimeInterval getRequired(TimeIntervalField field) {
    TimeInterval interval = (TimeInterval) get(field.getName());
    if (interval == null) {
      SessionHolder.getSession().addError(StandardMessages.fieldMissing(field));
    }
    return interval;
  }

  /**
   *
   * @param field a field reference to a money typed field
   * @return the Money associated with the field specified by the constant
   */
  public Money get(MoneyField field) {
    return (Money) get(field.getName());
  }

  public int getInteger(BigIntegerField field) {
    // Throws NullPointerException when the field is absent. BigInteger.intValue keeps only the low
    // 32 bits, so 4294967301 (2^32 + 5) becomes 5.
    return get(field).intValue();
  }

  public void put(BooleanField field, Bool bool) {
    put(field.getName(), bool);
  }

  // puts a boolean value wrapped in a Bool object
  public void put(BooleanField field, boolean bool) {
    // Stores a Bool rather than a java.lang.Boolean, so readers that expect Bool get the same type
    // from either put overload.
    put(field.getName(), Bool.valueOf(bool));
  }

  public void put(MonthInYearField field, MonthInYear miy) {
    put(field.getName(), miy);
  }

  public void put(DayInMonthField field, DayInMonth miy) {
    put(field.getName(), miy);
  }

  public void put(BigIntegerField field, BigInteger value) {
    put(field.getName(), value);
  }

  public void put(BigIntegerField field, long value) {
    // Widened to BigInteger so that the BigInteger casts in get and getBigInteger succeed.
    put(field.getName(), BigInteger.valueOf(value));
  }

  public void put(TimeIntervalField field, TimeInterval value) {
    put(field.getName(), value);
  }

  public void put(BigDecimalField field, BigDecimal value) {
    put(field.getName(), value);
  }

  public void put(MoneyField field, Money value) {
    put(field.getName(), value);
  }

  public void put(StringField field, String value) {
    put(field.getName(), value);
  }

  public void put(TimeField field, Time value) {
    put(field.getName(), value);
  }

  public <S extends Lookup, G extends S> void put(LookupField<S, G> field, S value) {
    put(field.getName(), value);
  }

  public void put(StringField field, StringId value) {
    // Stores the id's string value, not the StringId, so get(StringField) returns a String. A null
    // id stores null.
    put(field.getName(), value == null ? null : value.getIdValue());
  }

  public void put(StringField field, Document doc) {
    // Stored as pretty-printed text of the root element, which getDocument parses back into a
    // Document. A null document stores null.
    put(field, doc == null ? null : Dom4JHelper.safePrettyPrint(doc.getRootElement()));
  }

  public void put(DateTimeField field, DateTime dateTime) {
    put(field.getName(), dateTime);
  }

  public void put(DateField field, Date date) {
    put(field.getName(), date);
  }

  @Deprecated
  public Id getId(StringField field) {
    // Casts the stored value to Id, so it throws if the field holds a String, for example one
    // written by put(StringField, StringId).
    return (Id) get(field.getName());
  }

  /**
   * Return value from field specified. If the field is null, adds an error to the session.
   * The value of entityClass determines the returned type
   * @param field field identifier
   * @return Return value from field specified. If the field is null, adds an error to the
   * session and returns null
   */
  public <E extends BusinessEntity> E getRequiredEntity(StringField field,
      Class<? extends E> entityClass) {
    return getRequiredEntity(field.getName(), entityClass);
  }

  /**
   * Return value from field specified. If the field is null returns null. The value of
   * entityClass determines the returned type
   * @param field field identifier
   * @return Return value from field specified. If the field is null, returns null
   */
  public <E extends BusinessEntity> E getEntity(StringField field,
      Class<? extends E> entityClass) {

    return getEntity(field.getName(), entityClass);
  }

  /**
   * Return EntityId value from the field specified. If the field is null adds an error to the
   * session and returns null
   * @param field field identifier
   * @return Return EntityId value from the field specified. If the field is null, adds an error
   * to the session and returns null
   */
  public <E extends BusinessEntity<E>, I extends StringId<E>> I getRequiredId(StringField field,
      Class<? extends E> entityClass) {
    return getRequiredId(field.getName(), entityClass);
  }

  /**
   * Return EntityId value from the field specified. If the field is null returns null
   * @param field field identifier
   * @return Return EntityId value from the field specified. If the field is null returns null
   */
  public <E extends BusinessEntity<E>, I extends StringId<E>> I getId(StringField field,
      Class<? extends E> entityClass) {
    return getId(field.getName(), entityClass);
  }
}
