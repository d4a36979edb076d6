package com.norritec.base.support.cobol.host;

import com.norritec.base.support.context.ThreadlocalStorage;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Times the remote commands a thread has sent and not yet got back (callbacks nest them), so that
 * a request running too long without progress can be detected. Each thread's storage holds its
 * own timer.
 */
public class RemoteRequestTimer {

  /**
   * Cleared in the COBOL host JVMs, whose requests are timed by the application JVM.
   */
  private static volatile boolean timingEnabled = true;

  private final Deque<RemoteRequestTimerEntry> requests = new ArrayDeque<RemoteRequestTimerEntry>();

  /**
   * A remote command in flight: where it went and since when.
   */
  public static final class RemoteRequestTimerEntry {

    private final RemoteCommand remoteCommand;

    private final long connectionId;

    private final long startMillis;

    RemoteRequestTimerEntry(RemoteCommand remoteCommand, long connectionId) {
      this.remoteCommand = remoteCommand;
      this.connectionId = connectionId;
      this.startMillis = System.currentTimeMillis();
    }

    public RemoteCommand getRemoteCommand() {
      return remoteCommand;
    }

    public long getConnectionId() {
      return connectionId;
    }

    public long getInflightDurationMillis() {
      return System.currentTimeMillis() - startMillis;
    }

    @Override
    public String toString() {
      return remoteCommand + " on connection " + connectionId + " for " + getInflightDurationMillis() + "ms";
    }
  }

  public static void disableRequestTiming() {
    timingEnabled = false;
  }

  /**
   * Records that the current thread sent the command on the connection.
   */
  public static void requestMade(RemoteCommand remoteCommand, long connectionId) {
    if (timingEnabled) {
      ThreadlocalStorage.getLinkedStorage().getRemoteRequestTimer().push(remoteCommand, connectionId);
    }
  }

  /**
   * Records that the latest command of the current thread returned.
   */
  public static void requestReturned() {
    if (timingEnabled) {
      ThreadlocalStorage.getLinkedStorage().getRemoteRequestTimer().pop();
    }
  }

  private synchronized void push(RemoteCommand remoteCommand, long connectionId) {
    requests.push(new RemoteRequestTimerEntry(remoteCommand, connectionId));
  }

  private synchronized void pop() {
    requests.poll();
  }

  /**
   * Returns the innermost command in flight, or null when there is none.
   */
  public synchronized RemoteRequestTimerEntry getCurrentRequest() {
    return requests.peek();
  }
}
