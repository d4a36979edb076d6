/*
 * Reads and writes the fixed-width text encoding used for blueprint records, appending to an
 * Appendable and consuming from a Reader. Numbers are written either zero-padded to a fixed width
 * or as a fixed-width digit count followed by the digits. Strings are trimmed and prefixed with
 * their length in one of those number forms, and booleans take one character: Y, N or a blank.
 * Each read method consumes exactly what its write counterpart produced, so reads must follow the
 * same order and sizes as the writes. Write failures surface as LoggedException and read or parse
 * failures as MigrationParsingException, each with the caller's context in the message.
 */
package com.norritec.base.support.migration;

import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Reader;

public final class TableBluePrintConstants {
    public static final int CURRENT_SUPPORTED_FILE_VERSION = 5;

    /**
     * Field widths in characters for the blueprint text format; the ones in use here are passed as
     * the size argument of the write helpers.
     */
    public static final int CHAR_SET_LENGTH_SIZE = 2;
    public static final int FILE_VERSION_LENGTH_SIZE = 2;
    public static final int EXTERNAL_REF_LENGTH_SIZE = 2;
    public static final int SOURCE_ENV_LENGTH_SIZE = 3;
    public static final int NUMBER_OF_PKS_LENGTH_SIZE = 2;

    public static final int NUMBER_OF_TABLES_LENGTH_SIZE = 2;
    
    public static final int PK_VAL_LENGTH_SIZE = 3;
    public static final int NUMBER_OF_ALGS_LENGTH_SIZE = 2;
    public static final int ALG_SEQ_LENGTH_SIZE = 2;
    public static final int ALG_TYPE_LENGTH_SIZE = 4;
    public static final int ID_LENGTH_SIZE = 2;

    public static final int TABLE_MD_DATA_SIZE_OF_SIZE_LENGTH = 2;
    public static final int TABLE_ROW_DATA_SIZE_OF_SIZE_LENGTH = 2;

    public static final int NUMBER_OF_TRANSACTIONS_SIZE = 2;

    public static final int NUMBER_OF_OBJECTS_SIZE = 2;
    public static final int NUMBER_OF_INSTANCE_TABLE_DATA_LENGTH = 2;
    public static final int NUMBER_OF_TABLE_ROWS_LENGTH = 2;

    public static final int TABLE_NAME_SIZE_PREFIX_SIZE = 2;
    public static final int NUM_FIELDS_SIZE_PREFIX_SIZE = 2;

    public static final int FIELD_NAME_SIZE_PREFIX_SIZE = 2;
    public static final int FIELD_TYPE_SIZE = 2;

    public static final int NUMERIC_FIELD_MD_PRECISION_SIZE = 2;
    public static final int DECIMAL_FIELD_MD_SCALE_SIZE = 2;
    public static final int LOOKUP_FIELD_MD_LENGTH_SIZE = 1;
    public static final int CHAR_FIELD_LENGTH_SIZE = 4;
    public static final int CLOB_FIELD_PREFIXED_SIZE_SIZE = 2;
    public static final int XML_TYPE_FIELD_PREFIXED_SIZE_SIZE = 2;
    public static final int INTEGER_FIELD_PREFIXED_SIZE = 2;
    public static final int SCALED_FIELD_PREFIXED_SIZE = 2;
    public static final int MONTH_IN_YEAR_VALUE_SIZE = 6;
    public static final int DAY_OF_MONTH_VALUE_SIZE = 4;
    public static final int BOOLEAN_VALUE_SIZE = 1;

    private static final Logger logger = LoggerFactory.getLogger(TableBluePrintConstants.class);
    /**
     * Base for the capacity checks: a width of size digits holds at most 10^size - 1.
     */
    private static final int BASE_TEN = 10;

    private TableBluePrintConstants() {
        // do nothing
    }

