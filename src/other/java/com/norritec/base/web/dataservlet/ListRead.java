/*
 * Reads a list for a service and writes it back. The list header is built from the service's list
 * metadata and the request parameters. The dispatcher then runs the list query, and ServletHelper
 * writes the item list. An application error becomes a server error response, and any other
 * exception is logged and written as an exception response. Unlike the page servlets, it does not
 * check for ignored warnings.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListRead extends DataServlet {
    private static final Logger	logger	= LoggerFactory.getLogger(ListRead.class);

    /**
     * Casts the service's meta information to ListField and fills the header from the request.
     * moreRows is set only when that parameter is exactly true. lastInfo is parsed from its string
     * form.
     */
    protected ListHeader buildListHeader(HttpServletRequest request, String service) {
        ListField metaInfo = (ListField) MetaInformationRepository.getMetaInformation(service);
        ListHeaderField headerField = metaInfo.getHeader();
        ListHeader header = new ListHeader();
        ServletRequestToHeaderMapper.populate(header, headerField, request);
        String moreRows = request.getParameter("moreRows");
        header.setMoreRows("true".equals(moreRows));
        header.setLastInfoFromString(request.getParameter("lastInfo"));
        return header;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        disableBrowserCache(response);
        String service = getService(request);
        // The service and header are built before the try, so failures there propagate out of
        // service rather than becoming an error response.
        ListHeader header = buildListHeader(request, service);
        RequestContext context = getRequestContext(request);
        checkForDebug(request, context);
        boolean continueFetching = "true".equals(request.getParameter("continueFetching"));

        ItemList itemList;
        try {
            itemList = getServiceDispatcher().executeList(service, header, continueFetching, context);
        } catch (ApplicationError e) {
            writeServerError(request, response, service, e.getServerMessage());
            return;
        } catch (Exception e) {
        	logger.error("Unexpected error.",e);
            writeException(request, response, e);
            return;
        }
        ServletHelper.writeItemList(request, response, itemList);
    }

}
