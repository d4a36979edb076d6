/*
 * Copies a page item for a service. Unlike the POST page servlets, it overrides service, so any
 * HTTP method works. It builds a page header from the service's page metadata and the request
 * parameters instead of parsing a page body. The dispatcher's copy call returns the new item,
 * which is written back as a page body. Errors, warnings and other exceptions each get their own
 * response.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageCopy extends DataServlet {
    private static Logger logger = LoggerFactory.getLogger(PageCopy.class);
    /**
     * Casts the service's meta information to PageField and fills a new header from the request
     * using its header field definitions.
     */
    protected PageHeader buildPageHeader(HttpServletRequest request, String service) {
        PageField metaInfo = (PageField) MetaInformationRepository.getMetaInformation(service);
        PageHeaderField headerField = metaInfo.getHeader();
        PageHeader header = new PageHeader();
        ServletRequestToHeaderMapper.populate(header, headerField, request);
        return header;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        disableBrowserCache(response);
        String service = getService(request);
        PageHeader header = buildPageHeader(request, service);
        // The header is built before this, so a metadata or cast failure surfaces before any
        // dispatcher call and outside the try.
        RequestContext context = getRequestContext(request);
        checkForDebug(request, context);
        checkForIgnoreWarnings(request, context);
        PageBody item;
        try {
            item = getServiceDispatcher().copy(service, header, context);
        } catch (ApplicationError e) {
            writeServerError(request, response, service, e.getServerMessage());
            return;
        } catch (ApplicationWarning e) {
            writeServerWarning(request, response, e.getWarningMessages());
            return;
        } catch (Exception e) {
        	logger.error("Unexpected error.",e);
            writeException(request, response, e);
            return;
        }
        writePageBody(request, response, item);
    }

}
