/*
 * Reads one table row from a stream, in the blueprint layout, into a map from field id to a typed
 * value. The table metadata calls back one visit method per field, and each method takes that
 * field's encoded text from the shared reader. Because the reader only moves forward, the fields
 * must be visited in the same order and with the same widths used when the data was written. One
 * wrong width shifts every later field. parseFrom makes a fresh visitor for each row, drives the
 * visit, and wraps the filled map with the table id.
 */
package com.norritec.base.support.migration;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.datatypes.XML;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.migration.md.TableFieldVisitor;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.fields.BooleanTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.CharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.ClobTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DayofMonthTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DecimalTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DurationTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.IntegerTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.LookupTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MoneyTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MonthInYearFieldMetaData;
import com.norritec.base.support.migration.md.fields.TimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.VarCharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.XMLTypeTableFieldMetaData;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances can only be made through parseFrom, and each one collects the values of a single row.
 */
public final class FromDataBluePrintStringVisitor extends TableFieldVisitor {

  /**
   * Used only to log and wrap number parsing failures in the numeric visit methods.
   */
  private static final Logger logger = LoggerFactory.getLogger(FromDataBluePrintStringVisitor.class);

  /**
   * The string to derive the values from.
   */
  private final Reader reader;

  /**
   * The config of this string.
   */
  private final TableBluePrintConfig tableBluePrintConfig;

  /**
   * The field values as we parse.
   */
  private Map<Field_Id, Object> columnValues = new HashMap<Field_Id, Object>();

  /**
   * Private constructor- no one else should construct.
   * @param reader The string to derive the values from
   * @param tableBluePrintConfig The config of this string
   */
  private FromDataBluePrintStringVisitor(Reader reader, TableBluePrintConfig tableBluePrintConfig) {
    this.reader = reader;
    this.tableBluePrintConfig = tableBluePrintConfig;
  }

  /**
   * Instantiate table row data from this String.
   * @param tableMetaData The data blueprint spec
   * @param data The data from
   * @param tableBluePrintConfig The config that the data has
   * @return The result
   */
  public static TableRowData parseFrom(TableMetaData tableMetaData, String data, TableBluePrintConfig tableBluePrintConfig) {
    // Wraps the string so both overloads share the reader-based parsing path.
    StringReader reader = new StringReader(data);
    return FromDataBluePrintStringVisitor.parseFrom(tableMetaData, reader, tableBluePrintConfig);
  }

  /**
   * Instantiate table row data from this String.
   * @param tableMetaData The data blueprint spec
   * @param reader The data from
   * @param tableBluePrintConfig The config that data has
   * @return The result
   */
  public static TableRowData parseFrom(TableMetaData tableMetaData, Reader reader, TableBluePrintConfig tableBluePrintConfig) {
    FromDataBluePrintStringVisitor visitor = new FromDataBluePrintStringVisitor(reader, tableBluePrintConfig);
    // visitFields calls back the visit methods below, and each call advances the reader and adds
    // one entry to columnValues.
    tableMetaData.visitFields(visitor);
    // The visitor's own map becomes the row data, so the visitor must not be reused after this
    // call.
    return new TableRowData(tableMetaData.getTableId(), visitor.columnValues);
  }

  @Override
  public void visitCharField(CharTableFieldMetaData md) {
    // Char values carry a 4-digit length prefix. A blank value becomes null only for a nullable
    // field, so a non-nullable field keeps its blank text, for example "   ".
    String string = TableBluePrintConstants.readSizePrefixedString(reader, 4, "field value for char " + md);
    if (md.isNullable() && StringUtilities.isBlankOrNull(string)) {
      string = null;
    }
    columnValues.put(md.getFieldId(), string);
  }

  @Override
  public void visitBooleanField(BooleanTableFieldMetaData md) {
    // The flag may be absent, which gives null. Otherwise the Boolean is converted into the
    // framework's Bool type.
    Boolean bool = TableBluePrintConstants.readPossiblyNullYNBoolean(reader, "field value for boolean " + md);
    columnValues.put(md.getFieldId(), bool == null ? null : Bool.valueOf(bool));
  }

