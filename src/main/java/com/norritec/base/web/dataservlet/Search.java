/*
 * Serves a POST that runs a search. Request parameters are mapped into a search header using the
 * service's search metadata, the dispatcher executes the search, and the resulting list is written
 * back. Application errors and other exceptions are written as responses. There is no separate
 * warning handling, and no ignore-warnings flag is applied.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.ISearchHeader;
import com.norritec.base.api.service.ISearchList;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Search extends DataServlet {

	private static Logger logger = LoggerFactory.getLogger(Search.class);

	protected ISearchHeader buildSearchHeader(HttpServletRequest request, String service) {
		SearchField metaInfo = (SearchField) MetaInformationRepository.getMetaInformation(service);
		SearchHeaderField headerField = metaInfo.getHeader();
		ISearchHeader header = CreationHelper.getInstance().newSearchHeader();
		// When SEARCH_TYPE is absent or empty, useMain is called first, but setSearchByFlag still
		// receives the raw value, so a missing parameter passes null through. For example,
		// SEARCH_TYPE=ALT skips useMain and sets the flag to ALT.
		String searchType = request.getParameter("SEARCH_TYPE");
		if (StringUtilities.isEmptyOrNull(searchType)) {
			header.useMain();
		}
		header.setSearchByFlag(searchType);

		ServletRequestToHeaderMapper.populate(header, headerField, request);
		return header;
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		String service = getService(request);
		String action = Search.class.getName() + " " + service;
        long startTime = AggregatingLogger.logCallStart(request, action);
		// Header building runs outside the try, so exceptions from the metadata lookup or mapping
		// leave doPost instead of being written as error responses.
		ISearchHeader header = buildSearchHeader(request, service);
		IRequestContext context = getRequestContext(request);
		checkForDebug(request, context);

		ISearchList<? extends IListBody> searchList;
		try {
			searchList = getServiceDispatcher().executeSearch(service, header, context);
		}
		catch (OUAFApplicationError error) {
			writeServerError(request, response, service, error.getServerMessage());
			AggregatingLogger.logCallCompletion(response, action, startTime, error);
			return;
		}
		catch (Exception ex) {
			logger.error("Unexpected error.", ex);
			writeException(request, response, ex);
			AggregatingLogger.logCallCompletion(response, action, startTime, ex);
			return;
		}
		ServletHelper.writeSearchList(request, response, searchList);
        AggregatingLogger.logCallCompletion(response, action, startTime);
	}
}
