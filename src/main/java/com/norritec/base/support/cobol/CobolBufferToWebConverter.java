/*
 * Walks a service's field metadata as a visitor and reads each field's value from the COBOL buffer
 * in visit order, putting it into the current output object. The static read methods build the
 * header or body object, run the matching visit method and return it; lists are read by
 * readEntries, which moves currentOutput to each entry and back. currentOutput and
 * rowActionFlagIndex are the state the visit methods share. Every visit reads its bytes even when
 * the output is null or of another type, so the buffer stays in step with the layout.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.support.service.metainfo.AbstractListField;
import com.norritec.base.support.service.metainfo.AbstractScaledNumberField;
import com.norritec.base.support.service.metainfo.BigDecimalField;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.DateField;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.DayInMonthField;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.ListBodyGroupField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MoneyField;
import com.norritec.base.support.service.metainfo.MonthInYearField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.RowActionFlagField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.TimeField;
import com.norritec.base.support.service.metainfo.TimeIntervalField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the header and the body of a service's answer from the buffer of a COBOL service
 * program, in the layout {@link WebToCobolBufferConverter} writes. Text is read trimmed; a date,
 * time, day, month or time interval that is blank is read as no value; a date and time whose
 * microseconds are zero is read without them.
 */
public class CobolBufferToWebConverter extends FieldVisitor {

  private static final Logger logger = LoggerFactory.getLogger(CobolBufferToWebConverter.class);

  private static final String YES = "Y";

  private static final String NO_MICROSECONDS = ".000000";

  /**
   * Fields carry no offsets, so values are taken from the buffer in the order the visit methods
   * call it, and that order must match the layout the buffer was written in.
   */
  private final CobolByteBuffer buffer;

  /**
   * The object the values read go into; null while the entries beyond the end of a list are read
   * past.
   */
  private DynamicAttributeObject currentOutput;

  /**
   * The index of the next row action flag of the current body.
   */
  private int rowActionFlagIndex;

  protected CobolBufferToWebConverter(CobolByteBuffer buffer, DynamicAttributeObject output) {
    this.buffer = buffer;
    this.currentOutput = output;
  }

  /**
   * Reads a page header at the buffer's position.
   */
  public static PageHeader readPageHeader(CobolByteBuffer buffer, PageField pageField) {
    PageHeader header = new PageHeader();
    new CobolBufferToWebConverter(buffer, header).visitPageHeader(pageField.getHeader());
    return header;
  }

  /**
   * Reads a page body at the buffer's position.
   */
  public static PageBody readPageBody(CobolByteBuffer buffer, PageField pageField) {
    PageBody body = new PageBody(pageField.getServiceName());
    new CobolBufferToWebConverter(buffer, body).visitPageBody(pageField.getBody());
    return body;
  }

  /**
   * Reads the header of a search and its entries at the buffer's position.
   */
  public static SearchList<ListBody> readSearchList(CobolByteBuffer buffer, SearchField searchField) {
    SearchList<ListBody> result = new SearchList<ListBody>(searchField.getServiceName());
    // The converter starts on the search header; readEntries then moves currentOutput to each
    // entry and puts it back, so the header is read first, as the entries follow it in the buffer.
    CobolBufferToWebConverter converter = new CobolBufferToWebConverter(buffer, result.getHeader());
    converter.visitSearchHeader(searchField.getHeader());
    for (ListBody each : converter.readEntries(searchField)) {
      result.add(each);
    }
    return result;
  }

  /**
   * Reads the header of a list and its entries at the buffer's position.
   */
  public static ItemList<ListBody> readList(CobolByteBuffer buffer, ListField listField) {
    ItemList<ListBody> result = new ItemList<ListBody>(listField.getName());
    result.setMetaInfoKey(listField.getServiceName());
    CobolBufferToWebConverter converter = new CobolBufferToWebConverter(buffer, result.getHeader());
    converter.visitListHeader(listField.getHeader());
    for (ListBody each : converter.readEntries(listField)) {
      result.add(each);
    }
    return result;
  }

  protected CobolByteBuffer getBuffer() {
    return buffer;
  }

  @Override
  public void visitPageHeader(PageHeaderField field) {
    // The flag is read before the header's other fields even when the output is not a PageHeader,
    // which keeps the buffer position right; a blank flag becomes null.
    String actionFlag = readFlag(field.getActionFlag().getSize());
    if (currentOutput instanceof PageHeader) {
      ((PageHeader) currentOutput).setActionFlag(actionFlag);
    }
    visitCollection(field);
  }

  @Override
  public void visitSearchHeader(SearchHeaderField field) {
    String searchByFlag = readFlag(field.getSearchByFlag().getSize());
    if (currentOutput instanceof SearchHeader) {
      ((SearchHeader) currentOutput).setSearchByFlag(searchByFlag);
    }
    visitCollection(field);
  }

  @Override
  public void visitListHeader(ListHeaderField field) {
    // Read as a signed integer of the header's precision and narrowed to int when stored.
    long alertRowIndex = buffer.readS9Integer(field.getName(), field.getAlertRowIndexPrecision());
    if (currentOutput instanceof ListHeader) {
      ((ListHeader) currentOutput).setAlertRowIndex((int) alertRowIndex);
    }
    visitCollection(field);
  }

  @Override
  public void visitPageBody(PageBodyField field) {
    // The page body counts its row action flags from zero and gives the caller's count back
    // afterwards.
    int originalIndex = rowActionFlagIndex;
    rowActionFlagIndex = 0;
    visitCollection(field);
    rowActionFlagIndex = originalIndex;
  }

