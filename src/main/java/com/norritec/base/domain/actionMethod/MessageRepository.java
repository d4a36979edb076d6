/*
 * Builds server messages for the action method package from a shared repository that is created
 * lazily, using the message lookup inherited from ActionMethodMessages.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * 
 *  --------------------------------------------------------------------- ----------------
 * 
 * 
 * Returns the Server Message instances.
 *  --------------------------------------------------------------------- ----------------**
 */
public class MessageRepository extends ActionMethodMessages {

  private static MessageRepository instance;

  /**
   * Created on the first call and reused afterwards.
   */
  static MessageRepository getInstance() {
    if (instance == null)
      instance = new MessageRepository();
    return instance;
  }

  /**
   * Message for an action method role that is referenced by more than one action method.
   */
  public static ServerMessage roleReferencedByMultipleActionMethod(String actionMethodRole, String actionMethod) {
    MessageRepository repo = getInstance();
    MessageParameters messageParms = new MessageParameters();

    // Parameters are positional: the role is added first and the action method second, and
    // getMessage receives them together with message number 11001.
    messageParms.addRawString(actionMethodRole);

    messageParms.addRawString(actionMethod);
    return repo.getMessage(11001, messageParms);
  }
}
