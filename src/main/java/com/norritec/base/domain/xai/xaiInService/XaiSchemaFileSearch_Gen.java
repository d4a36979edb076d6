package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base for the schema file search: the file name and file type it takes, and the file
 * name it returns.
 */
abstract class XaiSchemaFileSearch_Gen extends AbstractSearchService {

  /**
   * Main search criteria: the file name and the XAI file type.
   */
  public interface INPUT_MAIN {
    // FILENAME
    public final StringHeaderField FILENAME = new StringHeaderField("FILENAME");

    // XAI_FILE_TYPE_FLG
    public final StringHeaderField XAI_FILE_TYPE_FLG = new StringHeaderField("XAI_FILE_TYPE_FLG");
  }

  /**
   * Column returned for each file found.
   */
  public interface RESULT {
    // FILENAME
    public final StringField FILENAME = new StringField("FILENAME");
  }
}
