package com.norritec.base.support.cobol;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.support.service.metainfo.AbstractScaledNumberField;
import com.norritec.base.support.service.metainfo.BigDecimalField;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.ListBodyGroupField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MoneyField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.support.service.metainfo.RowActionFlagField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

/**
 * Writes the header and the body of a service call into the buffer a COBOL service program
 * receives, field by field in the order of the service's meta information. The layout (which
 * {@link CobolBufferToWebConverter} reads back):
 * <ul>
 * <li>a page header: its action flag, then its fields;</li>
 * <li>a list header: the index of its alert row (the digits of
 * {@link ListHeaderField#getAlertRowIndexPrecision()}), then its fields;</li>
 * <li>a search header: its search by flag, then its fields;</li>
 * <li>a body: its fields in order; a row action flag takes the action flag of the body (a body
 * has as many as its row action flag fields); a list in a body takes the number of its entries
 * (the digits of its header's last index precision), then, for each group of its body (the
 * groups the COBOL array breaks mark), the group's fields of every entry up to the list's size;
 * the entries beyond the list's end hold the fields' empty values;</li>
 * <li>a field: its characters (text padded with spaces, Y or N for a switch, numbers as signed
 * digits of the field's precision with the scale's fraction digits).</li>
 * </ul>
 */
public class WebToCobolBufferConverter extends FieldVisitor {

  private static final Logger logger = LoggerFactory.getLogger(WebToCobolBufferConverter.class);

  private static final String YES = "Y";

  private static final String NO = "N";

  /**
   * The number of characters a date and time with only seconds has; the buffer takes its
   * microseconds too.
   */
  private static final int DATE_TIME_SECONDS_LENGTH = 19;

  private static final String NO_MICROSECONDS = ".000000";

  private final CobolByteBuffer buffer;

  /**
   * The object whose values are written: the header, the body, or the list entry being written;
   * null while the empty entries of a list are written.
   */
  private DynamicAttributeObject currentInput;

  /**
   * The index of the next row action flag of the current body.
   */
  private int rowActionFlagIndex;

  protected WebToCobolBufferConverter(CobolByteBuffer buffer, DynamicAttributeObject input) {
    this.buffer = buffer;
    this.currentInput = input;
  }

  /**
   * Writes the page header at the buffer's position.
   */
  public static void writePageHeader(CobolByteBuffer buffer, PageHeader header, PageHeaderField headerField) {
    new WebToCobolBufferConverter(buffer, header).visitPageHeader(headerField);
  }

  /**
   * Writes the page body at the buffer's position.
   */
  public static void writePageBody(CobolByteBuffer buffer, PageBody body, PageBodyField bodyField) {
    new WebToCobolBufferConverter(buffer, body).visitPageBody(bodyField);
  }

  /**
   * Writes the header of a search at the buffer's position.
   */
  public static void writeSearch(CobolByteBuffer buffer, SearchHeader header, SearchHeaderField headerField) {
    new WebToCobolBufferConverter(buffer, header).visitSearchHeader(headerField);
  }

  /**
   * Writes the header of a list at the buffer's position.
   */
  public static void writeList(CobolByteBuffer buffer, ListHeader header, ListHeaderField headerField) {
    new WebToCobolBufferConverter(buffer, header).visitListHeader(headerField);
  }

  protected CobolByteBuffer getBuffer() {
    return buffer;
  }

  @Override
  public void visitPageHeader(PageHeaderField field) {
    PageHeader header = (PageHeader) currentInput;
    buffer.writeString(header == null ? null : header.getActionFlag(), field.getActionFlag().getSize());
    visitCollection(field);
  }

  @Override
  public void visitSearchHeader(SearchHeaderField field) {
    SearchHeader header = (SearchHeader) currentInput;
    buffer.writeString(header == null ? null : header.getSearchByFlag(), field.getSearchByFlag().getSize());
    visitCollection(field);
  }

  @Override
  public void visitListHeader(ListHeaderField field) {
    ListHeader header = (ListHeader) currentInput;
    buffer.writeS9Integer(header == null ? 0L : header.getAlertRowIndex(), field.getAlertRowIndexPrecision());
    visitCollection(field);
  }

