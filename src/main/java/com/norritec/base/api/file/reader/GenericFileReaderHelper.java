package com.norritec.base.api.file.reader;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.nio.file.NoSuchFileException;

/**
 * A helper class to provide static methods that work with instances of GenericFileReader
 */
public class GenericFileReaderHelper {
  private static final Logger logger = LoggerFactory.getLogger(GenericFileReaderHelper.class);

  /**
   * Not instantiable; every method is static.
   */
  private GenericFileReaderHelper() {
    super();
  }

  /**
   * This is the factory method used to open a FileReader. The GenericFileReader must be created and the
   * file opened by a call to this method. The file is read as UTF-8.
   *
   * @param filename the name of the file to be read.
   *
   * @return An opened GenericFileReader object.
   *
   * @throws IOException if an I/O error occurs
   */
  public static GenericFileReader openFileReader(final String filename) throws IOException {
    return openFileReader(filename, "UTF-8");
  }

  /**
   * This is the factory method used to open a FileReader. The GenericFileReader must be created and the
   * file opened by a call to this method.
   *
   * @param filename the name of the file to be read.
   * @param charSet the specified character set.
   *
   * @return An opened GenericFileReader object.
   *
   * @throws IOException if an I/O error occurs
   * @throws NoSuchFileException if the file does not exist
   */
  public static GenericFileReader openFileReader(final String filename, final String charSet)
      throws IOException, NoSuchFileException {

    // Checked here as well, so this message is raised before any construction is attempted.
    if (null == filename) {
      throw LoggedException.raised(logger, "A file name must be specified.");
    }

    // An unknown charset fails in the constructor, before any file is touched.
    GenericFileReader readerObject = new GenericFileReader(filename, charSet);
    // If open throws an IOException, no reader is returned and open has already closed the file
    // instance, so the caller has nothing to close.
    readerObject.open();

    return readerObject;
  }

  /**
   * Closes the input stream associated with a reader. This method should be called for every reader
   * obtained by a call to {@link GenericFileReaderHelper#openFileReader(String)}
   * 
   * @param readerObject the reader to close.
   * @throws IOException if an I/O error occurs
   */
  public static void closeFileReader(final GenericFileReader readerObject) throws IOException {
    if (null == readerObject) {
      throw LoggedException.raised(logger, "reader object is null; cannot close");
    }
    // Calling this twice on the same reader fails, since close rejects a reader that is not open.
    readerObject.close();
  }
}
