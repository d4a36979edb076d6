/*
 * Serves a POST that copies an existing page record. Request parameters are mapped into a page
 * header using the service's page metadata. The dispatcher's copy call turns that header into a
 * page body, which is written back to the client. On success and on each caught failure, exactly
 * one completion log entry is written, paired with the start time taken at the top of doPost.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageCopy extends DataServlet {

	private static Logger logger = LoggerFactory.getLogger(PageCopy.class);

	/**
	 * Looks up the service's metadata as a PageField, creates an empty header and has the request
	 * mapper fill it using the metadata's header field description.
	 */
	protected IPageHeader buildPageHeader(HttpServletRequest request, String service) {
		PageField metaInfo = (PageField) MetaInformationRepository.getMetaInformation(service);
		PageHeaderField headerField = metaInfo.getHeader();
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		ServletRequestToHeaderMapper.populate(header, headerField, request);
		return header;
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		String service = getService(request);
		String action = PageCopy.class.getName() + " " + service;
		long startTime = AggregatingLogger.logCallStart(request, action);
		// Header building runs before the try block, so any exception it throws leaves doPost and
		// is not written as an error response here.
		IPageHeader header = buildPageHeader(request, service);
		IRequestContext context = getRequestContext(request);
		checkForDebug(request, context);
		checkForIgnoreWarnings(request, context);

		IPageBody item;
		try {
			// Application errors, warnings and all other exceptions each write their own response,
			// log completion with the cause and return, so writePageBody runs only after copy
			// returns normally.
			item = getServiceDispatcher().copy(service, header, context);
		}
		catch (OUAFApplicationError error) {
			writeServerError(request, response, service, error.getServerMessage());
			AggregatingLogger.logCallCompletion(response, action, startTime, error);
			return;
		}
		catch (OUAFApplicationWarning warnings) {
			writeServerWarning(request, response, warnings.getWarningMessages());
			AggregatingLogger.logCallCompletion(response, action, startTime, warnings);
			return;
		}
		catch (Exception ex) {
			logger.error("Unexpected error.", ex);
			writeException(request, response, ex);
			AggregatingLogger.logCallCompletion(response, action, startTime, ex);
			return;
		}
		writePageBody(request, response, item);
        AggregatingLogger.logCallCompletion(response, action, startTime);
	}

}
