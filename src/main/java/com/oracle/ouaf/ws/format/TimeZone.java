/*
 * Resolves time zone codes into Java time zones, each with a fixed-offset variant, and caches them
 * by code. Each zone's definition is loaded through a system service read. get always loads the
 * base zone from installation options first, so a named zone is never built before the base, and
 * the constructor can check the code's stated offset against the Java zone's raw offset. A null
 * code yields the base zone. The cache and base zone are static and shared by all callers until
 * refresh clears them.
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class TimeZone {
	/**
	 * Keyed by time zone code; entries stay until refresh.
	 */
	private static Map<String, TimeZone> cache = new HashMap<String, TimeZone>();
	private static TimeZone baseTimeZone = null;
	private static final Logger logger = LoggerFactory.getLogger("");

	private static final int ONE_MINUTE = 60000;
	private static final int ONE_HOUR = 3600000;
	private static final int MINUTES_PER_HOUR = 60;

	private String name = null;
	private java.util.TimeZone tz = null;
	private String customTz = null;

	/**
	 * Reads the zone's minutes-from-base offset and its Java zone id. Mismatches are only logged,
	 * never thrown.
	 */
	private TimeZone(String name) {
		this.name = name;

		IPageHeader header = new PageHeader();
		header.put(TimeZoneMaintenance_Gen.STRUCTURE.HEADER.TIME_ZONE_CD
				.getName(), name);

		IRequestContext context = RequestContext.buildSystemRequestContext();
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory
				.getServiceDispatcher();

		IPageBody body = serviceDispatcher.readSystem(
				"CILTTZNP", header, context);

		int offsetFromBase = body.getBigInteger(
				TimeZoneMaintenance_Gen.STRUCTURE.MINUTE_FR_BASE_TZ.getName())
				.intValue();
		String tzId = body.getString(
				TimeZoneMaintenance_Gen.STRUCTURE.F1_TIMEZONE_NAME.getName())
				.toString();
		// For an unrecognised id, getTimeZone returns GMT, whose id differs from the one
		// requested, and the check below reports it.
		tz = java.util.TimeZone.getTimeZone(tzId);
		if (!tz.getID().equals(tzId)) {
			logger.error("TimeZone " + name + " java timezone " + tzId
					+ " appears to be invalid.");
		}

		// The check is skipped while the base zone itself is being built, because baseTimeZone is
		// still null then.
		int offsetFromGMT = 0;
		if (baseTimeZone != null) {
			// A base raw offset of -18000000 ms is -300 minutes. With offsetFromBase 60 the
			// expected offset is -240 minutes, so tz must have a raw offset of -14400000 ms.
			offsetFromGMT = (baseTimeZone.tz.getRawOffset() / ONE_MINUTE)
					+ offsetFromBase;
			if (((offsetFromGMT) * ONE_MINUTE) != tz.getRawOffset()) {
				logger.error("TimeZone " + name + " has offset from GMT as "
						+ offsetFromGMT + " minutes but java timezone " + tzId
						+ " has " + tz.getRawOffset() + " milliseconds");
			}
		}
	}

	/**
	 * Builds and caches a GMT id from the raw offset, which excludes daylight saving. For
	 * -19800000 ms, hours is -5 because division truncates toward zero, and minutes is 330 % 60 =
	 * 30, giving GMT-05:30. For +3600000 ms it gives GMT+01:00.
	 */
	public String getCustomTimeZone() {
		if (customTz == null) {
			int offset = tz.getRawOffset();
			int hours = offset / ONE_HOUR;
			int minutes = Math.abs(offset / ONE_MINUTE) % MINUTES_PER_HOUR;
			customTz = String.format("GMT%+03d:%02d", hours, minutes);
		}
		return customTz;
	}

	public String getName() {
		return name;
	}

	/**
	 * Drops every cached zone and the base zone; the next get reloads them through the service.
	 */
	public static void refresh() {
		logger.info("Refreshing XAI TimeZone cache");
		cache.clear();
		baseTimeZone = null;
	}

	public static TimeZone get(String tzName) {
		// The base zone is loaded first even when a code is given, which can throw
		// ApplicationError if none is configured.
		TimeZone tz = getBaseTimeZone();
		if (tzName != null) {
			tz = cache.get(tzName);
			if (tz == null) {
				tz = new TimeZone(tzName);
				cache.put(tzName, tz);
			}
		}
		return tz;
	}

	public static TimeZone getBaseTimeZone() {
		if (baseTimeZone == null) {

			IPageHeader header = new PageHeader();
			header.put(
					InstallationMaintenance_Gen.STRUCTURE.HEADER.INSTALL_OPT_ID
							.getName(), "11111");

			IRequestContext context = RequestContext
					.buildSystemRequestContext();
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory
					.getServiceDispatcher();
			IPageBody body = serviceDispatcher.readSystem(
					"F1WSBTZ", header,
					context);
			// The installation's time zone code names the base zone.
			String baseTimeZoneName = (String) body
					.get(InstallationMaintenance_Gen.STRUCTURE.TIME_ZONE_CD
							.getName());

			// A blank or missing code ends with an ApplicationError carrying a server message
			// rather than falling back to a default.
			if (StringUtilities.isBlankOrNull(baseTimeZoneName)) {
				logger.error("No time zone set in Installation Options");
				ServerMessage sm = new ServerMessage();
				sm.setCategory(BigInteger.valueOf(11001));
				sm.setNumber(BigInteger.valueOf(4613));
				sm.setMessageText("No time zone configured in Installation Options");
				throw new ApplicationError(sm);
			}

			TimeZone tz = new TimeZone(baseTimeZoneName);
			// Cached under its code, so a later get with that code returns this same instance.
			cache.put(tz.getName(), tz);
			baseTimeZone = tz;
		}
		return baseTimeZone;
	}

	/**
	 * Calendar in the Java zone's own rules, so daylight saving applies. Each call returns a new
	 * instance set to the current time.
	 */
	public Calendar getCalendar() {
		return Calendar.getInstance(tz);
	}

	/**
	 * Used with getCustomTimeZone ids to get a fixed-offset calendar. The parameter shadows the tz
	 * field.
	 */
	public Calendar getCalendar(String tzId) {
		java.util.TimeZone tz = java.util.TimeZone.getTimeZone(tzId);
		return Calendar.getInstance(tz);
	}

}
