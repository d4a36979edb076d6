package com.norritec.base.support.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Numbers the profiled calls of one request so that they can be put back in nesting order: the
 * correlator of a call is the request id, "#", then the position of the call among its siblings at
 * each level, e.g. "req7#1.3.2" is the second call inside the third call inside the first call of
 * request req7.
 */
public final class ProfilingCorrelator implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final char ROOT_SEPARATOR = '#';
  private static final char LEVEL_SEPARATOR = '.';
  private static final int SORT_KEY_WIDTH = 9;

  private final String rootId;
  /** Number of the last call started at each open level, outermost first. */
  private final List<Integer> openCalls = new ArrayList<Integer>();
  /** Number of calls started so far at the level below the open calls. */
  private int callsAtNextLevel;

  public ProfilingCorrelator(String rootId) {
    this.rootId = rootId == null ? "" : rootId;
  }

  public String getRootId() {
    return rootId;
  }

  /**
   * Starts a call below the current one and returns its correlator.
   */
  public String startCall() {
    callsAtNextLevel++;
    openCalls.add(Integer.valueOf(callsAtNextLevel));
    callsAtNextLevel = 0;
    return getCurrentCorrelator();
  }

  /**
   * Ends the innermost open call.
   */
  public void endCall() {
    if (openCalls.isEmpty()) {
      return;
    }
    callsAtNextLevel = openCalls.remove(openCalls.size() - 1).intValue();
  }

  /**
   * The correlator of the innermost open call, or null when no call is open.
   */
  public String getCurrentCorrelator() {
    if (openCalls.isEmpty()) {
      return null;
    }
    StringBuilder builder = new StringBuilder(rootId).append(ROOT_SEPARATOR);
    for (int i = 0; i < openCalls.size(); i++) {
      if (i > 0) {
        builder.append(LEVEL_SEPARATOR);
      }
      builder.append(openCalls.get(i));
    }
    return builder.toString();
  }

  private static String[] levels(String correlator) {
    int index = correlator.lastIndexOf(ROOT_SEPARATOR);
    String numbers = index < 0 ? correlator : correlator.substring(index + 1);
    return numbers.split("\\" + LEVEL_SEPARATOR);
  }

  /**
   * The nesting depth of the call: 1 for a call made directly by the request.
   */
  public static int getDepth(String correlator) {
    return levels(correlator).length;
  }

  /**
   * The position of the call among the calls of its parent, starting at 1.
   */
  public static int getCountAmongSiblings(String correlator) {
    String[] levels = levels(correlator);
    return Integer.parseInt(levels[levels.length - 1]);
  }

  /**
   * The correlator of the parent's given child.
   */
  public static String getChildCorrelator(String parentCorrelator, long childNumber) {
    return parentCorrelator + LEVEL_SEPARATOR + childNumber;
  }

  /**
   * The correlator of the call that made this one, or null for a call made by the request.
   */
  public static String getParentCorrelator(String correlator) {
    int index = correlator.lastIndexOf(LEVEL_SEPARATOR);
    if (index < 0 || index < correlator.lastIndexOf(ROOT_SEPARATOR)) {
      return null;
    }
    return correlator.substring(0, index);
  }

  /**
   * A key that sorts correlators in the order the calls were started.
   */
  public static String toSortKey(String correlator) {
    int index = correlator.lastIndexOf(ROOT_SEPARATOR);
    StringBuilder builder = new StringBuilder(index < 0 ? "" : correlator.substring(0, index + 1));
    for (String each : levels(correlator)) {
      for (int i = each.length(); i < SORT_KEY_WIDTH; i++) {
        builder.append('0');
      }
      builder.append(each).append(LEVEL_SEPARATOR);
    }
    return builder.toString();
  }

  @Override
  public String toString() {
    String current = getCurrentCorrelator();
    return current == null ? rootId + ROOT_SEPARATOR : current;
  }
}
