package com.norritec.base.support.migration;

import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Reader;

/**
 *
 * Constants and utility methods shared across the table blue print classes
 *
 */
public final class TableBluePrintConstants {

  /**
   * Private constructor for constant values
   */
  private TableBluePrintConstants() {
  }
  /***
   * Size of the length section of the {@link FileBluePrint#getCharacterSet()} field
   */
  public final static int CHAR_SET_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link FileBluePrint#getFileVersionNumber()} field
   */
  public final static int FILE_VERSION_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link FileBluePrint#getExternalReference()} field
   */
  public final static int EXTERNAL_REF_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link FileBluePrint#getSourceEnvironment()} field
   */
  public final static int SOURCE_ENV_LENGTH_SIZE = 3;
  /***
   * Size of the length section of the {@link FileBluePrint#getNumberOfPhysicalKeys()} field
   */
  public final static int NUMBER_OF_PKS_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link FileBluePrint#getTables()}/ {@link FileBluePrint#getTablesInFile()} fields
   */
  public final static int NUMBER_OF_TABLES_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link PhysicalKey#getValueString()} field
   */
  public final static int PK_VAL_LENGTH_SIZE = 3;
  /***
   * Size of the length section of the {@link FileBluePrint#getAlgorithmIds()} field
   */
  public final static int NUMBER_OF_ALGS_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link FileBluePrint#getOrderedAlgorithms()}/ {@link AlgorithmReference#getSequenceNumber()} field
   */
  public final static int ALG_SEQ_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link FileBluePrint#getAlgorithmIds()} /{@link AlgorithmReference#getAlgorithm()} field
   */
  public final static int ID_LENGTH_SIZE = 2;
  /***
   * Size of the length section of the {@link TableMetaData#getData()} field
   */
  public final static int TABLE_MD_DATA_SIZE_OF_SIZE_LENGTH = 2;
  /***
   * Size of the length section of the {@link TableRowData#getData()} field
   */
  public final static int TABLE_ROW_DATA_SIZE_OF_SIZE_LENGTH = 2;
  /***
   * Size of the length section of the {@link Transaction#getTransactionObjects()} field
   */
  public final static int NUMBER_OF_TRANSACTIONS_SIZE = 2;
  /***
   * Size of the length section of the {@link Transaction#getTransactionObjects()} field
   */
  public final static int NUMBER_OF_OBJECTS_SIZE = 2;
  /***
   * Size of the length section of the {@link ObjectInstance#getTableData()} field
   */
  public final static int NUMBER_OF_INSTANCE_TABLE_DATA_LENGTH = 2;
  /***
   * Size of the length section of the {@link TableInstanceData#getData()} field
   */
  public final static int NUMBER_OF_TABLE_ROWS_LENGTH = 2;

