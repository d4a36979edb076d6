package com.norritec.base.web.health;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.math.BigInteger;

import javax.annotation.concurrent.GuardedBy;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServiceHealthServlet extends HttpServlet {

    /** Logger used to log messages. */
	private static final Logger logger = LoggerFactory.getLogger(ServiceHealthServlet.class);

    // The name of the service and field used to get the data we need.
    private static final String HEALTH_CHECK_SERVICE = "F1-HEALTHCHECK";
    private static final String HEALTH_OVERALL_RESPONSE = "HEALTH_OVERALL_RESPONSE";

    // Minimum and maximum amount of time to cache the response for.
    private static final long MIN_CACHE_LIFETIME_MS = 5000;
    private static final long MAX_CACHE_LIFETIME_MS = 30000;

    /**
     * All cache state is static and shared by every servlet instance. Holding this lock for the
     * whole request means concurrent callers wait for one refresh instead of each calling the
     * service.
     */
    private static final Object LOCK = new Object();

    @GuardedBy("LOCK") private static int cachedStatus = 0;
    /**
     * Starting at -1 makes the first request always refresh, because any current time is greater.
     */
    @GuardedBy("LOCK") private static long timeToRefresh = -1;
    @GuardedBy("LOCK") private static long refreshCount = 0;
    @GuardedBy("LOCK") private static long avgServiceMs = 0;
    
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        // The refresh of the cached status and the response are both done under the lock.
        synchronized (LOCK) {
        	
        	
            // Use this class name as the call reference for logging.
            final String referenceNumber = ServiceHealthServlet.class.getName();
    		final long timeCallStart = AggregatingLogger.logCallStart(req, referenceNumber);

        	Throwable appException = null;
       		try {
           		
       			// The comparison is strict, so a refresh happens only once the deadline has
       			// passed.
       			final long currentTime = System.currentTimeMillis();
       			// If we're before the next refresh time we'll just send the current status code.
       			if (currentTime > timeToRefresh) {
       				logger.debug("Refreshing service health cache");

       				// We aren't before the next refresh time so run the HealthCheckService and get the result.

       				final IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

       				final IRequestContext reqContext = ServletHelper.getRequestContext(req);

       				final IPageHeader header = CreationHelper.getInstance().newPageHeader();

   					final long timeBeforeServiceCall = System.currentTimeMillis();
       				final IPageBody body = serviceDispatcher.readSystem(HEALTH_CHECK_SERVICE, header, reqContext);
   					final long timeServiceCallMs = System.currentTimeMillis() - timeBeforeServiceCall;
   					
       				final BigInteger healthCheckResponse = (BigInteger)body.get(HEALTH_OVERALL_RESPONSE);
       				cachedStatus = healthCheckResponse.intValue();
       				// The first ever response is not cached, so the next request calls the service again.
       				if (refreshCount > 0) {       			
       					timeToRefresh = System.currentTimeMillis() + getCacheLifetime(timeServiceCallMs);
       				}
       				refreshCount++;
       			}
   				// The service's value is sent as the HTTP status code, whether it is fresh or
   				// cached.
   				resp.setStatus(cachedStatus);
   				logger.debug("Service health response is " + cachedStatus);
       		} catch (RuntimeException ex) {
       			logger.error("Unexpected error.", ex);
       			appException = ex;
       			// The exception is rethrown after it is recorded for the call log. timeToRefresh
       			// is unchanged, so the next request retries the service.
       			throw ex;
       		} finally {
                // Log the call completion.
                AggregatingLogger.logCallCompletion(resp, referenceNumber, timeCallStart, appException);
            }
        }
    }

    /**
     * This is a running average over refreshCount samples, using integer division. For example,
     * with avg 100, count 2 and new 300: 100-50+150 = 200. The lifetime is twice the average,
     * clamped to 5000..30000 ms, so 1200 ms gives 5000 and 20000 ms gives 30000.
     */
    private long getCacheLifetime(final long newServiceMs) {
        avgServiceMs -= (avgServiceMs / refreshCount);
        avgServiceMs += (newServiceMs / refreshCount);

        long newCacheMs = Math.max(avgServiceMs * 2, MIN_CACHE_LIFETIME_MS);
        newCacheMs = Math.min(newCacheMs, MAX_CACHE_LIFETIME_MS);

        logger.debug("Refresh #" + refreshCount + ", Last call: " + newServiceMs + "ms, Average: " + avgServiceMs
				+ "ms, Cache lifetime: " + newCacheMs + "ms");
        return newCacheMs;
    }
}
