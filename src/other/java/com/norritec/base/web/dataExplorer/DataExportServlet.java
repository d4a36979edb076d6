/*
 * This servlet streams exported data as a file download. GET and POST both set an attachment
 * header, named from the ZONE_CD parameter with an .xls suffix. They then run privateExecute
 * inside a read-only session, and any exception is rethrown as a logged LoggedException.
 * privateExecute sends the DataExporterService a header with the filter criteria, the output class
 * name and the XStream XML of the flattened request parameters. It writes the returned export text
 * with the returned MIME type, prefixed by a byte order mark.
 */
package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class DataExportServlet
 */
public class DataExportServlet extends HttpServlet {

	/**
	 * Static and shared by every request; used only to serialize the flattened parameter map to
	 * XML in getHeader.
	 */
	private static XStream xstream = new XStream(new PureJavaReflectionProvider(), new DomDriver());
	
	/**
	 * Keys read from the service's response body in privateExecute.
	 */
	private static final String MIME_TYPE = "F1_MIME_TYPE";
	private static final String EXPORT_DATA = "F1_EXPORT_DATA";
	
	private static final Logger logger = LoggerFactory.getLogger(DataExportServlet.class);
	   
    public DataExportServlet() { super(); }

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		// POST is routed through doGet, so both methods export identically.
		doGet(req, res);
	}
	
	@Override
	protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
			throws ServletException, IOException {
		// Set before any body output, since headers cannot change once the response is committed;
		// for ZONE_CD a"b\c the filename becomes abc.xls, and with no ZONE_CD it is null.xls.
		response.setHeader("content-disposition", 
						   "attachment; filename=\"" + toFileNamePart(getZoneCode(request)) + ".xls\"");

		SessionExecutable executable = new SessionExecutable() {

			@Override
			public Object execute() throws ServletException, IOException {
				privateExecute(request, response);
				return null;
			}
			
		};
		
		try {
			executable.doInReadOnlySession(ServletHelper.getRequestContext(request));
		}
		catch(Exception e) { 
			// Covers IOException from writing as well as service failures, all surfaced as a
			// logged LoggedException.
			throw LoggedException.wrap(logger, "Servlet Error", e);
		}
	}
	
	
	private void privateExecute(HttpServletRequest request, HttpServletResponse response) throws IOException {
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		PageBody body = serviceDispatcher.read("DataExporterService", getHeader(request), ServletHelper.getRequestContext(request));
		String exportData = (String)body.get(EXPORT_DATA);
		String mimeType = (String) body.get(MIME_TYPE);
		
		// The content type comes from the service, not from the .xls filename set in doGet.
		response.setContentType(mimeType);
		PrintWriter writer = response.getWriter();
        // U+FEFF goes out before the data so a spreadsheet reader can detect the Unicode encoding
        // of the text.
        writer.append('\ufeff');
		writer.println(exportData);
		writer.close();
	}
	
	private PageHeader getHeader(HttpServletRequest request) {
		PageHeader header = new PageHeader();
		header.put("F1_FILTER_CRITERIA",    getFilterCriteria(request));
		header.put("OUTPUT_CLASSNAME",      getOutputClassName(request));
		// The service receives the parameters as an XML string, not as a map object.
		header.put("F1_PARAMETER_MAP", xstream.toXML(getParameterMap(request.getParameterMap())));
		return header;
	}

	/**
	 * Keeps only the first value of each parameter and trims keys and values; for example " a "
	 * mapped to ["x ", "y"] becomes "a" to "x", and keys equal after trimming collapse to one
	 * entry.
	 */
	private Map<String, String> getParameterMap(Map<String, String[]> parameters) {
		Map<String, String> parmMap = new HashMap<String, String>();
		String valueStr = "";
		for (Map.Entry<String, String[]> each : parameters.entrySet()) {
			String[] value = each.getValue();
			if (value.length > 0) {
				valueStr = value[0];
			}	
			parmMap.put(each.getKey().trim(), valueStr.trim());
		}
		return parmMap;
	}
	
	private String getFilterCriteria(HttpServletRequest request) {
		return request.getParameter("FILTER_CRITERIA");
	}
	
	private String getOutputClassName(HttpServletRequest request) {
		return request.getParameter("OUTPUTCLASSNAME");
	}
	
	private String getZoneCode(HttpServletRequest request) {
		return request.getParameter("ZONE_CD");
	}

	/**
	 * String.valueOf turns null into "null"; ISO control characters, double quotes and backslashes
	 * are dropped so the value cannot break out of the quoted filename.
	 */
	private static String toFileNamePart(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (!Character.isISOControl(c) && c != '"' && c != '\\') {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