  /***
   * Size of the length section of the {@link TableMetaData#getTableName()} field
   */
  public final static int TABLE_NAME_SIZE_PREFIX_SIZE = 2;
  /***
   * Size of the count of fields section of the {@link TableMetaData#getData()} field
   */
  public final static int NUM_FIELDS_SIZE_PREFIX_SIZE = 2;
  /***
   * Size of the length section of the {@link FieldMetaData#getFieldName()} field
   */
  public final static int FIELD_NAME_SIZE_PREFIX_SIZE = 2;
  /***
   * Size of the data type section of the {@link FieldMetaData#getTypeSpecificData()} field
   */
  public final static int FIELD_TYPE_SIZE = 2;
  /***
   * Size of the length section of the {@link FieldMetaData#getTypeSpecificData()} field for a defined length string
   */
  public final static int STRING_FIELD_MD_LENGTH_SIZE = 4;
  /***
   * Size of the length section of the {@link FieldMetaData#getTypeSpecificData()} field for a integer field
   */
  public final static int NUMERIC_FIELD_MD_PRECISION_SIZE = 2;
  /***
   * Size of the length section of the {@link FieldMetaData#getTypeSpecificData()} field for a decimal field
   */
  public final static int DECIMAL_FIELD_MD_SCALE_SIZE = 2;
  /***
   * Size of the length section of the {@link FieldMetaData#getTypeSpecificData()} field for a CD or ID field
   */
  public final static int LOOKUP_FIELD_MD_LENGTH_SIZE = 1;
  /***
   * Size of the length section of the {@link FieldData#getTypeSpecificData()} field for a defined length string
   */
  public final static int CHAR_FIELD_LENGTH_SIZE = 4;
  /***
   * Size of the length section of the {@link FieldData#getTypeSpecificData()} field for a variable length string
   */
  public final static int VARCHAR_FIELD_LENGTH_SIZE = 4;
  /***
   * Size of the length section of the {@link FieldData#getTypeSpecificData()} field for BLOB/CLOB fields
   */
  public final static int CLOB_FIELD_PREFIXED_SIZE_SIZE = 2;
  /***
   * Size of the length section of the {@link FieldData#getTypeSpecificData()} field for a xmlType field
   */
  public final static int XML_TYPE_FIELD_PREFIXED_SIZE_SIZE = 2;
  /***
   * Size of the value section of the {@link FieldData#getTypeSpecificData()} field for a integer field
   */
  public final static int INTEGER_FIELD_PREFIXED_SIZE = 2;
  /***
   * Size of the value section of the {@link FieldData#getTypeSpecificData()} field for a float field
   */
  public final static int SCALED_FIELD_PREFIXED_SIZE = 2;
  /***
   * Size of the value section of the {@link FieldData#getTypeSpecificData()} field for a date field
   */
  public final static int MONTH_IN_YEAR_VALUE_SIZE = 6;
  /***
   * Size of the value section of the {@link FieldData#getTypeSpecificData()} field for a date field
   */
  public final static int DAY_OF_MONTH_VALUE_SIZE = 4;
  /***
   * Size of the value section of the {@link FieldData#getTypeSpecificData()} field for a boolean field
   */
  public final static int BOOLEAN_VALUE_SIZE = 1;
  
  /***
   * Logger for this class
   */
  private final static Logger logger = LoggerFactory.getLogger(TableBluePrintConstants.class);
  
  /**
   * The number base for decimal numbers
   */
  private final static int BASE_TEN = 10;

  /**
   * Create a padded string for this value, given the size and the padding string.
   *
   * @param builder
   *          the result of this operation
   * @param valString
   *          the string that will be padded
   * @param size
   *          the size to which the string will be padded
   * @param padding
   *          the padding string
   * @param context
   *          for debugging
   */
  public static void writePaddedString(final Appendable builder, final String valString, final int size,
      final String padding, final String context) {
    // Writing to an Appendable can throw IOException, so it is wrapped and logged with the
    // context, as in every writer here.
    try {
      builder.append(StringUtilities.padRight(valString, padding, size));
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error writing padded string for " + context, e);
    }
  }

  /**
   * Write a size of size prefix string field to the builder. A size of size prefix string is a String which has a
   * size, (which itself is of a size), then the actual string indicated by the previous size
   *
   * @param builder
   *          the result of this operation
   * @param string
   *          the string to be added
   * @param size
   *          the size of the length of the string itself
   * @param context
   *          for debugging purposes
   */
  public static void writeSizeOfSizePrefixedString(final Appendable builder, final String string, final int size,
      final String context) {

    // A null string is written as the encoding of the number 0, which readSizeOfSizePrefixedString
    // reads back as null.
    if (string == null) {
      // Write size of nothing if we were supplied null (although we
      // should never receive null, never throw an NPE)
      writeSizePrefixedNumber(builder, 0, size, "length of (null) " + context);
      return;
    }
    // The value is trimmed first, so leading and trailing blanks are lost. A blank-only string
    // gets length 0 and reads back as null, like a null string. For example, "ABC" with size 2 is
    // written as "01" (one digit), then "3", then "ABC", giving "013ABC".
    String val = string.trim();
    // The size prefixed number call will throw an exception if string is too long for size
    writeSizePrefixedNumber(builder, val.length(), size, "SizeOfSizePrefixedString length for " + context);
    // Reaching this line means the length prefix was accepted, so only an IOException from the
    // builder can fail here.
    try {
      builder.append(val);
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error writing SizeOfSizePrefixedString for " + context, e);
    }
  }

