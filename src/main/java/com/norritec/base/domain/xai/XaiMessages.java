package com.norritec.base.domain.xai;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

/**
 * Message catalogue of the XAI area (inbound and outbound messages, senders, receivers). The
 * message repositories of the XAI packages extend it, so their numbers are looked up in this
 * category.
 */
public class XaiMessages extends AbstractMessageRepository {

  public static final String MESSAGE_CATEGORY_SUBSYSTEM = "xai";

  public static final int MESSAGE_CATEGORY = 11011;

  public XaiMessages() {
    super(MESSAGE_CATEGORY);
  }
}
