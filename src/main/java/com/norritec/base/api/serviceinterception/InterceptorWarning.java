package com.norritec.base.api.serviceinterception;

import com.norritec.shared.common.ServerMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Thrown by an interceptor to warn: the call goes on, and the warnings reach the caller at the end.
 */
public class InterceptorWarning extends RuntimeException {
  private final List<ServerMessage> warningMessages;

  public InterceptorWarning(List<ServerMessage> warningMessages) {
    super(String.valueOf(warningMessages));
    this.warningMessages = new ArrayList<>(warningMessages);
  }

  public InterceptorWarning(ServerMessage warningMessage) {
    this(Collections.singletonList(warningMessage));
  }

  public List<ServerMessage> getWarningMessages() {
    return Collections.unmodifiableList(warningMessages);
  }
}
