package com.oracle.ouaf.formatconversions;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The time zone codes are configured in OUAF through the base service &quot;Time Zone&quot;. Each Time Zone names a java
 * time zone and has a configurable "shift in minutes" relative to the base time zone.
 * 
 * <p>
 * A warning is logged when the standard offset of a time zone's java time zone does not match the standard offset of
 * the base time zone plus its shift in minutes.
 * </p>
 * 
 * @see com.norritec.base.domain.common.timeZone.TimeZone
 */
public final class OuafTimeZone {

  /** Cache of time zones maintained for application life time */
  private static final Map<String, OuafTimeZone> cache = new ConcurrentHashMap<String, OuafTimeZone>();

  /** The 'base' time zone used for converting all user (non linux) database references */
  private static OuafTimeZone baseTimeZone = null;

  /** Log output facility */
  private static final Logger logger = LoggerFactory.getLogger(OuafTimeZone.class);

  /** Seconds in one minute */
  private static final int ONE_MINUTE = 60;

  /**
   * The user (NOT linux) time zone name
   */
  private String name = null;

  /**
   * The java time zone
   */
  private ZoneId tz = null;

  /**
   * The static offset time zone
   */
  private ZoneId fixedTz = null;

  /**
   * Creates a new instance of the time zone
   * 
   * @param name
   *          The name of the time zone (as defined in the user space)
   * @throws ApplicationError
   *          if the time zone is not found
   */
  private OuafTimeZone(String name) {
    this.name = name;

    // Retrieve the time zone from the system
    TimeZone_Id id = new TimeZone_Id(name);
    TimeZone zone = id.getEntity();

    String tzId = null;
    if (zone != null)
      tzId = zone.getTimeZoneName();

    // A missing entity or a blank java zone name fails construction with an ApplicationError, so
    // nothing is cached under that name.
    if (zone == null || StringUtilities.isBlankOrNull(tzId)) {
      logger.error("Time zone '" + name + "' not found: ");

      ServerMessage sm = new ServerMessage();
      sm.setCategory(BigInteger.valueOf(11001L));
      sm.setNumber(BigInteger.valueOf(4614L));
      sm.setMessageText("Time Zone '" + name + "' not found");
      throw new ApplicationError(sm);
    }

    // Map the linux time zone into a java time zone
    try {
      // An invalid java zone id is logged here rather than thrown.
      tz = ZoneId.of(tzId);
    }
    catch (IllegalArgumentException e) {
      logger.error("TimeZone " + name + " java timezone " + tzId + " appears to be invalid.");
    }

    // Check the offset if this is not the base time zone
    synchronized (cache) {
      // The check is skipped while the base zone itself is being built, because baseTimeZone is
      // still null at that point.
      if (baseTimeZone != null) {
        int offsetFromBase = zone.getShiftInMinutes().intValue();
        // Example: a base standard offset of +00:00 (0 minutes) and a shift of 60 give 60 minutes.
        // The java zone must then report a standard offset of 3600 seconds.
        int offsetFromGMT = baseTimeZone.tz.getRules().getStandardOffset(Instant.now()).getTotalSeconds() / ONE_MINUTE + offsetFromBase;

        // A mismatch is only logged; the instance is still created and returned.
        if (offsetFromGMT * ONE_MINUTE != tz.getRules().getStandardOffset(Instant.now()).getTotalSeconds())
          logger.error("TimeZone " + name + " has offset from GMT as " + offsetFromGMT + " minutes but java timezone " + tzId + " has "
              + tz.getRules().getStandardOffset(Instant.EPOCH).getTotalSeconds() + " seconds");
      }
    }
  }

  /**
   * Retrieve the static / fixed time zone based on current date and timezone long name
   * 
   * @return the standard offset of the java time zone
   */
  public ZoneId getFixedTimeZone() {
    // The standard offset is taken at first use and kept for the life of this instance. It is not
    // recomputed while the instance stays cached.
    if (fixedTz == null)
      fixedTz = tz.getRules().getStandardOffset(Instant.now());

    return fixedTz;
  }

  /**
   * Returns the user (not linux) name of the time zone
   * 
   * @return the user name of the time zone
   */
  public String getName() {
    return name;
  }

  /**
   * Empties the cache so that time zone information is refreshed when next fetched
   */
  public static void refresh() {
    logger.info("Refreshing XAI TimeZone cache");
    cache.clear();

    synchronized (cache) {
      // Resetting the base makes the next get() rebuild it from the installation options.
      baseTimeZone = null;
    }
  }

  /**
   * Retrieves the time zone object for the given &quot;user&quot; time zone name.
   * 
   * <p>If the name is null will return the baseTimeZone (for null timezone references in the schema / object structure
   * 
   * @param tzName
   *          The user name of the time zone to retrieve
   * @return The corresponding time zone
   */
  public static OuafTimeZone get(String tzName) {
    // The base zone is resolved, and built if needed, even when a name is given. This ensures it
    // exists before any other zone runs its offset check.
    OuafTimeZone tz = getBaseTimeZone();
    if (tzName != null) {
      // Threads that miss at the same moment may each build an instance; the last put is the one
      // kept.
      tz = cache.get(tzName);
      if (tz == null) {
        tz = new OuafTimeZone(tzName);
        cache.put(tzName, tz);
      }
    }
    return tz;
  }

  /**
   * Get the base time zone - i.e. that configured in installation options.
   * 
   * @return the base time zone
   */
  public static OuafTimeZone getBaseTimeZone() {
    synchronized (cache) {
      if (baseTimeZone == null) {
        // A blank installation time zone code is an error, since every null zone reference falls
        // back to the base.
        String baseTimeZoneName = InstallationHelper.getTimeZoneCode();
        if (StringUtilities.isBlankOrNull(baseTimeZoneName)) {
          ServerMessage sm = new ServerMessage();
          sm.setCategory(BigInteger.valueOf(11001L));
          sm.setNumber(BigInteger.valueOf(4614L));
          sm.setMessageText("No time zone configured in Installation Options");
          throw new ApplicationError(sm);
        }

        baseTimeZone = new OuafTimeZone(baseTimeZoneName);
        // The base zone is also reachable by its own name through the cache.
        cache.put(baseTimeZone.getName(), baseTimeZone);
      }
    }

    return baseTimeZone;
  }

  /**
   * Retrieves the identifier of the java.time.ZoneId
   * 
   * @return the java time zone id
   */
  public String getID() {
    return tz.getId();
  }
}
