/*
 * Builds the HTML of a user map (map type F1MP) for a web request, on top of AbstractUiMapHelper.
 * The two static factories each create a helper for one request. One takes the map code from the
 * MAP_CD request parameter; the other takes the code and the data document from the caller. The
 * HTML comes from UserMapCache, and retrieveMap records the map code that retrieveSchemaInfo later
 * reads back.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class UserMapHelper extends AbstractUiMapHelper {

    private static final String REQUEST_PARM_MAP_XML = "mapXml";

    private static final Logger logger = LoggerFactory.getLogger(UserMapHelper.class);

    /**
     *  Factory methods.
     */
    private UserMapHelper(Map<String, String> requestParms, IRequestContext requestContext, ServletContext aContext) {
        super(requestParms, requestContext, aContext);
    }

    public static String createHtmlMap(Map<String, String> requestParms, IRequestContext requestContext,
            ServletContext aContext) {
        UserMapHelper me = new UserMapHelper(requestParms, requestContext, aContext);
        return me.createUiMap();
    }

    public static String createHtmlMapWithData(Map<String, String> requestParms, IRequestContext requestContext,
            ServletContext aContext, String mapCode, Document xmlData) {
        UserMapHelper me = new UserMapHelper(requestParms, requestContext, aContext);
        return me.createUiMap(mapCode, xmlData);
    }

    protected String retrieveMap() {
        // A missing MAP_CD stops the request with a logged exception, rather than looking up a
        // null key.
        String myMapCode = (String) getRequestParameters().get("MAP_CD");
        
        if (myMapCode == null) {
            throw LoggedException.raised(logger, "Missing MAP_CD request parameter.");
        }
        setMapCode(myMapCode);
        return UserMapCache.getMap("F1MP", myMapCode, getRequestContext());
    }

    protected Document retrieveData() {
        String mapXML = (String)getRequestParameters().get(REQUEST_PARM_MAP_XML);
        // A blank or absent mapXml parameter means there is no data, which is reported as null.
        if (StringUtilities.isBlankOrNull(mapXML)) {
            return null;
        }
        return createDocument(mapXML);
    }

    protected Document retrieveSchemaInfo() {
        // Uses the map code stored by retrieveMap, so it relies on retrieveMap having run first.
        return retrieveSchemaInfo(getMapCode(), "F1MP");
    }

    protected String retrieveMap(String mapCode) {
        if (mapCode == null) {
            throw LoggedException.raised(logger, "Missing mapCode request parameter.");
        }
        
        setMapCode(mapCode);
        return UserMapCache.getMap("F1MP", mapCode, getRequestContext());
    }

    protected String createUiMap(String mapCode, Document data) {
        String enhancedHtml = retrieveMap(mapCode);
        // Without data, the cached HTML is returned as is; otherwise UserMapHTMLProcessor merges
        // the data into it.
        if (data == null) {
            return enhancedHtml;
        }
        return UserMapHTMLProcessor.addDataToHtml(enhancedHtml, data);
    }

}
