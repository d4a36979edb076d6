/*
 * Runs a named application function with the request parameters and writes the result map back.
 * Because it overrides service, any HTTP method works. A missing function parameter throws
 * ServletException. Dispatcher failures are written as a server error, a warning list, or a logged
 * exception response.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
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
    private static final Logger	logger	= LoggerFactory.getLogger(InvokeApplicationFunction.class);

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        disableBrowserCache(response);

        String functionCode = request.getParameter("function");
        // This check sits outside the try, so the exception reaches the container instead of being
        // written as an error response.
        if (functionCode == null) {
            throw new ServletException("Function code not specified");
        }
        try {
            // RequestContext
            RequestContext context = getRequestContext(request);
            checkForDebug(request, context);
            checkForIgnoreWarnings(request, context);
            @SuppressWarnings("unchecked")
            Map<String, String> resultMap = getServiceDispatcher().invokeFunction(functionCode,
                getParameterMap(request.getParameterMap()), context);
            ServletHelper.writeFunctionResponse(request, response, resultMap);
        } catch (ApplicationError e) {
            // No service name applies here, so null is passed.
            writeServerError(request, response, null, e.getServerMessage());
        } catch (ApplicationWarning e) {
            writeServerWarning(request, response, e.getWarningMessages());
        } catch (Exception e) {
        	logger.error("Unexpected error.",e);
            writeException(request, response, e);
        }
    }

    /**
     * Flattens the parameter map to one string per name. Names and values are trimmed, and a name
     * whose values array is null is left out. Names that differ only by surrounding spaces share
     * one entry, and the value put last wins.
     */
    private Map<String, String> getParameterMap(Map<String, String[]> parameters) {
        Map<String, String> parmMap = new HashMap<String, String>();
        String[] values;
        String value = "";
        for (Map.Entry<String, String[]> each : parameters.entrySet()) {
            values = each.getValue();
            if (values != null) {
                value = values[0]; // Only the first value is used.
                parmMap.put(each.getKey().trim(), value.trim());
            }

        }

        return parmMap;
    }

}
