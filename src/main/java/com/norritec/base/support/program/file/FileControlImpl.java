/*
 * Maps a program's file operations (open for input, output or extend, read, write, close) onto a
 * FileInstance obtained from FileAccessHelper. Each outcome is reported as a FileStatus, which is
 * also copied into the program's status field. initialize must run before any other call, because
 * updateStatus and the record I/O use the FieldReferences it creates. An open resolves the path
 * from the file-name field, checks or creates the file, then wraps a buffered stream; read and
 * write then move data between that stream and the record buffer field. RECORD_SEQUENTIAL files
 * use fixed-size records and all other organizations use separator-ended lines, and close releases
 * the streams and evicts this control from FileControl.Factory under the key
 * programName$variableName.
 */
package com.norritec.base.support.program.file;

import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.program.file.FileControl;
import com.norritec.base.api.program.file.FileOrganization;
import com.norritec.base.api.program.file.FileStatus;
import com.norritec.base.api.program.file.ReadResponse;
import com.norritec.base.api.program.types.FieldWithMD;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.program.NotYetImplementedException;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Each instance serves one file variable of one program and keeps its open, read and write state
 * in instance fields, while the line separator is static and shared by every instance.
 */
public class FileControlImpl implements FWFileControl {

  private static final Logger logger = LoggerFactory.getLogger(FileControlImpl.class);

  /**
   * Used only by writeLine, to find trailing spaces that are cut from a line before it is written.
   */
  private static final byte SPACE_BYTE = (byte) ' ';

  /**
   * @return the lINE_SEPARATOR
   */
  protected static byte[] getLINE_SEPARATOR() {
    return LINE_SEPARATOR;
  }

  /**
   * @param lineSeparator the LINE_SEPARATOR to set
   */
  protected static void setLINE_SEPARATOR(byte[] lineSeparator) {
    // Because the field is static, this replaces the separator for every instance at once; isEOL
    // accepts only arrays of length one or two, so any other length makes later line reads throw.
    LINE_SEPARATOR = lineSeparator;
  }

  /**
   * Bundles the four program fields a control works through; initialize creates it, and the field
   * names, not getters, are read inside this class.
   */
  public static class FieldReferences {

    /**
     * Holds either a path or an environment variable name, depending on the FileNameType.
     */
    private final SimpleStringField fileNameField;
    /**
     * May be null; updateStatus then skips writing the status code.
     */
    private final StringField statusField;
    /**
     * Its value sets how many bytes one record read or write handles.
     */
    private final SimpleNumberField recordSizeField;
    /**
     * Receives each record read and is the source of each record written.
     */
    private final FieldWithMD recordBufferField;


    /**
     * Stores the arguments as given, with no checks.
     */
    public FieldReferences(SimpleStringField fileNameField, StringField statusField, SimpleNumberField recordSizeField,
        FieldWithMD recordBufferField) {
      // TODO: check for null
      this.fileNameField = fileNameField;
      this.statusField = statusField;
      this.recordSizeField = recordSizeField;
      this.recordBufferField = recordBufferField;
    }


    /**
     * @return the fileNameField
     */
    public SimpleStringField getFileNameField() {
      return fileNameField;
    }


    /**
     * @return the statusField
     */
    public StringField getStatusField() {
      return statusField;
    }


    /**
     * @return the recordSizeField
     */
    public SimpleNumberField getRecordSizeField() {
      return recordSizeField;
    }


    /**
     * @return the recordBufferField
     */
    public FieldWithMD getRecordBufferField() {
      return recordBufferField;
    }


  }

  /**
   * Default is CR LF; volatile so that a value set by the static block or setLINE_SEPARATOR is
   * seen by every thread.
   */
  private static volatile byte[] LINE_SEPARATOR = new byte[] { 13 /* 0x0D */, 10 /* 0x0A */ };
  /**
   * These four identity values are fixed at construction and are checked again by validate.
   */
  private final String programName;
  private final String variableName;
  private final FileNameType type;
  private final FileOrganization organization;