    /**
     * Appends valString padded by StringUtilities.padRight with padding to size characters; an
     * IOException from the Appendable becomes a LoggedException naming context.
     */
    public static void writePaddedString(Appendable builder, String valString, int size, String padding, 
            String context) {
        try {
            builder.append(StringUtilities.padRight(valString, padding, size));
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error writing padded string for " + context, e);
        }
    }
    /**
     * Writes the trimmed string prefixed by its length, where the length itself is written as a
     * size prefixed number using size digits for its digit count. A null string is written as length 0.
     * @param builder
     * @param string
     * @param size
     * @param context
     */
    public static void writeSizeOfSizePrefixedString(Appendable builder, String string, int size, String context) {
        // Null and a string that trims to empty both write length 0, which
        // readSizeOfSizePrefixedString reads back as null.
        if (string == null) {
            writeSizePrefixedNumber(builder, 0, size, "length of (null) " + context);
        } else {
            String val = string.trim();
            // For "abc" with size 2, length 3 has one digit, so "01" then "3" is written, then
            // "abc", giving "013abc".
            writeSizePrefixedNumber(builder, val.length(), size, "SizeOfSizePrefixedString length for " + context);
            try {
                builder.append(val);
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Error writing SizeOfSizePrefixedString for " + context, e);
            }
        }
    }

    /**
     * The length is a zero-padded number of size digits, so with size 2 the trimmed string may be
     * at most 99 characters; "ab " is written as "02ab".
     */
    public static void writeSizePrefixedString(Appendable builder, String string, int size, String context) {
        if (string == null) {
            writePaddedNumber(builder, 0, size, context);
        } else {
            String trimmedString = string.trim();
            int length = trimmedString.length();
            writePaddedNumber(builder, length, size, context);
            try {
                builder.append(trimmedString);
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Error writing size prefixed string for " + context, e);
            }
        }
    }

    public static void writePaddedNumber(Appendable builder, int number, int size, String context) {
        // With size 2 the limit is 99; 100 would need a third digit and is rejected before
        // anything is appended.
        if (number > Math.pow(BASE_TEN, size) - 1) {
            throw LoggedException.raised(logger, "Cannot write " + number + " into size bytes for " + context);
        }
        try {
            // For example 7 with size 2 is written as "07".
            builder.append(StringUtilities.leftPadWithZeros(Integer.toString(number), size));
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error writing padded number for " + context, e);
        }
    }
    
    /**
     * Writes the digit count as a zero-padded number of size digits, then the digits themselves:
     * 1234 with size 2 gives "04" followed by "1234".
     */
    public static void writeSizePrefixedNumber(Appendable builder, int number, int size, String context) {
        String intString = Integer.toString(number);
        int intStringLength = intString.length();
        if (intStringLength > Math.pow(BASE_TEN, size)) {
            throw LoggedException.raised(logger, "Cannot write the number of digits (" + intStringLength + ") in "
                    + number + " into " + size + " bytes for " + context);
        }
        // The digit count goes through writePaddedNumber, which applies its own 10^size - 1 limit.
        writePaddedNumber(builder, intStringLength, size, context);
        try {
            builder.append(intString);
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error writing size prefixed number for " + context, e);
        }
    }

    public static void writeYNBoolean(Appendable builder, Boolean bool, String context) {
        try {
            if (bool == null) {
                // Null is written as a single blank so the field keeps its one-character width;
                // readPossiblyNullYNBoolean maps it back to null.
                builder.append(" ");
            } else {
                builder.append(bool == true ? "Y" : "N");
            }
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error writing Y/N boolean string for " + context, e);
        }
    }


    /**
     * Counterpart of writeSizePrefixedString: reads a size-digit length, then exactly that many
     * characters, failing on early EOF.
     */
    public static String readSizePrefixedString(Reader reader, int size, String context) {
        int numChars = readPaddedNumber(reader, size, "length of " + context);
        return readString(reader, numChars, context, /* don't allow EOF */false);
    }

    public static int readPaddedNumber(Reader reader, int size, String context) {
        String string = readString(reader, size, context, /* don't allow EOF */false);
        try {
            // parseInt accepts the leading zeros written by writePaddedNumber, so "07" gives 7;
            // text with blanks or letters is wrapped as MigrationParsingException.
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            throw MigrationParsingException.wrap(logger, "Error reading padded number for " + context, e);
        }
    }
    
