package com.norritec.base.support.migration;

import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Instantiate metadata from the blueprint format.
 */
public final class FromTableBluePrintString {

  private static final Logger logger = LoggerFactory.getLogger(FromTableBluePrintString.class);
  /**
   * Default width of the char and VarChar size fields. 0 means unset and is filled lazily from the
   * version 5 config. It is used when no width is given by parseMD for the current parse.
   */
  private static int stringMDField = 0;
  /**
   * Width given by parseMD for the parse running on this thread, or null if none.
   */
  private static final ThreadLocal<Integer> parseWidth = new ThreadLocal<Integer>();
  private FromTableBluePrintString() {
    // static utility class
  }

  /**
   * Parse table metadata from a reader.
   * @param reader The reader to parse
   * @param tableId The table id of the table to parse
   * @return The parsed metadata
   */
  public static TableMetaData parseFrom(final Reader reader, final Table_Id tableId) {
    // Parsing runs inside a framework call stack jump. The result is collected through the
    // runnable.
    RunnableWithResult<TableMetaData> runnable = new RunnableWithResult<TableMetaData>() {
      public void run() {
        setResult(privateParseFrom(reader, tableId));
      }
    };
    return executeCallStackJump(runnable);
  }

  /**
   * Parse table metadata from a reader after setting the string metadata field size.
   * @param reader The reader to parse
   * @param tableId The table id of the table to parse
   * @param stringMDfieldsize The size of the length of char and VarChar field sizes
   * @return The parsed metadata
   */
  public static TableMetaData parseMD(final Reader reader, final Table_Id tableId, final int stringMDfieldsize) {
    // The width applies to this parse only.
    RunnableWithResult<TableMetaData> runnable = new RunnableWithResult<TableMetaData>() {
      public void run() {
        Integer previous = parseWidth.get();
        parseWidth.set(stringMDfieldsize);
        try {
          setResult(privateParseFrom(reader, tableId));
        } finally {
          parseWidth.set(previous);
        }
      }
    };
    return executeCallStackJump(runnable);
  }

  private static TableMetaData privateParseFrom(Reader reader, Table_Id tableId) {
    String tableName = tableId.getTrimmedValue();
    // The field count has a prefix of width 2. Each field then reads its name, a 2-character type
    // code, a required Y/N nullable flag, and type-specific extras.
    int numFields = TableBluePrintConstants.readSizePrefixedNumber(reader, 2, "number of fields for "
        + tableName);
    List<AbstractTableFieldMetaData> fieldMDs = new ArrayList<AbstractTableFieldMetaData>();
    try {
      for (int i = 0; i < numFields; i++) {
        String fieldName = TableBluePrintConstants.readSizePrefixedString(reader, 2,
            "field name for field " + i + " in table " + tableName);
        String fieldType = TableBluePrintConstants.readString(reader, 2,
            "field type for field " + i + " in table " + tableName, false);

        boolean nullable = TableBluePrintConstants.readRequiredYNBoolean(reader, "nullable flag for field " + i
            + " in table " + tableName);

        AbstractTableFieldMetaData fieldMD = createFieldMD(tableName, fieldType, reader, fieldName, nullable);
        fieldMDs.add(fieldMD);
      }
    } catch (MigrationParsingException e) {
      // let's wrap it in something a bit more useful
      String additionalContext;
      // Only MigrationParsingException gets the extra context, which is the last field parsed
      // successfully. An empty list means the very first field failed.
      if (fieldMDs.size() > 0) {
        AbstractTableFieldMetaData lastParsedField = fieldMDs.get(fieldMDs.size() - 1);
        additionalContext = "Preceding field parsed prior to " + MigrationParsingException.class.getSimpleName() + ": "
            + lastParsedField.toString();
      } else {
        additionalContext = "No preceding field parsed prior to " + MigrationParsingException.class.getSimpleName();
      }
      throw MigrationParsingException.wrap(logger, additionalContext, e);
    }
    return new TableMetaData(tableName, fieldMDs);
  }

