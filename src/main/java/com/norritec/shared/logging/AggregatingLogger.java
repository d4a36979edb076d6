package com.norritec.shared.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Logs the calls that enter or leave the application (servlet requests, outbound messages, batch
 * work) and aggregates them by action: each completion is logged with its elapsed time, its
 * outcome and the running count, failure count and total and longest time of its action.
 * <pre>
 *     long startTime = AggregatingLogger.logCallStart(request, action);
 *     try {
 *         ...
 *     } catch (Exception e) {
 *         AggregatingLogger.logCallCompletion(response, action, startTime, e);
 *         throw e;
 *     }
 *     AggregatingLogger.logCallCompletion(response, action, startTime);
 * </pre>
 */
public final class AggregatingLogger {

	private static final Logger logger = LoggerFactory.getLogger(AggregatingLogger.class);

	private static final Map<String, Totals> totalsByAction = new ConcurrentHashMap<>();

	private AggregatingLogger() {
	}

	/**
	 * @param request the servlet request being served, or null for a call that does not come from
	 *            one
	 * @param action what is called
	 * @return the start time, to hand to the completion
	 */
	public static long logCallStart(HttpServletRequest request, String action) {
		long start = logger.getTime();
		if (logger.isDebugEnabled()) {
			logger.debug("Start " + action + (request == null ? "" : " " + describe(request)));
		}
		return start;
	}

	/**
	 * Logs a call that ended normally.
	 */
	public static void logCallCompletion(HttpServletResponse response, String action, long startTime) {
		logCallCompletion(response, action, startTime, null);
	}

	/**
	 * Logs a call that ended with the given failure, or normally when it is null.
	 * @param response the servlet response, or null for a call that does not come from a request
	 * @param action what was called, as given to the start
	 * @param startTime the time returned by {@link #logCallStart(HttpServletRequest, String)}
	 * @param failure the failure, or null
	 */
	public static void logCallCompletion(HttpServletResponse response, String action, long startTime,
			Throwable failure) {
		double elapsed = logger.getElapsedTime(startTime);
		Totals totals = totalsByAction.computeIfAbsent(String.valueOf(action), a -> new Totals());
		totals.add(elapsed, failure != null);
		StringBuilder line = new StringBuilder("End ").append(action).append(", time: ")
				.append(LoggerFactory.getElapsedString(elapsed));
		if (response != null) {
			line.append(", status: ").append(response.getStatus());
		}
		if (failure != null) {
			line.append(", failed: ").append(failure.getClass().getSimpleName());
			if (failure.getMessage() != null) {
				line.append(" ").append(failure.getMessage());
			}
		}
		line.append(" [").append(totals).append(']');
		logger.info(line.toString());
	}

	private static String describe(HttpServletRequest request) {
		String user = request.getRemoteUser();
		return request.getRequestURI() + (user == null ? "" : " by " + user);
	}

	/**
	 * The running figures of one action.
	 */
	private static final class Totals {
		private final AtomicLong count = new AtomicLong();
		private final AtomicLong failures = new AtomicLong();
		private final AtomicLong totalMicros = new AtomicLong();
		private final AtomicLong maxMicros = new AtomicLong();

		void add(double elapsedMs, boolean failed) {
			long micros = Math.round(elapsedMs * 1000d);
			count.incrementAndGet();
			if (failed) {
				failures.incrementAndGet();
			}
			totalMicros.addAndGet(micros);
			maxMicros.accumulateAndGet(micros, Math::max);
		}

		@Override
		public String toString() {
			return "calls: " + count.get() + ", failures: " + failures.get() + ", total: "
					+ LoggerFactory.getElapsedString(totalMicros.get() / 1000d) + ", longest: "
					+ LoggerFactory.getElapsedString(maxMicros.get() / 1000d);
		}
	}
}
