package com.norritec.base.api.batch.file.csv;

import com.norritec.base.api.file.reader.LimitCheckException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads lines from a buffered reader and parses them based on CSV format standards, creating distinct
 * CSV Record instances in the process. Also supports standard error handling
 * mechanism "LimitCheckException" for a maximum number of columns allowed per line.
 *
 */
public final class StandardCSVRecordReader extends CSVRecordReader {

  private final static Logger logger = LoggerFactory.getLogger(StandardCSVRecordReader.class);

  private final char separator; //column separator
  private final static char QUOTE = '\"';
  private final static char COMMA = ',';
  private final int maximumColumnsAllowed; //maximum number of columns allowed (per line)
  /**
   * Zero means no column limit; negative limits are rejected by the constructor.
   */
  private final static int UNLIMITED_COLUMNS = 0;
  private BufferedReader inputReader;
  private StringBuilder currentString;
  private boolean isInQuote;
  private boolean columnStarted;
  private boolean wasQuoted;

  /**
   * Constructs a StandardCSVRecordReader
   * @param columnSeparator to be used for columns
   * @param maxColumns maximum number of columns allowed per line, after which an exception is thrown
   * @throws LoggedException "ApplicationError" for maxColumns less than zero i.e. negative
   */
  public StandardCSVRecordReader(char columnSeparator, int maxColumns) {
    // A quote always opens a quoted value, so it cannot also serve as the separator.
    if (QUOTE == columnSeparator) {
          throw LoggedException.raised(logger, "CVS record reader cannot use a column separator containing a double quote (\")");
    }
    if (UNLIMITED_COLUMNS > maxColumns) {
        throw LoggedException.raised(logger, "Max number of columns cannot be negative.");
    }
    this.separator = columnSeparator;
    this.maximumColumnsAllowed = maxColumns;
  }

  /**
   * Constructs a StandardCSVRecordReader with no column maximum.
   * @param columnSeparator to be used for columns
   */
  public StandardCSVRecordReader(char columnSeparator) {
      this(columnSeparator, UNLIMITED_COLUMNS);
  }
  
  /**
   * Constructs a StandardCSVRecordReader with the standard comma column separator ","
   * @param maxColumns maximum number of allowed columns
   */
  public StandardCSVRecordReader(int maxColumns) {
      this(COMMA, maxColumns);
  }
  
  /**
   * Constructs a StandardCSVRecordReader with the standard comma column separator "," and no column maximum.
   */
  public StandardCSVRecordReader() {
      this(COMMA);
  }
  
  private void initializeColumnData() {
    this.currentString = new StringBuilder();
    this.isInQuote = false;
    this.columnStarted = false;
    this.wasQuoted = false;
  }

  /**
   * {@inheritDoc}
   * Attempts to read a full CSV Record from one or more lines. Returns null if there are no more lines to read.
   * @param reader to have a line read from it
   * @return CSVRecord 
   * @throws IOException if wrong CSV format or reader has issues reading
   */
  @Override
  public CSVRecord read(BufferedReader reader)
      throws IOException {

    this.inputReader = reader;

    // Null signals end of input. One record may span several lines when a quoted value contains
    // line breaks.
    String nextLine = inputReader.readLine();

    if (nextLine == null) {
        return null;
    }

    // Per-column state is reset at the start of each record. Without this, an unterminated flag
    // from a previous failed read could leak into this one.
    this.initializeColumnData();

    List<String> result = new ArrayList<String>();
    parse(nextLine, result);

    while (this.isInQuote) { //continue while we have a multi-line record present
      // readLine strips line endings, so a break inside quotes is kept as "\n" whatever the file
      // used.
      currentString.append("\n");
      String continuedRecordLine = inputReader.readLine();
      // Input ended while still inside quotes. The message includes the columns parsed so far.
      if (continuedRecordLine == null) {
        throw new EOFException("Unterminated quoted column with values " + result +
            " and final unterminated quoted column value " + currentString.toString());
      }
      parse(continuedRecordLine, result);

    }

    return new CSVRecord(result.toArray(new String[result.size()]));

  }

