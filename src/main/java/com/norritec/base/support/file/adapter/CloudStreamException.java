package com.norritec.base.support.file.adapter;

import java.io.IOException;

/**
 * Runtime Exception class wrapping an IOException from stream related calls.
 */

public class CloudStreamException extends RuntimeException {
  private static final long serialVersionUID = -3023415625029853475L;
  private IOException cause;

  public CloudStreamException(IOException exception) {
    this.cause = exception;
  }

  /**
   * Overridden because the constructor never passes the exception to super, so the inherited cause
   * stays unset. The cause is returned typed as IOException.
   */
  @Override
  public synchronized IOException getCause() {
    return cause;
  }

}
