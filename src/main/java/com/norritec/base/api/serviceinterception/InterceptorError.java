package com.norritec.base.api.serviceinterception;

import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

/**
 * Thrown by an interceptor to stop the service call with an error.
 */
public class InterceptorError extends RuntimeException {
  private final ServerMessage errorMessage;

  public InterceptorError(ServerMessage errorMessage) {
    super(String.valueOf(errorMessage));
    this.errorMessage = errorMessage;
  }

  public ServerMessage getErrorMessage() {
    return errorMessage;
  }

  /**
   * @return the error as the application error that the caller of the service sees
   */
  public ApplicationError toApplicationError(RequestContext context) {
    return new ApplicationError(errorMessage);
  }
}
