package com.norritec.base.support.file.adapter;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Factory class used to access file systems
 */
public final class FileAdapterFactory {
  private static final Logger logger = LoggerFactory.getLogger(FileAdapterFactory.class);

  /**
   * Gets the FileAdapter used for the URL
   * same as calling getFileSystem(String fileURL, false)
   *
   * @param fileURL The URL of the file
   *
   * @return An instance of a FileAdapter
   */
  public static FileAdapter getFileSystem(String fileURL) {
    // Equivalent to the two-argument form with isFile false.
    return getFileSystem(fileURL, false);
  }

  /**
   * Gets the FileAdapter used for the URL
   *
   * @param fileURL The URL of the file
   *
   * @return An instance of a FileAdapter
   */
  public static FileAdapter getFileSystem(String fileURL, boolean isFile) {
    // Parsing decides the storage type. The adapter comes from the parsed URL's metadata, so this
    // factory keeps no adapter of its own.
    AbstractFileURL url = URLParser.parseURL(fileURL, isFile);
    FileAdapterUtility.logDebug(logger, "FileURL post parsing :: \n " + url.toString());
    return url.getFileMetadata().getFileAdapter();
  }
}