  @Override
  public void visitDayOfMonthField(DayofMonthTableFieldMetaData md) {
    // A fixed 4-character slot with no length prefix, so a null value still takes all 4
    // characters.
    String string = TableBluePrintConstants.readString(reader, 4,
        "field value for day of month " + md, true);
    DayInMonth dayInMonth = null;
    // Empty or blank text gives null here whether or not the field is nullable.
    if (StringUtilities.notEmptyOrBlank(string)) {
      dayInMonth = DayInMonth.fromInternalString(string);
    }
    columnValues.put(md.getFieldId(), dayInMonth);
  }

  @Override
  public void visitLookupField(LookupTableFieldMetaData md) {
    // The slot width comes from the lookup size held in the metadata, not from a prefix in the
    // data.
    String string = TableBluePrintConstants.readString(reader, md.getSize(), "field value for lookup " + md, true);
    if (md.isNullable() && StringUtilities.isBlankOrNull(string)) {
      columnValues.put(md.getFieldId(), null);
    } else {
      // A non-blank code, or a blank one on a non-nullable field, is resolved through the
      // application container, so a context must already be set on this thread.
      ApplicationContext context = ContextHolder.getContext();
      Lookup lookup = context.getContainer().getLookupFor(md.getFieldId().getTrimmedValue(), string);
      columnValues.put(md.getFieldId(), lookup);
    }
  }

  @Override
  public void visitVarCharField(VarCharTableFieldMetaData md) {
    // Unlike char, which always uses a 4-digit prefix, the VarChar prefix width comes from the
    // config, so the same data read with another config width would be misaligned.
    String string = TableBluePrintConstants.readSizePrefixedString(reader, tableBluePrintConfig.getVarcharFieldMdLengthSize(),
        "field value for VarChar " + md);
    if (md.isNullable() && StringUtilities.isBlankOrNull(string)) {
      string = null;
    }
    columnValues.put(md.getFieldId(), string);
  }

  @Override
  public void visitClobField(ClobTableFieldMetaData md) {
    // Clob text uses a prefix whose own length is given in 2 digits, which lets very long values
    // be stored.
    String string = TableBluePrintConstants.readSizeOfSizePrefixedString(reader, 2, "field value for clob " + md);
    if (md.isNullable() && StringUtilities.isBlankOrNull(string)) {
      string = null;
    }
    columnValues.put(md.getFieldId(), string);
  }

  @Override
  public void visitDateField(DateTableFieldMetaData md) {
    // A single "-" marks a null date and takes just 1 character. A present date takes 10
    // characters in total.
    final String nullCheckChar = TableBluePrintConstants.readString(reader, 1, "1st char of field value for date " + md, false);
    if (nullCheckChar.equals("-")) {
      // null
      columnValues.put(md.getFieldId(), null);
      return;
    }
    // The first character already read is put back in front of the next 9, which rebuilds the full
    // 10-character ISO date.
    final String val = nullCheckChar + TableBluePrintConstants.readString(reader, 9, "field value for date " + md, false);
    columnValues.put(md.getFieldId(), Date.fromIso(val));
  }

  @Override
  public void visitDateTimeField(DateTimeTableFieldMetaData md) {
    final String nullCheckChar = TableBluePrintConstants.readString(reader, 1, "1st char of field value for datetime " + md, false);
    if (nullCheckChar.equals("-")) {
      // null
      columnValues.put(md.getFieldId(), null);
      return;
    }
    // Here the full value is 1 + 18 = 19 characters, while a null datetime takes only 1.
    final String val = nullCheckChar + TableBluePrintConstants.readString(reader, 18, "field value for datetime" + md, false);
    columnValues.put(md.getFieldId(), DateTime.fromIso(val));
  }

  @Override
  public void visitDecimalField(DecimalTableFieldMetaData md) {
    // A blank decimal gives null even for a non-nullable field.
    String string = TableBluePrintConstants.readSizePrefixedString(reader, 2, "field value for decimal " + md);
    if (StringUtilities.isBlankOrNull(string)) {
      columnValues.put(md.getFieldId(), null);
    } else {
      try {
        BigDecimal value = new BigDecimal(string);
        columnValues.put(md.getFieldId(), value);
      } catch (NumberFormatException e) {
        // A malformed number stops the whole row, and the error names both the value and the
        // field.
        throw LoggedException.wrap(logger,
            "The value '" + string + "' can not be parsed into a big decimal for field " + md.getFieldId(), e);
      }
    }
  }

