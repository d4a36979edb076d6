/*
 * Supplies entity tag server messages through one shared instance that is created lazily;
 * moChangeNotAllowed returns message 24104 through the inherited getMessage.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Server messages for entity tags.
 */
public class MessageRepository extends CommonMessages {

  private static MessageRepository instance;

  private static MessageRepository getInstance() {

    // Created on first use and reused by later calls.
    if (instance == null)
      instance = new MessageRepository();
    return instance;
  }
  
  /**
   * Returns message 24104.
   */
  public static ServerMessage moChangeNotAllowed() {
    return getInstance().getMessage(24104);
  }
}
