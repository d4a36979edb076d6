package com.norritec.base.web.common;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.userMap.Constants;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * The web tier's entries in the configuration tool's (advanced) log: the start and end of the
 * zones it serves, and the errors it raises.
 */
public final class AdvancedWebLoggerUtility {

    private AdvancedWebLoggerUtility() {
    }

    /**
     * Logs the start (action true) or the end of a zone.
     *
     * @param zoneName the zone started; not used at the end
     * @param requestContext the request's context, which holds the log of the request
     * @param action true at the start of the zone, false at its end
     * @param multiZoneValue the value of a multi-query zone, or null
     * @param request the request, whose map parameter names the UI map the zone shows; may be null
     */
    public static void logZone(String zoneName, IRequestContext requestContext, boolean action, String multiZoneValue,
            HttpServletRequest request) {
        String uiMapName = request == null ? null : request.getParameter(Constants.MAP_PARM);
        AdvancedLoggerUtility.logZone(zoneName, requestContext, action, multiZoneValue, uiMapName);
    }

    /**
     * Logs an error of the web tier, in the configuration tool's log of the request when there is
     * a request context, and gives the exception to throw.
     */
    public static RuntimeException raisedException(Logger logger, String message, IRequestContext requestContext) {
        if (requestContext != null) {
            AdvancedLoggerUtility.logWebLayerExceptionText(message, requestContext);
        }
        return LoggedException.raised(logger, message);
    }
}