  /**
   * Splits a CSV line / a multi-line record into individual String values for the CSV Record.
   * 
   * @param nextLine from the CSV file (not necessarily a whole record though)
   * @param result where the parsed column values will be put
   * @throws IOException if the line is not formatted correctly i.e. is not proper
   * CSV format (such as a quote that is improperly escaped within the value).
   */
  private void parse(String nextLine, List<String> result)
      throws IOException {

    int i = 0;
    int max = nextLine.length();
    while (i < max) {
      char nextChar = nextLine.charAt(i);
      // 0 marks the end of the line. A quote at the end of a line therefore always closes the
      // value; an escaped pair cannot straddle a line break.
      char nextNextChar = ((i + 1) < max)?nextLine.charAt(i + 1):(char) 0; //case null case; peek forward

      if (!this.isInQuote) {
        processUnquotedChar(nextChar, result);
      } else {
        i = processQuotedChar(i, nextChar, nextNextChar);
      }
      i++;
    }

    // While still inside quotes, the column continues on the next line, so nothing is added yet.
    // An empty line yields one empty column.
    if (!this.isInQuote) { //special case for quote at end of line that needs to be skipped
      addResult(result);
      this.currentString = new StringBuilder();
    }
  }
  
  private void addResult(List<String> result) throws IOException {
      // Checked before adding. With a limit of 3, adding the fourth column throws.
      if (maximumColumnsAllowed != UNLIMITED_COLUMNS && result.size() >= maximumColumnsAllowed) {
          throw new LimitCheckException(LimitCheckException.LimitCheckType.NUMBER_OF_FIELDS);
      }
      result.add(this.currentString.toString());
  }

  private void processUnquotedChar(char nextChar, List<String> result)
      throws IOException {
    if (QUOTE == nextChar) {  //start quoted section
      
      // A quote may only open a column. Leading whitespace does not start a column, so '  "a"' is
      // accepted and the spaces are dropped.
      if (columnStarted) {
        throw new StreamCorruptedException("Column data already started " +
              "without delimiting quote '"+currentString+"'. Cannot place a quote now.");
      }
      
      this.isInQuote = true;
      this.columnStarted = true;
      this.wasQuoted = true;
    }

    else if (separator == nextChar) {
      addResult(result);
      initializeColumnData();
    }

    else {
      boolean isWhitespace = Character.isWhitespace(nextChar);
      // After a closing quote, only whitespace may follow before the separator, and it is
      // discarded.
      if (wasQuoted) {
        if (isWhitespace) {
          // No-op; These are valid.
          return;
        } else {
          throw new StreamCorruptedException("Continuation of previously " +
              "terminally quoted value disallowed " +
              "'" + currentString);
        }
      }
      
      // Leading whitespace of an unquoted value is dropped and trailing whitespace is kept. For
      // example, "  a b " becomes "a b ".
      if (!columnStarted && !isWhitespace) {
        columnStarted = true;
      }
      if (columnStarted) {
        currentString.append(nextChar);
      }
    }
  }

  /**
   * Processes a character that is inside a single quoted value (terminated by a quote).
   * Appends it to the CSVRecord string if it is a valid character (skipping it in the case of some
   * escaped quotes).
   * @param i the index of the current character
   * @param nextChar the current character
   * @param nextNextChar the following character, or 0 at the end of the line
   * @return the modified value for i
   */
  private int processQuotedChar(int i, char nextChar, char nextNextChar) {
    if (QUOTE == nextChar) {
      //"quoted""data" --> evaluates to quoted"data
      if (QUOTE == nextNextChar) {
        // Skip the second quote of an escaped pair, so exactly one quote is appended.
        i++;
        this.currentString.append(nextChar);
      }
      else {
        this.isInQuote = false;
      }
      
    } else {
      this.currentString.append(nextChar);
    }
    return i;
  }


}
