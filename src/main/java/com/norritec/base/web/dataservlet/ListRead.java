/*
 * Serves a list read. It builds a list header from the service's metadata and the request
 * parameters, asks the service dispatcher to execute the list, and writes back the item list it
 * returns. Header building and context lookup happen before the try block. An exception thrown
 * there leaves doPost without a completion log entry. After the dispatch, the success path and
 * each catch branch log completion once: with the exception on failure, without it on success.
 * buildListHeader is protected, so a subclass can change how the header is filled.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.ListHeaderField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet handles calls requesting a list read. The service code for the list, and the list header values are taken
 * as parameters to the request.
 * 
 * @ServletComment Documented
 */
public class ListRead extends DataServlet {

    private static final Logger logger = LoggerFactory.getLogger(ListRead.class);

    protected IListHeader buildListHeader(HttpServletRequest request, String service) {
        // The service's metadata must be a ListField, or the cast throws ClassCastException. Its
        // header field defines which request values are copied into the header.
        ListField metaInfo = (ListField) MetaInformationRepository.getMetaInformation(service);
        ListHeaderField headerField = metaInfo.getHeader();

        IListHeader header = CreationHelper.getInstance().newListHeader();
        ServletRequestToHeaderMapper.populate(header, headerField, request);

        String moreRows = request.getParameter("moreRows");
        // Only the exact string "true" sets moreRows. An absent parameter, "TRUE" or "1" all give
        // false.
        header.setMoreRows("true".equals(moreRows));
        // The raw lastInfo parameter goes to the header unchanged and is null when the request has
        // none.
        header.setLastInfoFromString(request.getParameter("lastInfo"));
        return header;
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String service = getService(request);

        String action = ListRead.class.getName() + ' ' + service;
        long startTime = AggregatingLogger.logCallStart(request, action);

        IListHeader header = buildListHeader(request, service);
        IRequestContext context = getRequestContext(request);
        checkForDebug(request, context);
        final IItemList<? extends IListBody> itemList;
        // The same exact "true" rule applies here, so an absent continueFetching means false.
        boolean continueFetching = "true".equals(request.getParameter("continueFetching"));
        try {
            // itemList is final and assigned only here. Every catch branch returns, so it is
            // definitely assigned when it is written below.
            itemList = getServiceDispatcher().executeList(service, header, continueFetching, context);
        } catch (OUAFApplicationError e) {
            writeServerError(request, response, service, e.getServerMessage());
            AggregatingLogger.logCallCompletion(response, action, startTime, e);
            return;
        } catch (Exception e) {
            logger.error("Unexpected error.", e);
            writeException(request, response, e);
            AggregatingLogger.logCallCompletion(response, action, startTime, e);
            return;
        }

        // This is reached only on success. The completion log call takes no exception argument
        // here, unlike the failure branches.
        ServletHelper.writeItemList(request, response, itemList);
        AggregatingLogger.logCallCompletion(response, action, startTime);
    }
}
