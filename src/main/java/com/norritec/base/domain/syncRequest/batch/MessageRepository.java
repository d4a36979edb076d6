package com.norritec.base.domain.syncRequest.batch;

import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Static factories for the messages of the extract batches.
 */
public class MessageRepository extends BatchMessages {

  public static final int FILE_PATH_REQUIRED_IF_CHAR_ENCODING_PROVIDED = 11285;

  public static final int EXTRACT_DATA_HAS_NO_CONTROL_RECORD_INFO = 11286;

  public static final int DATA_SOURCE_INDICATOR_UNAVAILABLE = 11287;

  private static MessageRepository instance;

  /**
   * Created on the first call and reused by every factory method after that.
   */
  static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  // File path and character encoding must both be given or both be left blank.
  public static ServerMessage filePathRequiredIfCharEncodingProvided() {
    return getInstance().getMessage(FILE_PATH_REQUIRED_IF_CHAR_ENCODING_PROVIDED, new MessageParameters());
  }

  // The extract data &2 of record &1 is too short to hold the change type of the control record.
  public static ServerMessage extractDataHasNoControlRecordInfo(String primaryKeyValue, String extractData) {
    MessageParameters params = new MessageParameters();
    params.addRawString(primaryKeyValue);
    params.addRawString(extractData);
    return getInstance().getMessage(EXTRACT_DATA_HAS_NO_CONTROL_RECORD_INFO, params);
  }

  // The external data source indicator is not configured for business intelligence.
  public static ServerMessage dataSourceIndicatorUnavailable() {
    return getInstance().getMessage(DATA_SOURCE_INDICATOR_UNAVAILABLE, new MessageParameters());
  }
}
