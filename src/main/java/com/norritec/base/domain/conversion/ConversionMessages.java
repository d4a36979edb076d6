package com.norritec.base.domain.conversion;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

/**
 * Repository of the messages of data conversion: the generic validation, key assignment and
 * insert batch processes. All numbers are looked up under MESSAGE_CATEGORY.
 */
public class ConversionMessages extends AbstractMessageRepository {

  /**
   * The category of the conversion messages.
   */
  public static final int MESSAGE_CATEGORY = 11007;

  public ConversionMessages() {
    super(MESSAGE_CATEGORY);
  }
}
