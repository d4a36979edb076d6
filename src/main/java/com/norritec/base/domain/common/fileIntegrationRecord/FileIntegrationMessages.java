/*
 * Message repository for file integration, built with category 11029 (equal to MESSAGE_CATEGORY),
 * exposing two message number constants.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class FileIntegrationMessages extends AbstractMessageRepository
{
  public static final int MESSAGE_CATEGORY = 11029;
  public static final int AT_LEAST_ONE_EXTRACT_RECORD_REQUIRED = 11001;
  public static final int ALG_ENTITY_INVALID = 11003;

  public FileIntegrationMessages()
  {
    super(11029);
  }
}
