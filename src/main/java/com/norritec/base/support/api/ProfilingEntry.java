package com.norritec.base.support.api;

/**
 * One profiled call as written to the log by {@link ProfilingLogger}: a line containing
 * "PROFILE|correlator|parent correlator|elapsed milliseconds|method|additional message".
 */
public final class ProfilingEntry {

  /** Marks a profiling line; what comes before it (the log prefix) is ignored. */
  static final String MARKER = "PROFILE|";

  private static final String SEPARATOR = "|";

  /**
   * Raised for a log line that is not a profiling line.
   */
  public static class NotProfilingEntryException extends Exception {
    private static final long serialVersionUID = 1L;

    NotProfilingEntryException(String message) {
      super(message);
    }
  }

  private final String correlator;
  private final String parentCorrelator;
  private final Double elapseTime;
  private final String callingMethod;
  private final String additionalMessage;

  ProfilingEntry(String correlator, String parentCorrelator, double elapseTime, String callingMethod,
      String additionalMessage) {
    this.correlator = correlator;
    this.parentCorrelator = parentCorrelator;
    this.elapseTime = Double.valueOf(elapseTime);
    this.callingMethod = callingMethod;
    this.additionalMessage = additionalMessage;
  }

  /**
   * Reads the entry from a log line.
   */
  public static ProfilingEntry createFromLogLine(String line) throws NotProfilingEntryException {
    int start = line == null ? -1 : line.indexOf(MARKER);
    if (start < 0) {
      throw new NotProfilingEntryException("Not a profiling line: " + line);
    }
    String[] parts = line.substring(start + MARKER.length()).split("\\|", 5);
    if (parts.length < 4) {
      throw new NotProfilingEntryException("Incomplete profiling line: " + line);
    }
    double elapse;
    try {
      elapse = Double.parseDouble(parts[2]);
    } catch (NumberFormatException e) {
      throw new NotProfilingEntryException("Invalid elapse time in profiling line: " + line);
    }
    String message = parts.length > 4 && parts[4].length() > 0 ? parts[4] : null;
    String parent = parts[1].length() == 0 ? null : parts[1];
    return new ProfilingEntry(parts[0], parent, elapse, parts[3], message);
  }

  public String toLogLine() {
    return MARKER + correlator + SEPARATOR + (parentCorrelator == null ? "" : parentCorrelator) + SEPARATOR
        + elapseTime + SEPARATOR + callingMethod + SEPARATOR + (additionalMessage == null ? "" : additionalMessage);
  }

  public String getCorrelator() {
    return correlator;
  }

  public String getParentCorrelator() {
    return parentCorrelator;
  }

  /**
   * Elapsed time in milliseconds.
   */
  public Double getElapseTime() {
    return elapseTime;
  }

  public String getCallingMethod() {
    return callingMethod;
  }

  public String getAdditionalMessage() {
    return additionalMessage;
  }

  @Override
  public String toString() {
    return toLogLine();
  }
}
