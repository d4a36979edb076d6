package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;

/**
 * The status copybooks of a call from COBOL to Java: the status (ZSTAT) and the message (ZMSGN)
 * copybooks of the calling program, into which Java writes the outcome of the call.
 */
public class CobolStatusMemoryArea {

  private final CobolByteBuffer statusCopybookBuffer;

  private final CobolByteBuffer messageCopybookBuffer;

  public CobolStatusMemoryArea(CobolByteBuffer statusCopybookBuffer, CobolByteBuffer messageCopybookBuffer) {
    this.statusCopybookBuffer = statusCopybookBuffer;
    this.messageCopybookBuffer = messageCopybookBuffer;
  }

  public CobolByteBuffer getStatusCopybookBuffer() {
    return statusCopybookBuffer;
  }

  public CobolByteBuffer getMessageCopybookBuffer() {
    return messageCopybookBuffer;
  }

  @Override
  public String toString() {
    return "CobolStatusMemoryArea {status = " + statusCopybookBuffer + ", message = " + messageCopybookBuffer + "}";
  }
}
