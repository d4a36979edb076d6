package com.norritec.base.api.file.reader;

import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.file.NoSuchFileException;

/**
 * Holds information about a file being read, and contains the reader that is used to read the file and
 * the name of the file.
 *
 * Specialized readers (flat, delimited, XML) are created from an instance of this class.
 *
 */
public class GenericFileReader {
  private static final Logger logger = LoggerFactory.getLogger(GenericFileReader.class);

  /**
   * The maximum length of a line (in number of chars/bytes/etc).
   *
   * THIS IS AN INTERNAL LIMIT. MUST NOT BE CUSTOMIZABLE. If this limit is low and you get an error about
   * it, the answer is to use a different type of reader as appropriate for your type of file.
   */
  private static final int MAXIMUM_LINE_LENGTH = 5_000_000;

  static final String READER_IS_NOT_OPEN_EXCP = "Reader is not open.";
  static final String READER_IS_ALREADY_OPEN_EXCP = "Reader is already open.";

  private final String fileName;
  private String shortFileName;
  private final Charset charSet;
  /**
   * Non-null exactly while the file is open; open and close use it as the open flag.
   */
  private BufferedReader reader;
  /**
   * The file instance backing the reader; set by open and closed by close.
   */
  private FileInstance fileInstance;
  /**
   * The one specialized reader bound to this file. It is set once by hardenReaderType and cleared
   * by close.
   */
  private AbstractFileReader realReaderObject;

  /**
   * Construct a new GenericFileReader with the indicated file name. The file will be treated as UTF-8.
   *
   * The GenericFileReader object should be created by calling one of the methods in the class
   * GenericFileReaderHelper.
   *
   * @param fileToRead the name of the file to read
   */
  GenericFileReader(final String fileToRead) {
    this(fileToRead, "UTF-8");
  }

  /**
   * Construct a new GenericFileReader with the indicated fileName and charSet.
   *
   * The GenericFileReader object should be created by calling one of the methods in the class
   * GenericFileReaderHelper.
   *
   * @param fileToRead the name of the file to read
   * @param characterSet the string name of the character set
   */
  GenericFileReader(final String fileToRead, final String characterSet) {
    if (null == fileToRead) {
      throw LoggedException.raised(logger, "File to read cannot be null.");
    }
    fileName = fileToRead;
    shortFileName = fileToRead; // will be short name later after trying to open file (see open method)
    // An unknown or malformed charset name fails here, at construction, with Charset's unchecked
    // exceptions rather than an IOException.
    charSet = Charset.forName(characterSet);
    realReaderObject = null;
  }

  /**
   * Create a FlatFileReader object.
   *
   * @return the FlatFileReader object.
   */
  public FlatFileReader createFlatFileReader() {
    return new FlatFileReader(this);
  }

  /**
   * Create a DelimitedFileReader object.
   *
   * @return the DelimitedFileReader object.
   */
  public DelimitedFileReader createDelimitedFileReader() {
    return new DelimitedFileReader(this);
  }

  /**
   * Create a DelimitedFileReader object with the supplied delimiter.
   * 
   * @param delim the character to use as the delimiter.
   * 
   * @return the DelimitedFileReader object.
   */
  public DelimitedFileReader createDelimitedFileReader(final char delim) {
    return new DelimitedFileReader(this, delim);

  }

  /**
   * Create an XMLFileReader object.
   *
   * @return the XMLFileReader object.
   */
  public XMLFileReader createXMLFileReader() {
    return new XMLFileReader(this);
  }

  /**
   * Opens the file that this object represents.
   *
   * @throws IOException if the file could not be opened.
   */
  void open() throws IOException {
    if (null != reader) {
      throw LoggedException.raised(logger, READER_IS_ALREADY_OPEN_EXCP);
    }

    FileInstance file = null;
    InputStream inputStream = null;
    try {
      file = FileAccessHelper.getFileInstance(fileName);
      // Turns a missing file into NoSuchFileException, so callers can tell it apart from other I/O
      // failures.
      if (!file.exists()) {
        throw new NoSuchFileException(fileName);
      }
      inputStream = file.openStreamForRead();
      // Only reached after the stream opens; on failure shortFileName keeps the full name that was
      // passed in.
      shortFileName = file.getFileName(); // short name determined
    } catch (IOException ex) {
      // file stays null if getFileInstance itself threw, so there is nothing to close.
      if (file != null) {
        file.close();
      }
      // A malformed URI is reported as an ApplicationError naming the value; every other
      // IOException is rethrown unchanged.
      if (ex instanceof MalformedURLException) {
        throw new ApplicationError(
            CommonMessages.uriValueIsNotValid(fileName, ex.getMessage()));
      }
      throw ex;
    }
    // A decoder from newDecoder reports malformed or unmappable input by default, so bad bytes
    // surface as an IOException while reading instead of being replaced.
    final CharsetDecoder decoder = charSet.newDecoder();
    // MAXIMUM_LINE_LENGTH is handed to the bounded reader as its per-line limit.
    reader = new BoundedLineBufferedReader(new InputStreamReader(inputStream, decoder), MAXIMUM_LINE_LENGTH);
    fileInstance = file;
  }

  /**
   * Closes this file reader's FileInstance and underlying InputStream.
   *
   * @throws IOException if one occurs.
   */
  void close() throws IOException {
    if (null == reader) {
      throw LoggedException.raised(logger, READER_IS_NOT_OPEN_EXCP);
    }
    // The specialized reader is closed first, then the stream it reads from.
    if (null != realReaderObject) {
      realReaderObject.close();
      realReaderObject = null; // this object was just closed
    }

    reader.close();
    reader = null; // allows the file to be opened again
    fileInstance.close();
    fileInstance = null;
  }

  /**
   * Returns the BufferedReader for this instance of the GenericFileReader.
   *
   * @return the BufferedReader, which may be null if there is none.
   */
  BufferedReader getBufferedReader() {
    return reader;
  }

  String getFileName() {
    return shortFileName;
  }

  /**
   * Harden the reader type. Once the reader is hardened, it cannot be changed.
   *
   * @param fileReader the instance of the AbstractFileReader to use to harden the type against.
   */
  void hardenReaderType(final AbstractFileReader fileReader) {
    // A second reader type on the same file is refused until close clears the binding.
    if (null != realReaderObject) {
      throw new FileReaderException(MessageRepository.readerAlreadyCreated());
    }
    realReaderObject = fileReader;
  }

}
