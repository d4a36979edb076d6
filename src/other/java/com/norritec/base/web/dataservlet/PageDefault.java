/*
 * Asks the dispatcher for a defaulted page item on POST. The page body from the request goes to
 * defaultItem, and the item it returns is written back as a page body. Debug and ignore-warnings
 * flags are set on the context before the call.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageDefault extends MutatingPageServlet {
    private static Logger logger = LoggerFactory.getLogger(PageDefault.class);
    @Override
    protected void privateDoPost(HttpServletRequest request, HttpServletResponse response, RequestContext context)
            throws ServletException, IOException {
        disableBrowserCache(response);
        String service = getService(request);
        // The page body is parsed outside the try, so a parse failure escapes privateDoPost
        // instead of becoming an error response.
        PageBody item = getPageBody(request, service);
        checkForDebug(request, context);
        checkForIgnoreWarnings(request, context);
        PageBody defaultItem;
        // Any error, warning or other exception writes its response and returns, so no page body
        // follows it.
        try {
            defaultItem = getServiceDispatcher().defaultItem(service, item, context);
        } catch (ApplicationError e) {
            writeServerError(request, response, service, e.getServerMessage());
            return;
        } catch (ApplicationWarning e) {
            writeServerWarning(request, response, e.getWarningMessages());
            return;
        } catch (Exception e) {
        	logger.error("Unexpected error",e);
            writeException(request, response, e);
            return;
        }
        writePageBody(request, response, defaultItem);
    }

}