    /**
     * Counterpart of writeSizeOfSizePrefixedString: "013abc" with size 2 reads digit count 1, then
     * length 3, then "abc".
     */
    public static String readSizeOfSizePrefixedString(Reader reader, int size, String context) {
   	   int numChars = readSizePrefixedNumber(reader, size, "length of " + context);
	   // A zero length, as written for null or empty strings, reads back as null rather than an
	   // empty string.
	   if (numChars == 0) {
			   return null;
	   }
	   char[] chars = new char[numChars];
	   int charsRead = 0;
	   try {
		   // Reader.read may return fewer characters than requested, so this loops until the count
		   // is filled or read returns -1.
		   while (charsRead != numChars) {
			   int temp = reader.read(chars, charsRead, numChars - charsRead);
			   if (temp == -1) {
				   // we've hit the EOF
				   break;
			   }
			   charsRead += temp;
		   }
	   } catch (IOException e) {
		   throw MigrationParsingException.wrap(logger, "Error while reading string for " + context, e);
	   }
	   // A shortfall at EOF is an error here.
	   if (numChars != charsRead) {
		   throw MigrationParsingException.raised(logger, "Buffer underrun while reading the string for " + context);
	   }
	   return new String(chars);
    }


    /**
     * Reads a size-digit count of digits, then those digits: "04" followed by "1234" gives 1234.
     */
    public static int readSizePrefixedNumber(Reader reader, int size, String context) {
        int numCharsToRead = readPaddedNumber(reader, size, "length of " + context);
        String string = readString(reader, numCharsToRead, context, /* don't allow EOF */false);
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            throw MigrationParsingException.wrap(logger, "Error reading size prefixed number for " + context, e);
        }
    }

    public static boolean readRequiredYNBoolean(Reader reader, String context) {
        Boolean bool = readPossiblyNullYNBoolean(reader, context);
        if (bool != null) {
            return bool.booleanValue();
        }
        // Blank is rejected here; readPossiblyNullYNBoolean is the variant that accepts it.
        throw MigrationParsingException.raised(logger, "Unexpected blank boolean value for " + context);
    }
    
    @edu.umd.cs.findbugs.annotations.SuppressWarnings(justification = "Alex: weird data cases may have blank switch values. Explicitly named method helps",
            value = "NP_BOOLEAN_RETURN_NULL")
    public static Boolean readPossiblyNullYNBoolean(Reader reader, String context) {
        // Reads one character, letting EOF end the read early.
        String string = readString(reader, 1, context, /* allow blanks */ true);
        // Only Y, N or a blank value pass this check; any other character raises
        // MigrationParsingException.
        if (!StringUtilities.isBlankOrNull(string) && !string.equals("Y") && !string.equals("N")) {
            throw MigrationParsingException.raised(logger, "Unexpected value '" + string + "' for char/boolean for "
                    + context);
        }
        // A single space, as written by writeYNBoolean for null, means no value.
        if (string.equals(" ")) {
            return null;
        }
        return string.equals("Y");
    }

    /**
     * Fills the buffer in a loop, since one read call may return fewer than size characters.
     */
    public static String readString(Reader reader, int size, String context, boolean allowTrimmed) {
        char[] toRead = new char[size];
        int numRead = 0;
        try {
            while (numRead != size) {
                int temp = reader.read(toRead, numRead, size - numRead);
                if (temp == -1) {
                    // we've hit the EOF
                    break;
                }                
                numRead += temp;
            }
        } catch (IOException e) {
            throw MigrationParsingException.wrap(logger,
                    "Error reading a string from " + size + " bytes" + " for " + context,
                    e);
        }
        // With allowTrimmed false any shortfall fails; with true, whatever was read before EOF is
        // returned, or "" when nothing was read.
        if (allowTrimmed == false && numRead != size) {
            throw MigrationParsingException.raised(logger, "Buffer underrun while reading a string from " + size
                    + " bytes from reader for " + context);
        }
        if (numRead <= 0) {
            return "";
        }
        return new String(toRead, 0, numRead);
    }

}
