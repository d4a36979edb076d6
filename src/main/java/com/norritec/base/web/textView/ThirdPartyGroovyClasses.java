/*
 * Produces an HTML page that lists the Java class names returned by the CILZSCGP service, one per
 * line in a monospace font. doPost reads the list and builds the page in a StringBuilder. The page
 * title is a field label looked up in the user's language, and the page is written through
 * CompressedResponseHelper. Application errors and warnings become error responses, and other
 * exceptions are logged with their message written back. AggregatingLogger records the start and
 * completion of every call.
 */
package com.norritec.base.web.textView;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.AbstractServlet;
import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.cache.FieldLabelRepository;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ThirdPartyGroovyClasses extends AbstractServlet {

	private static Logger logger = LoggerFactory.getLogger(ThirdPartyGroovyClasses.class);

	public ThirdPartyGroovyClasses() {
		super();
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		// GET is served exactly like POST.
		doPost(req, res);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// The logged action is just the class name, since doPost reads no request parameter.
		String action = ThirdPartyGroovyClasses.class.getName();
		long startTime = AggregatingLogger.logCallStart(request, action);
		Throwable appException = null;

		IRequestContext reqCtxt = getRequestContext(request);

		try {
			disableBrowserCache(response);

			IPageHeader header = CreationHelper.getInstance().newPageHeader();
			// The only input sent to the service is THIRD_PARTY_SW set to true; its answer is read
			// from the CLASSES list below.
			header.put("THIRD_PARTY_SW", true);
			IPageBody body = getServiceDispatcher().read("CILZSCGP", header, getRequestContext(request));
			IItemList<? extends IListBody> list = body.getList("CLASSES");

			StringBuilder builder = new StringBuilder();
			builder.append("<html lang=\"en-US\">");
			builder.append("<head>");
			builder.append("<meta http-equiv=\"X-UA-Compatible\" charset=\"utf-8\" content=\"IE=edge\">");
			builder.append("<title>");
			// The title is a field label looked up with the request's language code, so it follows
			// the user's language.
			String titleValue = FieldLabelRepository.getFieldLabel("F1_THRD_PARTY_GROOVY_TITLE_LBL",
					reqCtxt.getLanguageCode());
			builder.append(titleValue);
			builder.append("</title>");
			builder.append("</head>");
			builder.append("<body style=\"font-family: monospace;\">");
			// Each entry becomes a span followed by a line break; an empty list still yields a
			// complete page with just the title.
			for (IListBody each : list.getListBodies()) {
				builder.append("<span>");
				builder.append(each.getString("JAVA_CLASS_NAME"));
				builder.append("</span>");
				builder.append("<br/>");
			}

			builder.append("</body>");
			builder.append("</html>");

			// The content type is set before the bytes are written, because it must be fixed
			// before the body is sent.
			response.setContentType("text/html");
			CompressedResponseHelper.writeResponse(getServletContext(), request, response,
					ThirdPartyGroovyClasses.class.getName(), builder.toString().getBytes(), true);

		} catch (OUAFApplicationError e) {
			String errorRes = ServletHelper.getErrorResponse(ServletHelper.getErrorDetails(e.getServerMessage(), reqCtxt), reqCtxt);
			ServletHelper.writeString(request, response, errorRes);
			appException = e;
		} catch (OUAFApplicationWarning e) {
			String warningRes = ServletHelper.getErrorResponse(ServletHelper.getWarningDetails(e.getWarningMessages(), reqCtxt), reqCtxt);
			ServletHelper.writeString(request, response, warningRes);
			appException = e;
		} catch (Exception e) {
			logger.error("Unexpected error.", e);
			ServletHelper.writeString(request, response, e.getMessage());
			appException = e;
		} finally {
			AggregatingLogger.logCallCompletion(response, action, startTime, appException);
		}

	}

}
