package com.norritec.base.domain.syncRequest.batch;

import com.norritec.shared.environ.ApplicationProperties;

/**
 * Where the extracts for business intelligence are written and in which character encoding, when
 * an extract batch names neither itself. Both come from the application properties.
 */
public final class BIExtractFileInfo {

  /** Property holding the directory (or URI) the extract files go to. */
  public static final String FILE_PATH_PROPERTY = "spl.bi.extract.filePath";

  /** Property holding the character encoding of the extract files. */
  public static final String CHAR_ENCODING_PROPERTY = "spl.bi.extract.charEncoding";

  private final String filePath;

  private final String charEncoding;

  BIExtractFileInfo(String filePath, String charEncoding) {
    this.filePath = filePath;
    this.charEncoding = charEncoding;
  }

  /**
   * The configured extract file settings; either may be null when it is not configured. Null when
   * neither is configured, so that the batch's own file path and encoding parameters apply.
   */
  public static BIExtractFileInfo get() {
    String filePath = ApplicationProperties.getNullableProperty(FILE_PATH_PROPERTY);
    String charEncoding = ApplicationProperties.getNullableProperty(CHAR_ENCODING_PROPERTY);
    return filePath == null && charEncoding == null ? null : new BIExtractFileInfo(filePath, charEncoding);
  }

  public String getFilePath() {
    return filePath;
  }

  public String getCharEncoding() {
    return charEncoding;
  }
}
