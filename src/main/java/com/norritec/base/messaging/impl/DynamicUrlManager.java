package com.norritec.base.messaging.impl;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.OuafVelocityLogger;
import com.norritec.shared.logging.VelocityHelper;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;

/**
 * Builds a URL from a base URL containing template references.
 * Define the parameters that may be substituted, then call getUrl().
 * The base URL is evaluated as a Velocity template with the defined
 * parameters taken from _params, and the result is expanded and validated.
 *
 * For velocity see https://velocity.apache.org/
 */

public class DynamicUrlManager {
    /**
     *  Stores the names of the parameters that may be substituted into the URL.
     */

    private Set<String> parameterConfig = new HashSet<String>();

    /**
     *
     * @param parameterName The name of a parameter allowed in the URL
     * @return true if the parameter was not already defined.
     */

    public Boolean defineParameter(String parameterName) {

        // Defining the same name twice is harmless. The second call returns false.
        return parameterConfig.add(parameterName);
    }

    /*
     * @param _params
     * The parameter values to substitute; only defined parameters are used.
     */

    public String getUrl(String baseUrl, Map<String, String> _params) throws URIHelper.URIHelperException {
        // A null map is treated as empty.
        Map<String, String> params = _params;
        if (params == null) params = new HashMap<String, String>();
        String url = baseUrl;

        VelocityContext context = new VelocityContext();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Only defined parameters are made available to the template

            if (parameterConfig.contains(key)) {
                // Values for undefined names are dropped, so only names registered through
                // defineParameter can be substituted into the template.
                context.put(key, value);
            }
        }

        // Replace the parameters, in the url, with our values.

        url = processDynamicParameters(context, url);

        // The rendered text is expanded and validated. A rejected URL propagates as
        // URIHelperException.
        url = URIHelper.getExpandedAndValidatedValue(url).toString();
        return url;
    }

    private String processDynamicParameters(VelocityContext context, String rawUrl) {
        String url = null;
        String messageSender = "Message Sender";
        try {
            // A new engine is created and initialized for each call, so no state carries over
            // between URLs.
            VelocityEngine ve = new VelocityEngine();

            final VelocityHelper velocityHelper = new VelocityHelper(ve, OuafVelocityLogger.getLogger(), false);
            velocityHelper.initialize();

            StringWriter writer = new StringWriter();
            ve.evaluate(context, writer, messageSender, rawUrl);

            url = writer.toString();
        }

        catch (ResourceNotFoundException e) {
            // The specific Velocity exceptions must be caught before Exception, or they would get
            // the generic message.
            throw LoggedException.wrap("Resource not found while generating URL for "
                + messageSender, e);
        }
        catch (ParseErrorException e) {
            throw LoggedException.wrap("Parse error while generating URL for " + messageSender, e);
        }
        catch (MethodInvocationException e) {
            throw LoggedException.wrap("Error Invoking method while generating URL for " + messageSender, e);
        }
        catch (Exception e) {
            throw LoggedException.wrap("Error generating URL for " + messageSender, e);
        }

        return url;
    }

}
