/*
 * Servlet that returns zone map HTML built by ZoneMapHelper from the request parameters, and names
 * its action by the ZONE_CD parameter.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class ZoneMap extends AbstractUiMapServlet {

    /**
     * Returns the helper's HTML without adding body tags.
     */
    @Override
    protected String getHtmlMapResult(Map<String, String> requestParameters, IRequestContext requestContext,
            ServletContext servletContext) {
        return ZoneMapHelper.createHtmlMap(requestParameters, requestContext, servletContext);
    }

    @Override
    protected String getAction(HttpServletRequest request) {
        // Example: ZONE_CD "Z1" gives "com.norritec.base.web.userMap.ZoneMap Z1". A missing parameter
        // appends "null".
        return ZoneMap.class.getName() + " " + request.getParameter("ZONE_CD");
    }

}
