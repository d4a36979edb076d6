package com.norritec.base.api.file.reader;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A class that allows to read an input stream as a text / flat file.
 *
 * FlatFileReader objects are created by calling the createFlatFileReader method of the class
 * GenericFileReader
 *
 * The raw contents of the file are simply returned.
 *
 */
public class FlatFileReader extends AbstractFileReader {
  private static final Logger logger = LoggerFactory.getLogger(FlatFileReader.class);

  /**
   * Largest readAheadLimit that mark accepts. 1024 passes, while 1025 is rejected before the
   * underlying reader is touched.
   */
  private static final int MAX_READ_AHEAD_LIMIT = 1024;

  /**
   * Construct a new FlatFileReader.
   *
   * @param readerObject the GenericFileReader associated with this object.
   */
  public FlatFileReader(final GenericFileReader readerObject) {
    super(readerObject);
  }

  /**
   * Gets the raw, unparsed content of the next line in the file.
   *
   * @return the raw content of the next line in the file.
   */
  public String readLine() {
    try {
      return getBufferedReader().readLine();
    } catch (final LimitCheckException lce) {
      // Only an over-long record gets a user-facing message; any other limit type reaching here is
      // treated as an internal error.
      if (LimitCheckException.LimitCheckType.SIZE_OF_RECORD.equals(lce.getLimitExceededType())) {
        throw new FileReaderException(lce, MessageRepository.dataValueTooLarge(getFileName()));
      }
      else { // catch-all for all unexpected limit check types
        throw LoggedException.raised(logger, "Unexpected limit check type");
      }
    } catch (final IOException ioe) {
      throw new FileReaderException(ioe, MessageRepository
          .ioErrorInReader(this.getClass(), "readLine", getFileName()));
    }

  }

  /**
   * Reads the next N characters from the input stream as a String.
   * 
   * @param length the number of characters to read.
   * @return the next length number of characters, as a String.
   */
  public String readString(final int length) {
    BufferedReader bufferedReader = getBufferedReader();
    // isAssignableFrom also accepts subclasses of BoundedLineBufferedReader, and passing this
    // check means the cast below cannot fail.
    if (!BoundedLineBufferedReader.class.isAssignableFrom(bufferedReader.getClass())) {
      throw LoggedException
          .raised(logger, "The buffered reader for this method must be our BoundedLineBufferedReader");
    }
    try {
      return ((BoundedLineBufferedReader) bufferedReader).readString(length);
    } catch (final IOException ioe) {
      throw new FileReaderException(ioe, MessageRepository
          .ioErrorInReader(this.getClass(), "readString", getFileName()));
    }
  }

  /**
   * Reads the next N characters from the input stream as a String, optionally checking to make sure that
   * at least N characters were actually read.
   * 
   * @param length the number of characters to read.
   * @param failIfNotEnoughBytesRead true if you want to throw an exception if there aren't enough bytes
   *        present to read length characters, or false if you want to just return all the characters up to
   *        the end of the line.
   * @return the next length number of characters, as a String.
   */
  public String readString(final int length, final boolean failIfNotEnoughBytesRead) {
    String bytesToRead = readString(length);
    if (failIfNotEnoughBytesRead) {
      // A null result counts as zero characters read. With length 10 and "abc" returned, the
      // exception reports 10 expected and 3 found; without the flag the short string is returned
      // as it is.
      int bytesRead = bytesToRead == null ? 0 : bytesToRead.length();
      if (bytesRead < length) {
        throw new FileReaderException(MessageRepository
            .tooFewCharactersFound(length, bytesRead, getFileName()));
      }
    }
    return bytesToRead;
  }

  /**
   * Reads the next 1 character from the input stream.
   * 
   * @return the next character on the input stream
   */
  public char read() {
    try {
      // At end of stream read returns -1, which this cast turns into the character U+FFFF, so
      // callers must test for that value rather than -1.
      return (char) getBufferedReader().read();
    } catch (final IOException ioe) {
      throw new FileReaderException(ioe, MessageRepository.ioErrorInReader(this.getClass(), "read()",
          getFileName()));
    }
  }

  /**
   * Reads the next N characters from the input stream, into a cbuf.
   * 
   * @param cbuf the buffer to populate with the characters read.
   * @param off the offset within the buffer from which to start writing data.
   * @param len the number of characters to read.
   * @return the number of characters read.
   */
  public int read(final char[] cbuf, final int off, final int len) {
    try {
      return getBufferedReader().read(cbuf, off, len);
    } catch (final IOException ioe) {
      throw new FileReaderException(ioe, MessageRepository
          .ioErrorInReader(this.getClass(), "read(cbuf)", getFileName()));
    }
  }

  /**
   * Marks the current position in the input stream.
   *
   * @param readAheadLimit Limit on the number of characters that may be read while still preserving
   *        the mark. An attempt to reset the stream after reading characters up to this limit or greater
   *        may fail. Must be no greater than MAX_READ_AHEAD_LIMIT
   */
  public void mark(final int readAheadLimit) {
    // Checked before marking, so an oversized limit fails with a FileReaderException and any
    // existing mark is left in place.
    if (readAheadLimit > MAX_READ_AHEAD_LIMIT) {
      throw new FileReaderException(MessageRepository
          .invalidReadAheadLimit(readAheadLimit, MAX_READ_AHEAD_LIMIT));
    }
    try {
      getBufferedReader().mark(readAheadLimit);
    } catch (final IOException ioe) {
      throw new FileReaderException(ioe, MessageRepository.ioErrorInReader(this.getClass(), "mark",
          getFileName()));
    }
  }

  /**
   * Skip over the next n number of characters.
   *
   * @param numChars the number of characters to skip.
   * @return number of characters actually skipped.
   */
  public long skip(final int numChars) {
    try {
      // The int argument is widened to long. The count returned can be smaller than numChars when
      // the end of the stream is reached.
      return getBufferedReader().skip(numChars);
    } catch (final IOException ioe) {
      throw new FileReaderException(ioe, MessageRepository.ioErrorInReader(this.getClass(), "skip",
          getFileName()));
    }
  }

  /**
   * Resets the stream to the most recent mark.
   */
  public void reset() {
    try {
      getBufferedReader().reset();
    } catch (final IOException ioe) {
      throw new FileReaderException(ioe, MessageRepository.ioErrorInReader(this.getClass(), "reset",
          getFileName()));
    }
  }

  @Override
  public String getFileName() {
    return super.getFileName();
  }

}
