package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.todo.TodoMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Static factories for the To Do Type server messages.
 */
public class MessageRepository extends TodoMessages {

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

  // 11020 - The algorithm &1 has no component of the kind its To Do Type system event needs.
  public static ServerMessage toDoTypeAlgorithmComponentNotFound(Algorithm algorithm) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(algorithm.getId());
    return getInstance().getMessage(TODO_TYPE_ALG_COMPONENT_NOT_FOUND, params);
  }
}
