package com.norritec.base.support.schema.metadata;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

/**
 * Raised when a path does not lead through a schema as written.
 */
public class ApplicationSchemaXPathException extends ApplicationError {

  public ApplicationSchemaXPathException(ServerMessage messageItem) {
    super(messageItem);
  }
}
