package com.norritec.base.support.file.adapter;

import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.FileAdapterLookup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Storage-neutral file operations keyed by file URL. FileAdapterFactory picks the implementation
 * from the parsed URL, and getFileAdapterFlag reports which kind of storage it is, such as local,
 * AWS S3 or OCI. The two getFileInstance overloads differ in how a missing file is handled: the
 * boolean form is meant to return an instance without an IOException when the file does not exist,
 * with withExists deciding whether existence is checked at all. getOutputStream appends when
 * append is true and otherwise writes from the start. The two getFileInstanceList overloads take
 * the file pattern either compiled or as a string. Every operation can fail with an IOException,
 * including delete and rename, which also report failure through their boolean result.
 */
public interface FileAdapter {
  /**
   * Returns an InputStream for the file
   *
   * @param fileURL The URL of the file to access
   *
   * @return An InputStream to access the file
   *
   * @throws IOException If an I/O error occurs
   */
  public abstract InputStream getInputStream(String fileURL)
      throws IOException;

  /**
   * Returns an OutputStream for the file
   *
   * @param fileURL The URL of the file to access
   * @param append true if the file is to be append mode, write mode otherwise
   *
   * @return An OutputStream to access the file
   *
   * @throws IOException If an I/O error occurs
   */
  public abstract OutputStream getOutputStream(String fileURL, boolean append)
      throws IOException;

  /**
   * Returns a FileInstance for the file given the file URL without throwing IOExceptions if the file does not exist.
   *
   * @param fileURL The URL of the file
   * @param withExists true if checking if file exists is needed, false otherwise
   *
   * @return A FileInstance for the file
   *
   * @throws IOException If an I/O error occurs
   */
  public abstract FileInstance getFileInstance(String fileURL, boolean withExists)
      throws IOException;

  /**
   * Returns a FileInstance for the file given the file URL
   *
   * @param fileURL The URL of the file
   *
   * @return A FileInstance for the file
   *
   * @throws IOException If an I/O error occurs
   */
  public abstract FileInstance getFileInstance(String fileURL)
      throws IOException;

  /**
   * Deletes the file for the given fileURL
   *
   * @param fileURL The URL of the file to delete
   *
   * @throws IOException If an I/O error occurs
   *
   * @return true if the deletion was successful.
   */
  public abstract boolean delete(String fileURL)
      throws IOException;

  /**
   * Renames the file for the given fileURL to newFileURL
   *
   * @param fileURL The current URL of the file to rename
   * @param newFileURL The new file name of the file
   *
   * @throws IOException If an I/O error occurs
   *
   * @return true if the rename was successful
   */
  public abstract boolean rename(String fileURL, String newFileURL)
      throws IOException;

  /**
   * Checks if the file exists
   *
   * @param fileURL The URL of the file to check
   *
   * @throws IOException If an I/O error occurs
   *
   * @return true If the file exists, false otherwise
   */
  public abstract boolean exists(String fileURL)
      throws IOException;

  /**
   * returns the size of the file
   *
   * @param fileURL the URL of the file to check
   *
   * @throws IOException If an I/O error occurs
   *
   * @return long size of the file
   */
  public abstract long getFileSize(String fileURL) throws IOException;

  /**
   * Creates a directory for the file if it does not already exist
   *
   * @param fileURL The URL of the file to check
   *
   * @throws IOException If an I/O error occurs
   *
   * @return true if the directory was successful
   */
  public abstract boolean createDirectory(String fileURL)
      throws IOException;

  /**
   * Creates a new file whose URL is fileURL
   *
   * @param fileURL the URL of the file to check
   *
   * @throws IOException If an I/O error occurs
   *
   * @return true if a new file with the specified name is created
   */
  public abstract boolean createNewFile(String fileURL)
      throws IOException;

  /**
   * Returns a list of files for the directory
   *
   * @param directoryURL the directory path
   * @param pattern The pattern used to find the file
   *
   * @throws IOException If an I/O error occurs
   *
   * @return List of file instances for the directory
   */
  public abstract List<FileInstance> getFileInstanceList(String directoryURL, Pattern pattern)
      throws IOException;

  /**
   * Returns a list of files for the directory
   *
   * @param directoryURL the directory path
   * @param pattern The pattern used to find the file
   *
   * @throws IOException If an I/O error occurs
   *
   * @return List of file instances for the directory
   */
  public abstract List<FileInstance> getFileInstanceList(String directoryURL, String pattern)
      throws IOException;

  /**
   * Returns the file lookup type of the url for given file configuration parameter define.
   * Like LOCAL file, AWS-S3 file, OCI file
   *
   * @return file adapter lookup
   */
  public abstract FileAdapterLookup getFileAdapterFlag();

}