  /**
   * Write a size prefix string field to the builder. A size prefix string is a String which has a size, then the
   * actual string indicated by the previous size
   *
   * @param builder
   *          the result of this operation
   * @param string
   *          the string to be added
   * @param size
   *          the size of the length of the string itself
   * @param context
   *          for debugging purposes
   */
  public static void writeSizePrefixedString(final Appendable builder, final String string, final int size,
      final String context) {

    // A null string writes only a zero length prefix of size digits and no characters.
    // readSizePrefixedString reads that back as an empty string, not as null.
    if (string == null) {
      // Write size of nothing if we were supplied null (although we
      // should never receive null, never throw an NPE)
      writePaddedNumber(builder, 0, size, context);
      return;
    }

    // Trimming comes before measuring, so the prefix counts only the trimmed characters and
    // matches what is appended.
    String trimmedString = string.trim();
    int length = trimmedString.length();
    // This will throw an exception if length of string is bigger than we can accomodate
    writePaddedNumber(builder, length, size, context);
    // Now write the trimmed string. This should not throw an exception, because if
    // we get here, we know then size (of size/length) is enough
    try {
      // The length is checked and written before the text, so a string that is too long throws
      // before anything is appended to the builder.
      builder.append(trimmedString);
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error writing size prefixed string for " + context, e);
    }
  }

  /**
   * write the number into the given number of character places, with zeros fill before the actual number
   *
   * @param builder
   *          the result of this operation
   * @param number
   *          the number to be added
   * @param size
   *          the size of the field
   * @param context
   *          for debugging purposes
   */
  public static void writePaddedNumber(final Appendable builder, final int number, final int size, final String context) {
    // A field of size digits holds at most 10^size - 1, for example 99 when size is 2. A larger
    // number throws before anything is appended.
    if (number > Math.pow(BASE_TEN, size) - 1) {
      throw LoggedException.raised(logger, "Cannot write " + number + " into size bytes for " + context);
    }
    try {
      // The number is left-padded with zeros to exactly size characters, so readPaddedNumber can
      // read it back with a fixed width.
      builder.append(StringUtilities.leftPadWithZeros(Integer.toString(number), size));
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error writing padded number for " + context, e);
    }
  }

  /**
   * Write a number prefixed with its length to the builder. The length fields itself is set to a defined size
   *
   * @param builder
   *          the result of this operation
   * @param number
   *          the number to be added
   * @param size
   *          the size of the length of the string itself
   * @param context
   *          for debugging purposes
   */
  public static void writeSizePrefixedNumber(final Appendable builder, final int number, final int size,
      final String context) {

    // Write out the number as a string
    String intString = Integer.toString(number);
    // The prefix holds the count of digits, not the number itself. For example, 1234 with size 2
    // is written as "04" then "1234", giving "041234". A negative number counts its minus sign as
    // one of the characters.
    int intStringLength = intString.length();
    // writePaddedNumber below also rejects a digit count above 10^size - 1, so that is the limit
    // that applies in the end.
    if (intStringLength > Math.pow(BASE_TEN, size)) {
      throw LoggedException.raised(logger, "Cannot write the number of digits (" + intStringLength + ") in " + number
          + " into " + size + " bytes for " + context);
    }
    // write the length of the string as a fixed size prefix then add the string
    writePaddedNumber(builder, intStringLength, size, context);
    try {
      // The digits follow the prefix directly, with no separator, so readers must consume exactly
      // the prefixed count.
      builder.append(intString);
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error writing size prefixed number for " + context, e);
    }
  }

