package com.norritec.base.domain.patchManagement;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the installed patches service, in the common category.
 */
public class MessageRepository extends CommonMessages {

  /** Neither the installation's base directory property nor SPLEBASE is set. */
  public static final int SPLEBASE_MISSING = 11759;

  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  public static ServerMessage splebaseMissing() {
    return getInstance().getMessage(SPLEBASE_MISSING);
  }
}
