package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * This servlet generates the HTML user map from the stored html map for a UI Map.
 * 
 */
public class UserMap extends AbstractUiMapServlet {

    @Override
    protected String getHtmlMapResult(Map<String, String> requestParameters, IRequestContext requestContext,
            ServletContext servletContext) {
        // The map is built and then wrapped in body tags. Placeholders are replaced in place on
        // the wrapped text.
        String htmlMap = UserMapHelper.createHtmlMap(requestParameters, requestContext, servletContext);
        StringBuffer tempBuffer = new StringBuffer(UserMapHTMLProcessor.addHtmlBodyTagsToHtmlFragment(htmlMap,
                requestContext));

        UserMapHTMLProcessor.replacePlaceHolderValues(tempBuffer);

        return tempBuffer.toString();
    }

    @Override
    protected String getAction(HttpServletRequest request) {
        // Example: MAP_CD "M1" gives "com.norritec.base.web.userMap.UserMap M1". A missing parameter
        // appends "null".
        return UserMap.class.getName() + " " + request.getParameter("MAP_CD");
    }
}
