package com.norritec.base.api.file.reader;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * The generic file reader system messages.
 *
 * This class contains the list of all messages the reader system may throw, numbered from 5200.
 *
 */
public class MessageRepository extends StandardMessages {

  /**
   * Created on first use by getInstance and then reused for every message.
   */
  private static MessageRepository instance;

  public static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * I/O Exception occurred.
   *
   * @param caller the class in which the error occurred
   * @param methodName the method in which the error occurred
   * @param fileName the name of the file being read
   * @return the message
   */
  public static ServerMessage ioErrorInReader(final Class caller,
                                              final String methodName,
                                              final String fileName) {
    MessageParameters params = new MessageParameters();
    // The order of the add calls fixes each parameter's position in the message: here class, then
    // method, then file.
    params.addRawString(caller.getName());
    params.addRawString(methodName);
    params.addRawString(fileName);
    // Each number from 5200 to 5212 selects a stored message text, so changing one here points the
    // call at a different text.
    return getInstance().getMessage(5200, params);
  }

  /**
   * A reader was already created / opened for the GenericFileReader.
   *
   * @return the message
   */
  public static ServerMessage readerAlreadyCreated() {
    MessageParameters params = new MessageParameters();
    // Takes no parameters, but an empty MessageParameters is still passed.
    return getInstance().getMessage(5201, params);
  }

  /**
   * The contents of the supplied file are not in the recognized format.
   * 
   * @param fileName the name of the file.
   * @return the message
   */
  public static ServerMessage fileContentError(final String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(5202, params);
  }

  /**
   * A single data element was longer than supported.
   *
   * @param fileName the name of the file being read.
   * @return the message
   */
  public static ServerMessage dataValueTooLarge(final String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(5203, params);
  }

  /**
   * A record had too many fields.
   *
   * @param fileName the name of the file being read.
   * @return the message
   */
  public static ServerMessage tooManyFields(final String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(5204, params);
  }

  /**
   * An invalid delimiter is being used to parse the file record.
   * 
   * @param delimiter the invalid delimiter
   * @return the message
   */
  public static ServerMessage invalidDelimeter(final String delimiter) {
    MessageParameters params = new MessageParameters();
    params.addRawString(delimiter);
    return getInstance().getMessage(5205, params);
  }

  /**
   * The number of values in this record does not match the expected number determined by the header
   * record.
   * 
   * @param numValuesFound the number of elements found in the record.
   * @param numValuesExpected the number of elements expected, based on the header record.
   * @param fileName the name of the file being read.
   * @return the message
   */
  public static ServerMessage recordSizeDoesntMatch(final int numValuesFound,
                                                    final int numValuesExpected,
                                                    final String fileName) {
    MessageParameters params = new MessageParameters();
    // Found comes before expected, and swapping these calls would swap them in the message. The
    // ints are widened to BigInteger for numeric parameters.
    params.addBigInteger(BigInteger.valueOf(numValuesFound));
    params.addBigInteger(BigInteger.valueOf(numValuesExpected));
    params.addRawString(fileName);
    return getInstance().getMessage(5206, params);
  }

  /**
   * The header record is not valid.
   * 
   * @param headerRecord the bad header record.
   * @param fileName the name of the file being read.
   * @return the message
   */
  public static ServerMessage invalidHeaderRecord(final DelimitedRecord headerRecord,
                                                  final String fileName) {
    MessageParameters params = new MessageParameters();
    // A null header still yields a message, with an empty string in its place.
    String headerString = headerRecord == null ? "" : headerRecord.toString();
    params.addRawString(headerString);
    params.addRawString(fileName);
    return getInstance().getMessage(5207, params);
  }

  /**
   * The value supplied for the read ahead limit is larger than the maximum--see
   * {@link FlatFileReader#mark(int)} for an example.
   * 
   * @param readAheadLimit the number of characters that may be read while still preserving the mark
   * @param maxReadAheadLimit the maximum allowed for readAheadLimit
   * @return the message
   */
  public static ServerMessage invalidReadAheadLimit(final int readAheadLimit,
                                                    final int maxReadAheadLimit) {
    MessageParameters params = new MessageParameters();
    // Requested limit first, then the maximum, e.g. 2048 and then 1024.
    params.addBigInteger(BigInteger.valueOf(readAheadLimit));
    params.addBigInteger(BigInteger.valueOf(maxReadAheadLimit));
    return getInstance().getMessage(5208, params);
  }

  /**
   * The directory path or file name of the file to be read is not valid.
   * 
   * @param fileName file name
   * @return the message
   */
  public static ServerMessage directoryOrFilenameInvalid(final String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(5209, params);
  }

  /**
   * No files matching the filter were found.
   * 
   * @param filePath path to the file to be read
   * @param filePattern the filter
   * @return the message
   */
  public static ServerMessage noFilesMatchPattern(final String filePath, final String filePattern) {
    MessageParameters params = new MessageParameters();
    params.addRawString(filePath);
    params.addRawString(filePattern);
    return getInstance().getMessage(5210, params);
  }

  /**
   * A runtime exception occurred while parsing the file.
   * 
   * @param fileName the name of the file being parsed.
   * @param e the runtime exception.
   * @return the message
   */
  public static ServerMessage runtimeExceptionOccurred(final String fileName,
                                                       final RuntimeException e) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    // e must not be null, or a NullPointerException is thrown before any message is built.
    params.addRawString(e.getMessage());
    return getInstance().getMessage(5211, params);
  }

  /**
   * Fewer characters were found in the file than were requested.
   * 
   * @param expected the number of characters expected to be present.
   * @param found the actual number found.
   * @param fileName the name of the file being parsed.
   * @return the message
   */
  public static ServerMessage tooFewCharactersFound(final int expected, final int found,
                                                    final String fileName) {
    MessageParameters params = new MessageParameters();
    // Expected first, then found, e.g. 10 then 3 for a ten-character read that returned three.
    params.addBigInteger(BigInteger.valueOf(expected));
    params.addBigInteger(BigInteger.valueOf(found));
    params.addRawString(fileName);
    return getInstance().getMessage(5212, params);

  }

}