  /**
   * Write the Boolean to the builder. A null value is treated the same as a desired null, and written out as a
   * space.
   *
   * @param builder
   *          the result of this operation
   * @param bool
   *          the bool to be compared
   * @param context
   *          for debugging purposes
   */
  public static void writeYNBoolean(final Appendable builder, final Boolean bool, final String context) {
    try {
      // A null Boolean is written as a single space, and readPossiblyNullYNBoolean reads it back
      // as null. Every value takes exactly one character.
      if (bool == null) {
        // Write null values as a space, so leave
        builder.append(" ");
      } else if (bool) {
        // Write true
        builder.append("Y");
      } else {
        // Write false
        builder.append("N");
      }
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Error writing Y/N boolean string for " + context, e);
    }
  }

  /**
   * Read a size prefixed string value from the reader. A padded number of size characters indicates the length of
   * the string that is about to be read. The context for the contents expected to be read is used for debugging.
   *
   * @param reader
   *          the reader that will be used
   * @param size
   *          the size of the length field
   * @param context
   *          for debugging purposes
   * @return The string read from the reader
   */
  public static String readSizePrefixedString(final Reader reader, final int size, final String context) {

    // The length is read from exactly size digits, then exactly that many characters must follow.
    // A short stream throws instead of returning a partial string.
    int numChars = readPaddedNumber(reader, size, "length of " + context);
    return readString(reader, numChars, context, false);
  }

  /**
   * Read an integer represented by the next number of digits as characters, padded to constant size
   *
   * @param reader
   *          the reader that will be used
   * @param size
   *          the size of the length field
   * @param context
   *          for debugging purposes
   * @return The number read from the reader
   */
  public static int readPaddedNumber(final Reader reader, final int size, final String context) {
    // Exactly size characters must be present, and they must parse as an int. Blanks or other
    // non-numeric characters raise a MigrationParsingException.
    String string = readString(reader, size, context, false);
    try {
      return Integer.parseInt(string);
    } catch (NumberFormatException e) {
      throw MigrationParsingException.wrap(logger, "Error reading padded number for " + context, e);
    }
  }

  /**
   * Read a size of size prefixed string from the reader. The size of size prefixed string is a String which has a
   * size, then the actual string indicated by the previous size.
   *
   * @param reader
   *          the reader that will be used
   * @param size
   *          the size of the length field
   * @param context
   *          for debugging purposes
   * @return The string read from the reader, null if its length is zero
   */
  public static String readSizeOfSizePrefixedString(final Reader reader, final int size, final String context) {

    // We use the readSizePrefixedNumber to read the length of the string, its own length field
    // being size characters, as writeSizeOfSizePrefixedString writes it
    int numCharacters = readSizePrefixedNumber(reader, size, "length of " + context);
    // A zero length returns null, so a null and a blank value written by
    // writeSizeOfSizePrefixedString both come back as null.
    if (numCharacters == 0) {
      return null;
    }
    // Try to read the number of characters indicated by this number
    char[] chars = new char[numCharacters];
    int numRead;
    try {
      // A single read has to deliver every character. Any smaller count, including -1 at end of
      // stream, is reported as an underrun below.
      numRead = reader.read(chars, 0, chars.length);
    } catch (IOException e) {
      throw MigrationParsingException.wrap(logger, "Error while reading string for " + context, e);
    }
    if (numCharacters != numRead) {
      throw MigrationParsingException.raised(logger, "Buffer underrun while reading the string for " + context);
    }

    return new String(chars);
  }