  private static AbstractTableFieldMetaData createFieldMD(String tableName, String fieldType, Reader reader, String fieldName,
      boolean nullable) {
    AbstractTableFieldMetaData newField = null;
    // Lazy default, used when parseMD gives no width for this parse.
    if (stringMDField == 0) {
      stringMDField = TableBluePrintConfigHelper.getTableBluePrintConfigFromVersion(5).getStringFieldMdLengthSize();
    }
    Integer requestedWidth = parseWidth.get();
    int width = (requestedWidth != null && requestedWidth.intValue() != 0) ? requestedWidth.intValue() : stringMDField;
    if (fieldType.equals("01")) {
      // The char size field width is width. VarChar at type 05 uses the same width.
      int size = TableBluePrintConstants.readPaddedNumber(reader, width, "size of char field " + tableName + "#" + fieldName);
      newField = new CharTableFieldMetaData(tableName, fieldName, size, nullable);
    } else if (fieldType.equals("02")) {
      newField = new BooleanTableFieldMetaData(tableName, fieldName, 1, nullable);
    } else if (fieldType.equals("03")) {
      newField = new DayofMonthTableFieldMetaData(tableName, fieldName, 4, nullable);
    } else if (fieldType.equals("04")) {
      // The lookup size is read from a single character.
      int size = TableBluePrintConstants.readPaddedNumber(reader, 1, "size of lookup field " + tableName + "#" + fieldName);
      newField = new LookupTableFieldMetaData(tableName, fieldName, size, nullable);
    } else if (fieldType.equals("05")) {
      int size = TableBluePrintConstants.readPaddedNumber(reader, width, "size of VarChar field " + tableName + "#" + fieldName);
      newField = new VarCharTableFieldMetaData(tableName, fieldName, size, nullable);
    } else if (fieldType.equals("06")) {
      newField = new ClobTableFieldMetaData(tableName, fieldName, nullable);
    } else if (fieldType.equals("07")) {
      newField = new DateTableFieldMetaData(tableName, fieldName, nullable);
    } else if (fieldType.equals("08")) {
      newField = new DateTimeTableFieldMetaData(tableName, fieldName, nullable);
    } else if (fieldType.equals("09")) {
      // Decimal and Money extras: a precision of width 2, a scale of width 2, then a Y/N signed
      // flag.
      int precision = TableBluePrintConstants.readPaddedNumber(reader, 2, "precision of decimal field " + tableName + "#"
          + fieldName);
      int scale = TableBluePrintConstants.readPaddedNumber(reader, 2, "scale of decimal field " + tableName + "#" + fieldName);
      boolean isSigned = TableBluePrintConstants.readRequiredYNBoolean(reader, "isSigned for decimal field " + tableName + "#"
          + fieldName);
      newField = new DecimalTableFieldMetaData(tableName, fieldName, nullable, precision, scale, isSigned);
    } else if (fieldType.equals("10")) {
      int precision = TableBluePrintConstants.readPaddedNumber(reader, 2, "precision of Money field " + tableName + "#"
          + fieldName);
      int scale = TableBluePrintConstants.readPaddedNumber(reader, 2, "scale of Money field " + tableName + "#" + fieldName);
      boolean isSigned = TableBluePrintConstants.readRequiredYNBoolean(reader, "isSigned for Money field " + tableName + "#"
          + fieldName);
      newField = new MoneyTableFieldMetaData(tableName, fieldName, nullable, precision, scale, isSigned);
    } else if (fieldType.equals("11")) {
      // Integer, Duration and Month in year extras: a precision of width 2, then a Y/N signed
      // flag, with no scale.
      int precision = TableBluePrintConstants.readPaddedNumber(reader, 2, "precision of integer field " + tableName + "#"
          + fieldName);
      boolean isSigned = TableBluePrintConstants.readRequiredYNBoolean(reader, "isSigned for integer field " + tableName + "#"
          + fieldName);
      newField = new IntegerTableFieldMetaData(tableName, fieldName, nullable, precision, isSigned);
    } else if (fieldType.equals("12")) {
      int precision = TableBluePrintConstants.readPaddedNumber(reader, 2, "precision of Duration field " + tableName + "#"
          + fieldName);
      boolean isSigned = TableBluePrintConstants.readRequiredYNBoolean(reader, "isSigned for duration field " + tableName + "#"
          + fieldName);
      newField = new DurationTableFieldMetaData(tableName, fieldName, nullable, precision, isSigned);
    } else if (fieldType.equals("13")) {
      int precision = TableBluePrintConstants.readPaddedNumber(reader, 2, "precision of month in year field " + tableName + "#"
          + fieldName);
      boolean isSigned = TableBluePrintConstants.readRequiredYNBoolean(reader, "isSigned for month in year field " + tableName
          + "#" + fieldName);
      newField = new MonthInYearFieldMetaData(tableName, fieldName, nullable, precision, isSigned);
    } else if (fieldType.equals("14")) {
      newField = new TimeTableFieldMetaData(tableName, fieldName, nullable);
    } else if (fieldType.equals("15")) {
      newField = new XMLTypeTableFieldMetaData(tableName, fieldName, nullable);
    } else {
      // An unknown code stops the parse, because the width of its extras cannot be known.
      throw LoggedException.raised(logger, "Unknown field type " + fieldType + " for field " + tableName + "#" + fieldName);
    }
    // This checks that each metadata class reports the same code it was created from, so the
    // writer and reader agree.
    if (!fieldType.equals(newField.getBluePrintFieldType())) {
      throw LoggedException.raised(logger, "Programming error- the field type of the new field should match");
    }
    return newField;
  }

  /**
   * Execute some code after a generic call stack jump of the framework session.
   * @param runnable The code to run
   * @param <T> The return type of the code
   * @return The result of the code
   */
  private static <T> T executeCallStackJump(RunnableWithResult<T> runnable) {
    ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);
    // Read after notifyGenericCallStackJump returns. It holds whatever the runnable set.
    return runnable.getResult();
  }

  /**
   * Wraps the code to run on the call stack jump.
   */
  public static final class JumpToFWRunner implements Runnable {

    /**
     * The constructor is private, so only this class creates these runners.
     */
    private Runnable codeToRun;

    private JumpToFWRunner(Runnable codeToRun) {
      this.codeToRun = codeToRun;
    }

    public void run() {
      codeToRun.run();
    }
  }

}