  /**
   * Stays null until initialize runs, so any status update or I/O before that fails.
   */
  private FieldReferences fieldReferences;
  /**
   * Outcome of the last operation; starts as SUCCESS.
   */
  private FileStatus status = FileStatus.SUCCESS;
  /**
   * openFile refuses to open while either stream is set, so the open methods leave at most one of
   * the two streams non-null.
   */
  private BufferedInputStream inputStream;
  private BufferedOutputStream outputStream;
  /**
   * Set by openFile; reset to null on every open failure and by close.
   */
  private FileInstance fileInstance;

  static {
    // set the line separator
    String separator = ApplicationProperties.getNullableProperty("spl.runtime.cobol.line.separator");

    if (separator != null)
      LINE_SEPARATOR = separator.getBytes();
  }

  public FileControlImpl(SimpleStringField programNameField, String variableName, FileNameType type,
      FileOrganization organization) {
    // Trailing spaces are cut so that validate can compare against another right-trimmed program
    // name.
    this.programName = programNameField.getRightTrimmedStringValue();
    this.variableName = variableName;
    this.type = type;
    this.organization = organization;

  }

  @Override
  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#initialize(com.norritec.base.api.program.types.SimpleStringField,
   * com.norritec.base.api.program.types.StringField, com.norritec.base.api.program.types.SimpleNumberField,
   * com.norritec.base.api.program.types.FieldWithMD)
   */
  public void initialize(SimpleStringField fileNameField, StringField statusField, SimpleNumberField recordSizeField,
      FieldWithMD record) {
    // Replaces any references from an earlier call.
    fieldReferences = new FieldReferences(fileNameField, statusField, recordSizeField, record);

    // Example: a record whose byte size is 80 with a size field holding 72 throws, while 80 or
    // more passes, so each read or write buffer can hold the whole record.
    if (fieldReferences.recordSizeField.lessThan(record.getMd().getByteSize()))
      throw new RuntimeException("The record size " + fieldReferences.recordSizeField
          + " cannot be smaller than the file's record " + record.getMd());
  }

  /**
   * Checks whether the file is open.
   * 
   * @return <b>true</b> if the file is open, <b>false</b> otherwise
   */
  boolean isOpen() {
    return inputStream != null || outputStream != null;
  }

  /**
   * For DYNAMIC the field holds the path, and for EXTERNAL it holds the name of an environment
   * variable whose value is the path. A missing variable sets IO_ERROR and returns null, and any
   * other type throws NotYetImplementedException.
   */
  protected File getFile() {
    if (type == FileNameType.DYNAMIC) {
      String fileName = fieldReferences.fileNameField.getRightTrimmedStringValue();
      return new File(fileName);
    } else if (type == FileNameType.EXTERNAL) {
      String envVarName = fieldReferences.fileNameField.getRightTrimmedStringValue();
      String fileName = System.getenv(envVarName);

      if (fileName == null) {
        updateStatus(FileStatus.IO_ERROR, "No environment variable value for  '" + envVarName + "'");
        return null;
      }
      return new File(fileName);
    } else {
      throw new NotYetImplementedException();

    }
  }

  /**
   * Resolves the path with the same rules as getFile but asks FileAccessHelper for a FileInstance.
   * Every failure sets a status and returns null, so callers only need the null check.
   */
  protected FileInstance getFileInstance() {
    String filePath = null;
    
    if (type == FileNameType.DYNAMIC) {
      filePath = fieldReferences.fileNameField.getRightTrimmedStringValue();
    } else if (type == FileNameType.EXTERNAL) {
      String envVarName = fieldReferences.fileNameField.getRightTrimmedStringValue();
      filePath = System.getenv(envVarName);

      if (filePath == null) {
        updateStatus(FileStatus.IO_ERROR, "No environment variable value for  '" + envVarName + "'");
        return null;
      }
    } else {
      throw new NotYetImplementedException();
    }
    
    try {
      return FileAccessHelper.getFileInstance(filePath);
    } catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Unexpected IOException while getting the fileInstance", e);
    }
    
    return null;
  }

  /**
   * Opens the file for either read or write. If the file happens to be open the status is set to ERROR_REOPEN
   * 
   * @param write whether the file is for write (if not use read)
   */
  protected void openFile(boolean write) {
    // A second open without a close sets ERROR_REOPEN and leaves the current file and streams as
    // they are.
    if (fileInstance != null || isOpen()) {
      updateStatus(FileStatus.ERROR_REOPEN, "File '" + fileInstance.getFileURL() + "' is already open!");
      return;
    }

    // Any exception escaping the checks below becomes UNEXPECTED_ERROR, is also logged at error
    // level, and clears fileInstance.
    try {
      fileInstance = getFileInstance();

      // Status was already set by getFileInstance.
      if (fileInstance == null)
        return;

      // Reading needs an existing readable file; otherwise the status is NOT_FOUND and
      // fileInstance is cleared.
      if (!write) {
        if (!fileInstance.canRead()) {
          updateStatus(FileStatus.NOT_FOUND, "File '" + fileInstance.getFileURL() + "' not found to read");
          fileInstance = null;
        }
      } else {
        try {
          // A missing file is created, but only when its parent directory exists or there is no
          // parent; an existing file must be writable.
          if (!fileInstance.exists()) {
            FileInstance parentFile = fileInstance.getParentFileInstance();

            if (parentFile != null && !parentFile.exists()) {
              updateStatus(FileStatus.DIRECTORY_NOT_FOUND, "Parent Directory " + parentFile.getFileURL() + " not found.");
              fileInstance = null;
              return;
            }

            try {
              fileInstance.createFile();
            } catch (IOException e) {
              updateStatus(FileStatus.IO_ERROR, "Unable to create new file '" + fileInstance.getFileURL() + "' for write", e);
              fileInstance = null;
            }
          } else if (!fileInstance.canWrite()) {
            updateStatus(FileStatus.IO_ERROR, "Unable to write to file '" + fileInstance.getFileURL() + "'");
            fileInstance = null;
          }
        } catch (IOException e) {
          updateStatus(FileStatus.IO_ERROR, "Unexpected IOException while getting and checking the parent folder", e);
          fileInstance = null;
        }
      }
    }
    catch (Exception e) {
      updateStatus(FileStatus.UNEXPECTED_ERROR, "Unexpected Error occured while opening the file", e);
      logger.error("Unexpected Error occured while opening the file", e);
      fileInstance = null;
    }
  }

  protected void updateStatus(FileStatus ioError, String message) {
    updateStatus(ioError, message, null);
  }

  /**
   * Every operation ends here; the status is stored, copied as a code into the status field, and
   * logged only when it is an error.
   */
  private void updateStatus(FileStatus ioError, String message, Exception e) {
    status = ioError;

    if (fieldReferences.statusField != null)
      fieldReferences.statusField.setValue(status.getCode());

    // AT_END and SUCCESS are normal outcomes, so only other statuses produce a warning.
    if (status != FileStatus.SUCCESS && status != FileStatus.AT_END) {
      String text = "Program " + programName + ", file variable '" + variableName + "' had an error: " + message;

      if (e == null)
        logger.warn(text);
      else
        logger.warn(text, e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#openForInput()
   */
  @Override
  public void openForInput() {
    // openFile sets the status only on failure, so without this reset a stale error from an
    // earlier call would make the check below abort a good open.
    updateStatus(FileStatus.SUCCESS, "Clear status");
    openFile(false);

    if (status != FileStatus.SUCCESS)
      return;

    try {
      // Opening the stream can still fail after canRead passed; each failure maps to its own
      // status and clears fileInstance.
      inputStream = new BufferedInputStream(fileInstance.openStreamForRead());
    }
    catch (FileNotFoundException e) {
      updateStatus(FileStatus.NOT_FOUND, "File '" + fileInstance.getFileURL() + "' doesn't exist to open", e);
      fileInstance = null;
      return;
    }
    catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Unexpected IOException while getting input stream for fileInstance", e);
      fileInstance = null;
      return;
    }
    catch (Exception e) {
      updateStatus(FileStatus.UNEXPECTED_ERROR, "Unexpected Error occured while reading the file", e);
      logger.error("Unexpected Error occured while opening the file for read", e);
      fileInstance = null;
      return;
    }

    updateStatus(FileStatus.SUCCESS, "File '" + fileInstance.getFileURL() + "' open for read");
  }

  /**
   * Holds the bytes of one record or line and whether end of file was reached; a null ReadResult
   * means a read error has already set IO_ERROR.
   */
  private static class ReadResult {
    byte[] bytes;
    boolean endOfFile;
  }

  /**
   * Makes one read call into a buffer of recordSize bytes. Any count other than recordSize,
   * including -1, marks end of file while bytes keeps its full length; example: with 80 and 30
   * bytes left, numRead is 30, endOfFile is true, and bytes holds 30 data bytes then zeros.
   */
  ReadResult readRecord() {
    ReadResult result = new ReadResult();
    int recordSize = fieldReferences.recordSizeField.getValue().intValue();
    result.bytes = new byte[recordSize];

    int numRead;

    try {
      numRead = inputStream.read(result.bytes);
    }
    catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Error reading file '" + fileInstance.getFileURL() + "'", e);
      return null;
    }

    if (numRead != recordSize)
      result.endOfFile = true;

    return result;
  }

  /**
   * Uses a one-byte lookahead, in which previousByte holds the byte read but not yet stored and
   * each new byte is tested with isEOL against it. Example with CR LF and recordSize 5 on
   * "AB\r\nCD": A and B are stored, the CR LF pair ends the line, and the result is "AB" with the
   * stream left at C.
   */
  ReadResult readLine() {
    ReadResult result = new ReadResult();
    int recordSize = fieldReferences.recordSizeField.getValue().intValue();
    result.bytes = new byte[recordSize];

    byte previousByte;

    try {
      int read = inputStream.read();
      previousByte = (byte) read;
    }
    catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Error reading file '" + fileInstance.getFileURL() + "'", e);
      return null;
    }

    // With a one-byte separator, a first byte of 10 means an empty line; this compares with 10
    // itself, not with LINE_SEPARATOR[0].
    if (LINE_SEPARATOR.length == 1 && previousByte == 10) {
      result.bytes = new byte[0]; // Empty line
      return result;
    }

    int length = 0;

    // Look for a match to the line separator, should be at the end of the buffer
    for (int i = 1; i < recordSize + 1; i++) {
      int read;

      try {
        read = inputStream.read();
      }
      catch (IOException e) {
        updateStatus(FileStatus.IO_ERROR, "Error reading file '" + fileInstance.getFileURL() + "'", e);
        return null;
      }

      // End of stream stores the pending byte; example: "AB" with no separator gives "AB" with
      // endOfFile set.
      if (read == -1) {
        result.bytes[i - 1] = previousByte;
        length = i;
        result.endOfFile = true;
        break;
      }

      byte b = (byte) read;

      EOLResult eolResult = isEOL(previousByte, b);

      // For a CR LF pair the pending CR is dropped and the LF has just been consumed, so neither
      // reaches the record.
      if (eolResult == EOLResult.YES_CONSUMED_PREV)
        break;

      result.bytes[i - 1] = previousByte;
      previousByte = b;
      length = i;

      // For a one-byte separator the pending data byte is stored and the separator byte, now in
      // previousByte, is not.
      if (eolResult == EOLResult.YES_NOT_CONSUMED_PREV)
        break;
    }

    // A full-length line leaves its first separator byte pending; drop the second one as well.
    if (length == recordSize && !result.endOfFile && LINE_SEPARATOR.length == 2
        && previousByte == LINE_SEPARATOR[0]) {
      // mark(1) lets reset put the byte back when it is not the second separator byte, so it
      // starts the next line instead of being lost.
      try {
        inputStream.mark(1);
        if (inputStream.read() != (LINE_SEPARATOR[1] & 0xFF))
          inputStream.reset();
      }
      catch (IOException e) {
        updateStatus(FileStatus.IO_ERROR, "Error reading file '" + fileInstance.getFileURL() + "'", e);
        return null;
      }
    }

    // Shrinks the array to the bytes actually stored, so a short line gives a short array.
    if (length != result.bytes.length) {
      byte[] originalBytes = result.bytes;
      result.bytes = new byte[length];
      System.arraycopy(originalBytes, 0, result.bytes, 0, length);
    }

    return result;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#read()
   */
  @Override
  public void read() {
    // Reading before a successful openForInput sets IO_ERROR and leaves the record untouched.
    if (inputStream == null) {
      String fileName = "";

      if (fileInstance != null)
        fileName = "'" + fileInstance.getFileURL() + "' ";

      updateStatus(FileStatus.IO_ERROR, "File " + fileName + "not opened for read");
      return;
    }

    ReadResult readResult;

    // for record sequential
    if (organization == FileOrganization.RECORD_SEQUENTIAL)
      readResult = readRecord();
    else
      readResult = readLine();

    // The reader has already set IO_ERROR; the record buffer keeps its previous contents.
    if (readResult == null)
      return;

    // Clear the record before setting it
    fieldReferences.recordBufferField.initialize();

    char[] chars;

    // The choice of byte-to-char conversion depends on whether the runtime uses a single-byte
    // encoding.
    if (!StringUtilities.isSingleByteEncoding()) {
      chars = CobolStringUtilities.bytesToChars(readResult.bytes);
    } else {
      chars = CobolStringUtilities.convertNonUTF8BytesToChars(readResult.bytes);
    }

    BufferUtils.transferValues(new ByteLiteralBufferReader(chars, true), fieldReferences.recordBufferField
        .getFWImpl()
        .getBufferReader(false),
        true);

    // The data is copied before this check, so a last line with no separator, or a short last
    // record, reaches the record buffer along with AT_END.
    if (readResult.endOfFile) {
      updateStatus(FileStatus.AT_END, "End of file");
      return;
    }

    updateStatus(FileStatus.SUCCESS, "Read");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#read(com.norritec.base.api.program.types.FieldWithMD,
   * com.norritec.base.api.program.file.ReadResponse)
   */
  @Override
  public void read(FieldWithMD field, ReadResponse response) {
    // The record buffer is copied into field whatever status read left, including after an error.
    read();

    if (field != null) {
      BufferUtils.transferValues(fieldReferences.recordBufferField.getFWImpl().getBufferReader(true), field
          .getFWImpl()
          .getBufferReader(false), true);
    }

    if (response == null)
      return;

    // Any status other than AT_END, errors included, is reported to the response as not at end.
    if (status == FileStatus.AT_END)
      response.atEnd();
    else
      response.notAtEnd();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#openForOutput()
   */
  @Override
  public void openForOutput() {
    // Truncating write open.
    openForOutput(false, false);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#openForExtend()
   */
  @Override
  public void openForExtend() {
    // Append open with softOpen set to false.
    openForOutput(true, false);

  }

  @Override
  public void openForExtend(boolean softOpen) {
    // softOpen is passed unchanged to FileInstance.openStreamForAppend.
    openForOutput(true, softOpen);
  }

  /**
   * Follows the same steps as openForInput: clear status, check or create the file through
   * openFile, then wrap a stream. append chooses between the append and write streams.
   */
  private void openForOutput(boolean append, boolean softOpen) {
    updateStatus(FileStatus.SUCCESS, "Clear status");
    openFile(true);

    if (status != FileStatus.SUCCESS)
      return;

    try {
      if (append) {
        outputStream = new BufferedOutputStream(fileInstance.openStreamForAppend(softOpen));
      }
      else {
        outputStream = new BufferedOutputStream(fileInstance.openStreamForWrite());
      }
    }
    catch (FileNotFoundException e) {
      updateStatus(FileStatus.NOT_FOUND, "File '" + fileInstance.getFileURL() + "' doesn't exist to open for write", e);
      fileInstance = null;
      return;
    }
    catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Unexpected IOException while getting output stream for fileInstance", e);
      fileInstance = null;
      return;
    }
    catch (Exception e) {
      updateStatus(FileStatus.UNEXPECTED_ERROR, "Unexpected Error occured while writing the file", e);
      logger.error("Unexpected Error occured while opening the file for write", e);
      fileInstance = null;
      return;
    }

    updateStatus(FileStatus.SUCCESS, "File '" + fileInstance.getFileURL() + "' open for write");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#write()
   */
  @Override
  public void write() {
    write(null, 0);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.norritec.base.api.program.file.FileControl#write(com.norritec.base.api.program.types.FieldWithMD, int)
   */
  @Override
  public void write(FieldWithMD field, int advancingNumLines) {
    // Writing before a successful output open sets IO_ERROR and writes nothing.
    if (outputStream == null) {
      String fileName = "";

      if (fileInstance != null)
        fileName = "'" + fileInstance.getFileURL() + "' ";

      updateStatus(FileStatus.IO_ERROR, "File " + fileName + "not opened for write");
      return;
    }

    // With a null field, the record buffer is written as it stands.
    if (field != null)
      BufferUtils.transferValues(field.getFWImpl().getBufferReader(true), fieldReferences.recordBufferField
          .getFWImpl()
          .getBufferReader(false), true);

    // Sets the status itself; line advancing runs only after a successful write.
    baseWriteBytes();

    if (status == FileStatus.SUCCESS) {
      try {
        // The separator is written advancingNumLines times after the data, and writeLine adds none
        // itself, so write() with 0 writes no separator. Example: write(field, 1) on "AB" with
        // size 5 and CR LF writes A, B, CR, LF.
        for (int i = 0; i < advancingNumLines; i++) {
          writeEOL(outputStream);
        }
      }
      catch (IOException e) {
        updateStatus(FileStatus.IO_ERROR, "Error advancing " + advancingNumLines + " lines", e);
        return;
      }
    }

  }

  /**
   * Copies the record buffer into recordSize chars, then writes them as a record or as a line.
   */
  private void baseWriteBytes() {
    int recordSize = fieldReferences.recordSizeField.getValue().intValue();
    char[] chars = new char[recordSize];

    BufferUtils.transferValues(fieldReferences.recordBufferField.getFWImpl().getBufferReader(true),
        new ByteLiteralBufferReader(chars, false), true);

    if (organization == FileOrganization.RECORD_SEQUENTIAL) {
      writeRecord(chars);
    } else {
      writeLine(recordSize, chars);
    }
  }

  private void writeLine(int recordSize, char[] chars) {
    try {
      byte[] actualBytes;
      if (!StringUtilities.isSingleByteEncoding()) {
        actualBytes = CobolStringUtilities.charsToBytes(chars);
      } else {
        actualBytes = CobolStringUtilities.convertNonUTF8CharsToBytes(chars);
      }

      // Find the last non-space byte
      int lastCharIndex = recordSize - 1;

      // Example: with recordSize 5 and "AB   " the index stops at 1, so 2 bytes are written; an
      // all-space record stops at -1 and writes 0 bytes.
      while (lastCharIndex >= 0) {
        if (actualBytes[lastCharIndex] == SPACE_BYTE) {
          --lastCharIndex;
        }
        else {
          break;
        }
      }

      // Write bytes without the trailing spaces
      outputStream.write(actualBytes, 0, ++lastCharIndex);

    }
    catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Error writing line to file '" + fileInstance.getFileURL() + "'", e);
      return;
    }

    updateStatus(FileStatus.SUCCESS, "Wrote line");
  }

  /**
   * Writes the full converted array, with no trimming and no separator.
   */
  private void writeRecord(char[] chars) {
    try {
      byte[] actualBytes;
      if (!StringUtilities.isSingleByteEncoding()) {
        actualBytes = CobolStringUtilities.charsToBytes(chars);
      } else {
        actualBytes = CobolStringUtilities.convertNonUTF8CharsToBytes(chars);
      }

      outputStream.write(actualBytes);

    }
    catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Error writing record to file '" + fileInstance.getFileURL() + "'", e);
      return;
    }

    updateStatus(FileStatus.SUCCESS, "Wrote record");
  }

  /**
   * Reads the static separator on each call, so a changed separator applies to the next line.
   */
  private void writeEOL(BufferedOutputStream stream) throws IOException {
    for (byte each : LINE_SEPARATOR) {
      stream.write(each);
    }
  }

  /**
   * NO means no separator. YES_CONSUMED_PREV means a two-byte separator ended on this byte and the
   * pending byte belongs to it. YES_NOT_CONSUMED_PREV means this byte alone is the separator.
   */
  private enum EOLResult {
    NO, YES_CONSUMED_PREV, YES_NOT_CONSUMED_PREV
  }

  /**
   * With two bytes, a match needs the first separator byte pending and the second just read; a
   * lone CR followed by other data is treated as data.
   */
  private EOLResult isEOL(byte previousB, byte b) {
    // Single byte?

    if (LINE_SEPARATOR.length == 1) {
      return LINE_SEPARATOR[0] == b ? EOLResult.YES_NOT_CONSUMED_PREV : EOLResult.NO;
    } else if (LINE_SEPARATOR.length == 2) {
      // Dual byte
      return (LINE_SEPARATOR[0] == previousB && LINE_SEPARATOR[1] == b) ? EOLResult.YES_CONSUMED_PREV : EOLResult.NO;
    }

    // Separators of any length other than one or two throw here on the first line read.
    throw new UnsupportedException("Unsupported Line Separator (" + new String(LINE_SEPARATOR) + ") value.");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.api.program.file.FileControl#close()
   */
  @Override
  public void close() {
   // Passes false as actualClose to FileInstance.close.
   close(false);
  }
  
  @Override
  public void close(boolean actualClose) {
    // Closing a file that is not open sets ERROR_RECLOSE; this return comes before the try, so the
    // factory entry is not flushed.
    if (fileInstance == null || !isOpen()) {
      updateStatus(FileStatus.ERROR_RECLOSE, "File not open");
      return;
    }

    // Closes the input stream, then the output stream, then the file instance, whose close
    // receives actualClose.
    try {
      if (inputStream != null)
        inputStream.close();

      if (outputStream != null) {
        outputStream.close();
      }

      if (fileInstance != null)
        fileInstance.close(actualClose);
      String fileName = fileInstance.getFileURL();
      updateStatus(FileStatus.SUCCESS, "File '" + fileName + "' closed");
    }
    catch (IOException e) {
      updateStatus(FileStatus.IO_ERROR, "Error closing file '" + fileInstance.getFileURL() + "'", e);
      return;
    }
    catch (Exception e) {
      updateStatus(FileStatus.UNEXPECTED_ERROR, "Unexpected Error occured while closing the file", e);
      logger.error("Unexpected Error occured while closing the file ", e);
      return;
    }
    finally {
      // The finally block runs after success and after both catches, so even a failed close clears
      // all three references and lets the file be opened again. It then flushes this control's
      // factory entry under programName$variableName.
      inputStream = null;
      outputStream = null;
      fileInstance = null;
      String key = programName + "$" + variableName;
      FileControl.Factory.flush(key);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.norritec.base.api.program.file.FileControl#validate(com.norritec.base.api.program.types.SimpleStringField,
   * java.lang.String, com.norritec.base.api.program.file.FileControl.FileNameType,
   * com.norritec.base.api.program.file.FileOrganization)
   */
  @Override
  public void validate(SimpleStringField programNameField, String varName, FileNameType fileType,
      FileOrganization fileOrganization) {
    // Any mismatch in program name, variable name, type or organization throws; the program name
    // is right-trimmed first, as in the constructor.
    if (!programNameField.getRightTrimmedStringValue().equals(programName))
      throw new RuntimeException("Program name doesn't match");

    if (!this.variableName.equals(varName))
      throw new RuntimeException("Variable name doesn't match");

    if (this.type != fileType)
      throw new RuntimeException("File type doesn't match");

    if (this.organization != fileOrganization)
      throw new RuntimeException("File organization doesn't match");
  }

  /**
   * @return the type
   */
  @Override
  public FileNameType getType() {
    return type;
  }

  /**
   * @return the fieldReferences
   */
  @Override
  public FieldReferences getFieldReferences() {
    return fieldReferences;
  }


  /**
   * @return the programName
   */
  @Override
  public String getProgramName() {
    return programName;
  }


  /**
   * @return the variableName
   */
  @Override
  public String getVariableName() {
    return variableName;
  }


  /**
   * @return the organization
   */
  @Override
  public FileOrganization getOrganization() {
    return organization;
  }

}
