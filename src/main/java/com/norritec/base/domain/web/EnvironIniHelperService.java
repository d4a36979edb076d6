/*
 * Splits the configured base web URI into protocol, host, port and context root for the caller.
 * read expands the F1_BASE_WEB_URI value, parses it as a URL and puts each piece into the result.
 * If expansion or parsing fails, the problem is logged and an empty result is returned instead of
 * an error.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class EnvironIniHelperService extends EnvironIniHelperService_Gen {
    private static final Logger logger = LoggerFactory.getLogger(EnvironIniHelperService.class);
    private static final String F1_BASE_WEB_URI_NAME = "F1_BASE_WEB_URI";
    
    @Override
	protected DataElement read(PageHeader header) {
        DataElement result = new DataElement();
        String uriValue = null;
        
        try {
            // The name is wrapped in @ markers before being expanded and validated.
            uriValue = URIHelper
                    .getExpandedAndValidatedValue("@" + F1_BASE_WEB_URI_NAME
                            + "@");
            URL url = new URL(uriValue);   
            result.put(STRUCTURE.F1_WLPROTOCOL, url.getProtocol() + "://");
            result.put(STRUCTURE.WLHOST, url.getHost());
            // URL.getPort returns -1 when the URI has no explicit port, so that case yields an
            // empty string.
            result.put(STRUCTURE.WLPORT, url.getPort() == -1 ? "" : Integer.toString(url.getPort()));
            // Strips every leading slash, so a path of /app/ becomes app/.
            result.put(STRUCTURE.WEB_CONTEXT_ROOT, url.getPath().replaceFirst("^/*", ""));
            result.put(STRUCTURE.SPLWAS, "WLS");
            
        } catch (URIHelper.URIHelperException e) {
            // Expansion or validation failure is only logged as a warning; nothing has been put
            // yet, so the result stays empty.
            ServerMessage errMessage = com.norritec.base.domain.xai.xaiSender.MessageRepository
                    .invalidRequestContextURL(F1_BASE_WEB_URI_NAME);
            logger.warn(errMessage);
        } catch (MalformedURLException e) {
        	// A value that expands but is not a valid URL is logged as an error, again leaving the
        	// result empty.
        	logger.error("Error getting request URL " + "@" + F1_BASE_WEB_URI_NAME + "@", e);
        }
        
        return result;
    }
}
