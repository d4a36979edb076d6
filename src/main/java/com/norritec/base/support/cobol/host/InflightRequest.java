package com.norritec.base.support.cobol.host;

/**
 * A remote command sent on a connection and not yet returned, with the timer of the thread that
 * sent it.
 */
public class InflightRequest {

  private final RemoteCommand remoteCommand;

  private final long requestId;

  private final RemoteRequestTimer remoteRequestTimer;

  public InflightRequest(RemoteCommand remoteCommand, long requestId, RemoteRequestTimer remoteRequestTimer) {
    this.remoteCommand = remoteCommand;
    this.requestId = requestId;
    this.remoteRequestTimer = remoteRequestTimer;
  }

  public RemoteCommand getRemoteCommand() {
    return remoteCommand;
  }

  public long getRequestId() {
    return requestId;
  }

  public RemoteRequestTimer getRemoteRequestTimer() {
    return remoteRequestTimer;
  }

  @Override
  public String toString() {
    return requestId + " - " + remoteCommand;
  }
}