  /**
   * Read a number field prefixed by its size, within the given size.
   *
   * @param reader
   *          the reader that will be used
   * @param size
   *          the size of the length field
   * @param context
   *          for debugging purposes
   * @return the integer read from the reader
   */
  public static int readSizePrefixedNumber(final Reader reader, final int size, final String context) {
    // This reverses writeSizePrefixedNumber: "041234" with size 2 gives a count of 4, then the
    // digits "1234", then 1234. A count of 0 yields an empty string, which fails to parse and is
    // wrapped.
    int numCharsToRead = readPaddedNumber(reader, size, "length of " + context);
    String string = readString(reader, numCharsToRead, context, false);
    try {
      return Integer.parseInt(string);
    } catch (NumberFormatException e) {
      throw MigrationParsingException.wrap(logger, "Error reading size prefixed number for " + context, e);
    }
  }

  /**
   * Read the path tables character field value. A character field is always one character long. Values
   * are Y or N for true or false respectively
   *
   * @param reader
   *          the reader that will be used
   * @param context
   *          for debugging purposes
   * @return true if nextByte is Y, false if next value is N, throws exception otherwise
   */
  public static boolean readRequiredYNBoolean(final Reader reader, final String context) {
    // A space, which the possibly-null variant maps to null, is rejected here, so only Y or N is
    // accepted.
    Boolean bool = readPossiblyNullYNBoolean(reader, context);
    if (bool != null) {
      return bool;
    } else {
      throw MigrationParsingException.raised(logger, "Unexpected blank boolean value for " + context);
    }
  }

  /**
   * Read the path tables character field value. A character field is always one character long. Values
   * are Y or N for true or false respectively. Blank (space) values are assumed to mean null
   *
   * @param reader
   *          the reader that will be used
   * @param context
   *          for debugging purposes
   * @return Y/N for true or false. Possibly null if a space. Unexpected values throw an exception
   */
  @edu.umd.cs.findbugs.annotations.SuppressWarnings(value="NP_BOOLEAN_RETURN_NULL",
      justification="Kim: weird data cases may have blank switch values. Explicitly named method helps")
  public static Boolean readPossiblyNullYNBoolean(final Reader reader, final String context) {
    // Trimmed reads are allowed, so at end of stream this returns an empty string instead of
    // throwing.
    String string = readString(reader, 1, context, true);
    if (StringUtilities.isBlankOrNull(string) || string.equals("Y") || string.equals("N")) {
      // Only a single space maps to null. Any other value accepted by isBlankOrNull, such as an
      // empty read at end of stream, falls through to the "Y" test and yields false.
      if (string.equals(" ")) {
        // Treat blank values as desired nulls. These can be written out by the parser, and read back in.
        return null;
      } else {
        return string.equals("Y");
      }
    } else {
      throw MigrationParsingException.raised(logger, "Unexpected value '" + string
          + "' for char/boolean for " + context);
    }
  }

  /**
   * Read up to size characters from the reader and return them as a string
   *
   * @param reader
   *          the reader that will be used
   * @param size
   *          the number of characters to read
   * @param context
   *          for debugging purposes
   * @param allowTrimmed
   *          used to specify whether this string could possibly be trimmed at write time, hence the remaining length
   *          field should not be taken into account
   * @return read string
   */
  public static String readString(final Reader reader, final int size, final String context, final boolean allowTrimmed) {

    // Try to read the needed number of characters
    char[] toRead = new char[size];
    int numRead;
    try {
      // This is one read call with no retry. Without allowTrimmed, fewer than size characters, or
      // -1 at end of stream, throws an underrun.
      numRead = reader.read(toRead);
    } catch (IOException e) {
      throw MigrationParsingException.wrap(logger,
          "Error reading a string from " + size + " bytes for " + context, e);
    }

    // With allowTrimmed, a short read is accepted as is, and a read of 0 or -1 characters becomes
    // an empty string.
    if (allowTrimmed || numRead == size) {
      if (numRead <= 0) {
        return "";
      } else {
        // Create a string based on the array of characters that has been read
        return new String(toRead, 0, numRead);
      }
    } else {
      throw MigrationParsingException.raised(logger, "Buffer underrun while reading a string from " + size
          + " bytes from reader for " + context);
    }
  }
}
