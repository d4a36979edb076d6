package com.oracle.ouaf.datetime;

import java.time.ZoneId;
import java.util.Set;
import java.util.TreeSet;

/**
 * The java time zone names that a time zone may be configured with: those known to java.time, so
 * that each can be resolved with ZoneId.of.
 */
public final class TimeZoneUtils {

  private TimeZoneUtils() {
  }

  /**
   * @return all valid time zone names, sorted
   */
  public static Set<String> getAvailableIDs() {
    return new TreeSet<String>(ZoneId.getAvailableZoneIds());
  }

  /**
   * @param rawOffset the standard offset from GMT in milliseconds, without daylight saving
   * @return the valid time zone names whose standard offset is the one given, sorted
   */
  public static Set<String> getAvailableIDs(int rawOffset) {
    Set<String> ids = new TreeSet<String>();
    for (String id : ZoneId.getAvailableZoneIds()) {
      if (java.util.TimeZone.getTimeZone(id).getRawOffset() == rawOffset) {
        ids.add(id);
      }
    }
    return ids;
  }
}
