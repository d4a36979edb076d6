/*
 * Serves a POST that reads one page record. The request is mapped into a page header using the
 * service's page metadata, the dispatcher's read call returns the matching page body, and that
 * body is written back. Header building and reading are guarded separately, so a failure in either
 * produces an error response and one completion log entry. The read is bracketed by zone logging
 * keyed on the header's ZONE_CD value, and PageValidate inherits buildPageHeader from here.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.PageHeaderField;
import com.norritec.base.web.common.AdvancedWebLoggerUtility;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageRead extends DataServlet {

	private static Logger logger = LoggerFactory.getLogger(PageRead.class);

	protected IPageHeader buildPageHeader(HttpServletRequest request, String service) {
		PageField metaInfo = (PageField) MetaInformationRepository.getMetaInformation(service);
		// A service with no registered metadata fails here with a logged exception carrying
		// guidance text; without this check the following getHeader call would throw a
		// NullPointerException instead.
		if (metaInfo == null) {
			throw LoggedException.raised(logger, "Attempting to build a page read header for a service ("
					+ service
					+ ") that is not page-readable.  If this is a portal service, ensure that the Navigation Options for this portal use Add mode, not Change mode.");
		}
		PageHeaderField headerField = metaInfo.getHeader();
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		ServletRequestToHeaderMapper.populate(header, headerField, request);
		return header;
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		String service = getService(request);
        String action = PageRead.class.getName() + " " + service;
        long startTime = AggregatingLogger.logCallStart(request, action);
		IPageHeader header;
		// Failures while building the header are written as responses here, whereas PageCopy
		// builds its header outside any try.
		try {
			header = buildPageHeader(request, service);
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
		IRequestContext context = getRequestContext(request);
		checkForDebug(request, context);
		checkForIgnoreWarnings(request, context);

		IPageBody item;
		try {
		    // The zone name is the header's ZONE_CD entry cast to String; the opening call passes
		    // true and the closing call passes null and false. The closing call runs only when
		    // read returns normally, since every catch below returns without reaching it.
		    AdvancedWebLoggerUtility.logZone((String) header.get("ZONE_CD"), context, true, null, null);
			item = getServiceDispatcher().read(service, header, context);
            AdvancedWebLoggerUtility.logZone(null, context, false, null, null);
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
