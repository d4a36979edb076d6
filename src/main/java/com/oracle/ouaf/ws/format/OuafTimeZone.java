/*
 * Turns a time zone code into a Java zone by reading that code's record through a system service
 * call, and keeps each result in a concurrent map keyed by code. The base zone, whose code comes
 * from installation options, is also held in a static field that is read and written only while
 * synchronized on that map. A null code passed to get yields the base zone. The constructor
 * compares the record's minute offset from base with the Java zone's current standard offset and
 * only logs a mismatch. refresh drops both the map and the base zone, so the next lookup reads
 * them again.
 */
package com.oracle.ouaf.ws.format;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.installation.InstallationMaintenance_Gen;
import com.norritec.base.domain.common.timeZone.TimeZoneMaintenance_Gen;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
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

public class OuafTimeZone {
    /**
     * Holds both named zones and the base zone, which getBaseTimeZone also stores under its own
     * code.
     */
    private static final Map<String, OuafTimeZone> cache = new ConcurrentHashMap<>();
    private static final Logger logger = LoggerFactory.getLogger(OuafTimeZone.class);
    private static final int ONE_MINUTE = (60 * 1000);
    private static final int SECONDS_PER_MINUTE = 60;
    private static OuafTimeZone baseTimeZone = null;

    private String tzName = null;
    private ZoneId tz = null;
    /**
     * Built lazily by getFixedTimeZone and kept from then on.
     */
    private ZoneId fixedTz = null;

    // Only allows construction through the get method, which does caching.
    OuafTimeZone(String name) {
        tzName = name;

        // Asks the service for the stored record of this code, run under a system request context.
        IPageHeader header = new PageHeader();
        header.put(TimeZoneMaintenance_Gen.STRUCTURE.HEADER.TIME_ZONE_CD.getName(), name);
        IRequestContext context = RequestContext.buildSystemRequestContext();
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IPageBody body = serviceDispatcher.readSystem("CILTTZNP", header, context);
        // Get the time zone difference from base time zone code.
        int offsetFromBase = body.getBigInteger(TimeZoneMaintenance_Gen.STRUCTURE.MINUTE_FR_BASE_TZ.getName()).intValue();
        // Java time zone name
        String tzId = body.getString(TimeZoneMaintenance_Gen.STRUCTURE.F1_TIMEZONE_NAME.getName()).toString();

        // A record without a Java zone name makes construction fail, so no instance is cached for
        // that code.
        if (StringUtilities.isBlankOrNull(tzId)) {
            logger.error("Time zone '" + name + "' not found: ");
            ServerMessage sm = new ServerMessage();
            sm.setCategory(BigInteger.valueOf(11001));
            sm.setNumber(BigInteger.valueOf(4614));
            sm.setMessageText("Time Zone '" + name + "' not found");
            throw new ApplicationError(sm);
        }

        // An unparsable Java zone name is only logged; construction carries on.
        try {
            tz = ZoneId.of(tzId);
        } catch (IllegalArgumentException ex) {
            logger.error("TimeZone " + name + " java timezone " + tzId + " appears to be invalid.");
        }   
        
        // Check that the offset from base is the same as TimeZone offset from GMT.
        synchronized(cache) {
            // While the base zone itself is being built this field is still null, so the check
            // runs only for other zones. Example: base standard offset -18000 s is -300 min; with
            // offsetFromBase 60 that gives -240 min, so it expects -14400 s.
            if (baseTimeZone != null) {
                // Current offset from GMT + offset from base, in minutes
                int offsetFromGMT = baseTimeZone.tz.getRules().getStandardOffset(Instant.now()).getTotalSeconds() / SECONDS_PER_MINUTE
                        + offsetFromBase;

                if ((offsetFromGMT * SECONDS_PER_MINUTE) != tz.getRules().getStandardOffset(Instant.now()).getTotalSeconds()) {
                    logger.error("TimeZone " + name + " has offset from GMT as "
                            + offsetFromGMT
                            + " minutes but java timezone " + tzId + " has "
                            + tz.getRules().getStandardOffset(Instant.EPOCH).getTotalSeconds() + " seconds");
                }
            }
        }
    }

    public ZoneId getFixedTimeZone() {
        // Construct the fixed time zone on demand because we only need it in certain cases.
        if (fixedTz == null) {
            // A standard offset ignores daylight saving, so a zone whose standard offset is -05:00
            // yields -05:00 even in summer. It is fixed at the offset in force at the first call.
            fixedTz = tz.getRules().getStandardOffset(Instant.now());
        }

        return fixedTz;
    }

    public String getTimeZoneName() {
        return tzName;
    }

    public static void refresh() {
        logger.info("Refreshing IWS TimeZone cache");
        // The base zone is cleared under the same lock that getBaseTimeZone uses to build it.
        cache.clear();
        synchronized(cache) { baseTimeZone = null; } 
    }

    public static OuafTimeZone get(String tzName) {
        // The base zone is resolved first even for a named code, so a newly built zone always has
        // a base to compare against in its constructor.
        OuafTimeZone tz = getBaseTimeZone(); // Start with base time zone.
        // Null time zone implies base
        if (tzName != null) { // see if there's a specific time zone
            tz = cache.get(tzName);
            if (tz == null) {
                // A failing constructor throws before the put, so nothing is cached for that code.
                tz = new OuafTimeZone(tzName);
                cache.put(tzName, tz);
            }
        }
        return tz;
    }


    /**
     * The lock ensures only one base instance is built when several threads find it missing at
     * once.
     */
    public static OuafTimeZone getBaseTimeZone() {
        synchronized(cache) {
            if (baseTimeZone == null) {
                String baseTimeZoneName = getTimeBaseZoneCode();
                if (StringUtilities.isBlankOrNull(baseTimeZoneName)) {
                    ServerMessage sm = new ServerMessage();
                    sm.setCategory(BigInteger.valueOf(11001));
                    sm.setNumber(BigInteger.valueOf(4614));
                    sm.setMessageText("No time zone configured in Installation Options");
                    throw new ApplicationError(sm);
                }
                baseTimeZone = new OuafTimeZone(baseTimeZoneName);
                cache.put(baseTimeZone.getTimeZoneName(), baseTimeZone);
            }
        }
        return baseTimeZone;
    }

    /**
     * Reads the installation options record through the service and returns its time zone code,
     * which may be blank.
     */
    private static String getTimeBaseZoneCode() {
        IPageHeader header = new PageHeader();
        header.put(InstallationMaintenance_Gen.STRUCTURE.HEADER.INSTALL_OPT_ID.getName(), "11111");
        IRequestContext context = RequestContext.buildSystemRequestContext();
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IPageBody body = serviceDispatcher.readSystem("F1WSBTZ", header, context);
        return (String)body.get(InstallationMaintenance_Gen.STRUCTURE.TIME_ZONE_CD.getName());
    }


    /**
     * Delegates to the parsed Java zone, whose ID the manipulators pass to ZoneId.of.
     */
    public String getID() {
        return tz.getId();
    }

}