  /**
   * A list of a body: its entries go into a list of that name of the body.
   */
  @Override
  public void visitList(ListField field) {
    // Entries are read before the type check, so the list's bytes are consumed even when the
    // output is null or not a body and nothing is stored.
    List<ListBody> entries = readEntries(field);
    if (currentOutput instanceof AbstractBody) {
      ItemList<ListBody> list = new ItemList<ListBody>(field.getName());
      for (ListBody each : entries) {
        list.add(each);
      }
      ((AbstractBody) currentOutput).addList(list);
    }
  }

  /**
   * Reads the number of entries of the list, then its entries group by group.
   */
  protected List<ListBody> readEntries(AbstractListField field) {
    int size = field.getSize();
    // The count comes first, as a signed integer of the header's last-index precision, and may not
    // pass the list's fixed size: with size 5 a count of 7 or -1 is refused.
    long count = buffer.readS9Integer(field.getName(), field.getHeader().getLastIndexPrecision());
    if (count < 0 || count > size) {
      throw LoggedException.raised(logger, "Cannot read " + count + " entries from the list " + field.getName()
          + " of size " + size);
    }
    List<ListBody> entries = new ArrayList<ListBody>();
    for (int i = 0; i < count; i++) {
      entries.add(new ListBody());
    }
    DynamicAttributeObject originalOutput = currentOutput;
    int originalIndex = rowActionFlagIndex;
    // One row action counter per slot, carried from group to group so each entry's counter goes on
    // where its previous group left it.
    int[] nextActionFlagIndexes = new int[size];
    // The buffer holds each group for all size slots before the next group: with size 3, count 2
    // and groups A and B the order is A1 A2 A3 B1 B2 B3, and A3 and B3 are read into a null output
    // and dropped.
    for (ListBodyGroupField group : field.getBody().getGroupFields()) {
      for (int i = 0; i < size; i++) {
        currentOutput = (i < count) ? entries.get(i) : null;
        rowActionFlagIndex = nextActionFlagIndexes[i];
        visitCollection(group);
        nextActionFlagIndexes[i] = rowActionFlagIndex;
      }
    }
    // Restoring the enclosing output and counter lets a list sit inside a body whose later fields
    // still go into that body.
    currentOutput = originalOutput;
    rowActionFlagIndex = originalIndex;
    return entries;
  }

  /**
   * The first action flag of an entry is its action flag.
   */
  @Override
  public void visitRowAction(RowActionFlagField field) {
    String actionFlag = readFlag(field.getActionFlag().getSize());
    // Only the first flag of an entry, over all its groups, becomes its action flag; later flags
    // are read and counted but not stored.
    if (rowActionFlagIndex == 0 && currentOutput instanceof ListBody) {
      ((ListBody) currentOutput).setActionFlag(actionFlag);
    }
    rowActionFlagIndex++;
  }

  @Override
  public void visitBigInteger(BigIntegerField field) {
    put(field.getName(), buffer.readS9BigInteger(field.getName(), field.getPrecision()));
  }

  @Override
  public void visitBigDecimal(BigDecimalField field) {
    readScaledNumber(field);
  }

  @Override
  public void visitMoney(MoneyField field) {
    readScaledNumber(field);
  }

  private void readScaledNumber(AbstractScaledNumberField field) {
    put(field.getName(), buffer.readJavaDecimal(field.getName(), field.getPrecision(), field.getScale()));
  }

  @Override
  public void visitBoolean(BooleanField field) {
    // Only a trimmed Y gives true; blank or any other text gives false.
    put(field.getName(), Boolean.valueOf(YES.equals(buffer.readTrimmedString(field.getCobolBufferSize()))));
  }

  @Override
  public void visitDateTime(DateTimeField field) {
    String value = readOptional(field);
    // A value ending in .000000 loses those seven characters, so whole seconds are read without a
    // microsecond part; any other fraction is kept.
    if (value != null && value.endsWith(NO_MICROSECONDS)) {
      value = value.substring(0, value.length() - NO_MICROSECONDS.length());
    }
    put(field.getName(), value);
  }

  @Override
  public void visitDate(DateField field) {
    put(field.getName(), readOptional(field));
  }

  @Override
  public void visitTime(TimeField field) {
    put(field.getName(), readOptional(field));
  }

  @Override
  public void visitDayInMonth(DayInMonthField field) {
    put(field.getName(), readOptional(field));
  }

  @Override
  public void visitMonthInYear(MonthInYearField field) {
    put(field.getName(), readOptional(field));
  }

  @Override
  public void visitTimeInterval(TimeIntervalField field) {
    put(field.getName(), readOptional(field));
  }

  /**
   * A text field (string, lookup, currency, XML): its text, trimmed.
   */
  @Override
  protected void visitSingleton(SingletonField<?> field) {
    put(field.getName(), buffer.readTrimmedString(field.getCobolBufferSize()));
  }

  private String readOptional(SingletonField<?> field) {
    // A blank buffer field trims to empty and is read as null, so the output gets null rather than
    // an empty string.
    String value = buffer.readTrimmedString(field.getCobolBufferSize());
    return value.length() == 0 ? null : value;
  }

  private String readFlag(int size) {
    // Flags follow the same blank-is-null rule but take their size from the flag's metadata rather
    // than a field's buffer size.
    String value = buffer.readTrimmedString(size);
    return value.length() == 0 ? null : value;
  }

  protected void put(String name, Object value) {
    // A null output marks the slots past a list's count; their values are read and dropped here.
    if (currentOutput != null) {
      currentOutput.put(name, value);
    }
  }
}