  @Override
  public void visitPageBody(PageBodyField field) {
    int originalIndex = rowActionFlagIndex;
    rowActionFlagIndex = 0;
    visitCollection(field);
    rowActionFlagIndex = originalIndex;
  }

  /**
   * A list of a body: the number of its entries, then its entries group by group.
   */
  @Override
  public void visitList(ListField field) {
    List<ListBody> entries = Collections.emptyList();
    if (currentInput instanceof AbstractBody) {
      ItemList<ListBody> list = ((AbstractBody) currentInput).getList(field.getName());
      if (list != null) {
        entries = list.getList();
      }
    }
    int size = field.getSize();
    if (entries.size() > size) {
      throw LoggedException.raised(logger, "Cannot write " + entries.size() + " entries into the list "
          + field.getName() + " of size " + size);
    }
    buffer.writeS9Integer(entries.size(), field.getHeader().getLastIndexPrecision());
    DynamicAttributeObject originalInput = currentInput;
    int originalIndex = rowActionFlagIndex;
    int[] nextActionFlagIndexes = new int[size];
    for (ListBodyGroupField group : field.getBody().getGroupFields()) {
      for (int i = 0; i < size; i++) {
        currentInput = (i < entries.size()) ? entries.get(i) : null;
        // the row action flags of an entry are counted across its groups
        rowActionFlagIndex = nextActionFlagIndexes[i];
        visitCollection(group);
        nextActionFlagIndexes[i] = rowActionFlagIndex;
      }
    }
    currentInput = originalInput;
    rowActionFlagIndex = originalIndex;
  }

  @Override
  public void visitRowAction(RowActionFlagField field) {
    String actionFlag = null;
    if (currentInput instanceof AbstractBody) {
      actionFlag = ((AbstractBody) currentInput).getActionFlag(rowActionFlagIndex);
    }
    rowActionFlagIndex++;
    buffer.writeString(actionFlag, field.getActionFlag().getSize());
  }

  @Override
  public void visitBigInteger(BigIntegerField field) {
    Object value = getValue(field.getName());
    buffer.writeS9Integer(value == null ? BigInteger.ZERO : new BigDecimal(value.toString()).toBigIntegerExact(),
        field.getPrecision());
  }

  @Override
  public void visitBigDecimal(BigDecimalField field) {
    writeScaledNumber(field);
  }

  @Override
  public void visitMoney(MoneyField field) {
    writeScaledNumber(field);
  }

  private void writeScaledNumber(AbstractScaledNumberField field) {
    Object value = getValue(field.getName());
    BigDecimal decimal = (value == null) ? BigDecimal.ZERO : new BigDecimal(value.toString());
    buffer.writeJavaDecimal(field.getName(), decimal, field.getPrecision(), field.getScale());
  }

  @Override
  public void visitBoolean(BooleanField field) {
    Object value = getValue(field.getName());
    boolean isTrue = (value instanceof Boolean) ? ((Boolean) value).booleanValue() : YES.equals(value);
    buffer.writeString(isTrue ? YES : NO, field.getCobolBufferSize());
  }

  @Override
  public void visitDateTime(DateTimeField field) {
    String value = stringValue(getValue(field.getName()));
    if (StringUtilities.notEmpty(value) && value.trim().length() == DATE_TIME_SECONDS_LENGTH
        && field.getCobolBufferSize() > DATE_TIME_SECONDS_LENGTH) {
      value = value.trim() + NO_MICROSECONDS;
    }
    buffer.writeString(value, field.getCobolBufferSize());
  }

  /**
   * A text field (string, lookup, currency, date, time, day, month, time interval, XML): its
   * value's text.
   */
  @Override
  protected void visitSingleton(SingletonField<?> field) {
    buffer.writeString(stringValue(getValue(field.getName())), field.getCobolBufferSize());
  }

  private static String stringValue(Object value) {
    if (value == null) {
      return null;
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue() ? YES : NO;
    }
    return value.toString();
  }

  /**
   * The value of the current object, null when there is none.
   */
  protected Object getValue(String name) {
    return (currentInput == null) ? null : currentInput.get(name);
  }
}
