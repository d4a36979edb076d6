/*
 * Runs an application function named by the "function" request parameter and writes the function's
 * result map as the response. The other request parameters go to the service dispatcher as a flat
 * string map, and the request context carries the debug and ignore-warnings settings. Once the try
 * block is entered, the finally block logs call completion on every path, including the exception
 * that ended the call, if any. Application errors, application warnings and any other exception
 * each have their own response writer.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class InvokeApplicationFunction extends DataServlet {

    private static final Logger logger = LoggerFactory.getLogger(InvokeApplicationFunction.class);

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String functionCode = request.getParameter("function");
        // This check runs before call-start logging, so a request without a function code leaves
        // no start or completion entry.
        if (functionCode == null)
            throw new ServletException("Function code not specified");

        String action = InvokeApplicationFunction.class.getName() + " " + functionCode;
        long startTime = AggregatingLogger.logCallStart(request, action);

        // This stays null on success. The finally block passes it to the completion log, so the
        // log shows which exception, if any, ended the call.
        Throwable appException = null;
        try {
            IRequestContext context = getRequestContext(request);
            // Both checks run before the dispatch, so any effect they have on the context is
            // already in place when the function runs.
            checkForDebug(request, context);
            checkForIgnoreWarnings(request, context);
            // The "function" parameter is part of this map too, because getParameterMap copies
            // every entry.
            Map<String, String> resultMap =
                    getServiceDispatcher().invokeFunction(functionCode, getParameterMap(request.getParameterMap()),
                            context);
            ServletHelper.writeFunctionResponse(request, response, resultMap);
        } catch (OUAFApplicationError e) {
            writeServerError(request, response, null, e.getServerMessage());
            appException = e;
        } catch (OUAFApplicationWarning e) {
            writeServerWarning(request, response, e.getWarningMessages());
            appException = e;
        } catch (Exception e) {
            logger.error("Unexpected error.", e);
            writeException(request, response, e);
            appException = e;
        } finally {
            AggregatingLogger.logCallCompletion(response, action, startTime, appException);
        }
    }

    /**
     * Maps each request parameter to its first value, with key and value trimmed.
     */
    private Map<String, String> getParameterMap(Map<String, String[]> parameters) {
        Map<String, String> parmMap = new HashMap<>();
        String value = "";

        // Only the first value of each parameter is kept. For example, a=[" x ", "y"] becomes "a"
        // -> "x". Entries with a null value array are skipped.
        for (Map.Entry<String, String[]> each : parameters.entrySet()) {
            String[] values = each.getValue();
            if (values != null) {
                value = values[0];
                // Because keys are trimmed, " a" and "a" land on the same key. The one put last,
                // in the iteration order of parameters, wins.
                parmMap.put(each.getKey().trim(), value.trim());
            }
        }
        return parmMap;

    }

}
