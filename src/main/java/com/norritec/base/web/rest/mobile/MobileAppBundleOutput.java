package com.norritec.base.web.rest.mobile;

import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Output class for mobile application version. Contains the application bundle, checksum and
 * timestamp. This version is generated in zip type byte array format.
 */
public class MobileAppBundleOutput {

  private static final String MOB_APP_BUNDLE_ZIP_NAME = "MobileAppBundle.zip";
  private static final Logger logger = LoggerFactory.getLogger(MobileAppBundleOutput.class);
  /**
   * Property naming the directory that holds MobileAppBundle.zip. Loading fails if it is missing
   * or empty.
   */
  private static final String MOBILE_APPLICATION_DIRECTORY = "com.oracle.ouaf.mobile.appdir";

  private byte[] data;
  private long timestamp;
  private String checksumValue;

  /**
   * Sets the data.
   *
   * @param bundleData the new data
   */
  public void setData(byte[] bundleData) {
    data = bundleData;
  }

  /**
   * Gets the data.
   *
   * @return the data
   */
  public byte[] getData() {
    return data;
  }

  /**
   * Sets the check sum.
   *
   * @param checkSum the new check sum
   */
  public void setCheckSum(String checkSum) {
    checksumValue = checkSum;
  }

  /**
   * Gets the check sum.
   *
   * @return the check sum
   */
  public String getCheckSum() {
    return checksumValue;
  }

  /**
   * Sets the time stamp.
   *
   * @param createdTime the new time stamp
   */
  public void setTimeStamp(long createdTime) {
    timestamp = createdTime;
  }

  /**
   * Gets the created date time.
   *
   * @return the created date time
   */
  public long getCreatedDateTime() {
    return timestamp;
  }

  /**
   * Load app bundle.
   *
   * @return the mobile application zip output
   * @throws IOException Signals that an I/O exception has occurred.
   */
  public static MobileAppBundleOutput loadAppBundle() throws IOException {

    // Rereads and checksums the file on every call. Any read failure is logged and rethrown as a
    // RuntimeException, so callers never receive the declared IOException.
    try {
      MobileAppBundleOutput appBundle = new MobileAppBundleOutput();

      String appBundleDirectory =
          ApplicationProperties.getNullableProperty(MOBILE_APPLICATION_DIRECTORY);
      // Fails before any file access when the property is absent or empty.
      if (StringUtilities.isEmptyOrNull(appBundleDirectory)) {
        logger.error("Mobile Application Directory Property " + MOBILE_APPLICATION_DIRECTORY
            + " not configured. Please contact your administrator");
        throw new RuntimeException("Mobile Application Directory not configured");
      }
      logger.info("Reading App Bundle from the File system " + appBundleDirectory);
      Path filePath =
          Paths.get(appBundleDirectory + File.separator + MOB_APP_BUNDLE_ZIP_NAME);

      byte[] result = Files.readAllBytes(filePath);

      appBundle.setData(result);
      logger.info("Created the byte array from appbundle zip file successfully");

      Checksum checksum = new CRC32();
      checksum.update(result, 0, result.length);
      long checksumValue = checksum.getValue();
      // CRC32 is an unsigned 32-bit value held in a long, so the string is a decimal from 0 to
      // 4294967295. An empty file gives "0".
      appBundle.setCheckSum("" + checksumValue);
      logger.info("Generated Checksum value for zip file is " + checksumValue);
      // Records the load time, not the file's modification time.
      appBundle.setTimeStamp(System.currentTimeMillis());
      return appBundle;
    } catch (FileNotFoundException e) {
      logger.error("File not found exception : ", e);
      throw new RuntimeException(e);
    } catch (IOException ioe) {
      logger.error("IO Exception while reading file : ", ioe);
      throw new RuntimeException(ioe);
    }
  }
}