  @Override
  public void visitMoneyField(MoneyTableFieldMetaData md) {
    // Money uses the same 2-digit length prefix and blank-to-null rule as decimal.
    String string = TableBluePrintConstants.readSizePrefixedString(reader, 2, "field value for money " + md);
    if (StringUtilities.isBlankOrNull(string)) {
      columnValues.put(md.getFieldId(), null);
    } else {
      try {
        Money value = new Money(string, null);
        columnValues.put(md.getFieldId(), value);
      } catch (NumberFormatException e) {
        throw LoggedException.wrap(logger, "The value '" + string + "' can not be parsed into a Money for field "
            + md.getFieldId(), e);
      }
    }
  }

  @Override
  public void visitIntegerField(IntegerTableFieldMetaData md) {
    // Integer text goes into a BigInteger, so the declared precision does not cap the value at the
    // long range.
    String string = TableBluePrintConstants.readSizePrefixedString(reader, 2, "field value for integer " + md);
    if (StringUtilities.isBlankOrNull(string)) {
      columnValues.put(md.getFieldId(), null);
    } else {
      try {
        BigInteger value = new BigInteger(string);
        columnValues.put(md.getFieldId(), value);
      } catch (NumberFormatException e) {
        throw LoggedException.wrap(logger, "The value '" + string + "' can not be parsed into a BigInteger for field "
            + md.getFieldId(), e);
      }
    }
  }

  @Override
  public void visitDurationField(DurationTableFieldMetaData md) {
    // Duration text is a count of seconds, passed to TimeInterval after the blank check.
    String string = TableBluePrintConstants.readSizePrefixedString(reader, 2, "field value for duration " + md);
    if (StringUtilities.isBlankOrNull(string)) {
      columnValues.put(md.getFieldId(), null);
    } else {
      try {
        TimeInterval value = TimeInterval.fromSecondsString(string);
        columnValues.put(md.getFieldId(), value);
      } catch (NumberFormatException e) {
        throw LoggedException.wrap(logger, "The value '" + string + "' can not be parsed into a Duration for field "
            + md.getFieldId(), e);
      }
    }
  }

  @Override
  public void visitMonthInYearField(MonthInYearFieldMetaData md) {
    // A fixed 6-character slot. As with day of month, blank text gives null whatever the nullable
    // flag says.
    String string = TableBluePrintConstants.readString(reader, 6,
        "field value for Month in year " + md, true);
    MonthInYear monthInYear = null;
    if (StringUtilities.notEmptyOrBlank(string)) {
      monthInYear = MonthInYear.fromInternalString(string);
    }
    columnValues.put(md.getFieldId(), monthInYear);

  }

  @Override
  public void visitTimeField(TimeTableFieldMetaData md) {
    final String nullCheckChar = TableBluePrintConstants.readString(reader, 1, "1st char for field value for time " + md, false);
    // Time follows the date pattern: "-" means null, and otherwise this character plus the next 7
    // make an 8-character ISO time.
    if (nullCheckChar.equals("-")) {
      // null
      columnValues.put(md.getFieldId(), null);
      return;
    }
    final String val = nullCheckChar + TableBluePrintConstants.readString(reader, 7, "field value for time " + md, false);
    columnValues.put(md.getFieldId(), Time.fromIso(val));
  }

  @Override
  public void visitXMLTypeField(XMLTypeTableFieldMetaData md) {
    // XML uses the same size-of-size prefix as clob, and blank text is mapped to null before it is
    // turned into a document.
    String stringValue = TableBluePrintConstants.readSizeOfSizePrefixedString(reader, 2, "field value for XML Type  " + md);
    if (StringUtilities.isBlankOrNull(stringValue)) {
      stringValue = null;
    }
    columnValues.put(md.getFieldId(), XML.stringToDocument(stringValue));
  }

}
