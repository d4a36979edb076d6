/*
 * Serves a data export as a downloadable attachment. Each GET or POST passes the request's filter
 * criteria, output class name and full parameter set to the "DataExporterService" service, then
 * writes the returned text back under the MIME type the service names. The attachment name is the
 * ZONE_CD parameter followed by ".xls". The aggregating logger records the start and completion of
 * each call, including when it fails.
 */
package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.AggregatingLogger;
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

public class DataExportServlet extends HttpServlet {

    /**
     * Shared by all requests; it turns the parameter map into one XML string for the service
     * header.
     */
    private static XStream xstream = new XStream(new PureJavaReflectionProvider(), new DomDriver());

    private static final String MIME_TYPE = "F1_MIME_TYPE";
    private static final String EXPORT_DATA = "F1_EXPORT_DATA";

    private final static Logger logger = LoggerFactory.getLogger(DataExportServlet.class);

    // Servlet inheritance methods with minimal implementation
    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        // POST requests take exactly the same path as GET.
        doGet(req, res); // Accept both GET and POST request methods
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {

        // Send the export as a downloadable attachment
        ServletHelper.setContentDispositionAttachment(response, getZoneCode(request) + ".xls");
        ServletHelper.setDownloadOptions(response);

        // Headers are set before this call because privateExecute writes and closes the body,
        // after which the response is committed and header changes no longer take effect.
        privateExecute(request, response);
    }

    // Private methods

    private void privateExecute(HttpServletRequest request, HttpServletResponse response) throws IOException {

        String action = DataExportServlet.class.getName();
        long startTime = AggregatingLogger.logCallStart(request, action);
        IServiceDispatcher indexSystemDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

        // Values written when the service read fails with an application error: a single space,
        // sent as Excel content in the little-endian Unicode charset.
        String responseString = " ";
        String mimeType = "application/vnd.ms-excel; charset=UnicodeLittleUnmarked";
        try {
            IPageBody body = indexSystemDispatcher.read("DataExporterService", getHeader(request),
                    ServletHelper.getRequestContext(request));
            responseString = body.getString(EXPORT_DATA);
            mimeType = body.getString(MIME_TYPE);
        } catch (Exception e) {
            // An application error is only logged, and the defaults above are written. Any other
            // exception logs call completion with the error and is rethrown wrapped, so no body is
            // written.
            if (e instanceof OUAFApplicationError) {
                logger.error(e);               
            } else {
                AggregatingLogger.logCallCompletion(response, action, startTime, e);
                throw LoggedException.wrap(logger, "Servlet Error", e);
            }
        }

        response.setContentType(mimeType);
        PrintWriter writer = response.getWriter();
        // The byte order mark U+FEFF goes before the data and marks the encoding of the text that
        // follows.
        writer.append('\ufeff'); 
        writer.println(responseString);
        writer.close();

        AggregatingLogger.logCallCompletion(response, action, startTime);

    }

    private IPageHeader getHeader(HttpServletRequest request) {
        IPageHeader header = CreationHelper.getInstance().newPageHeader();
        header.put("F1_FILTER_CRITERIA", getFilterCriteria(request));
        header.put("OUTPUT_CLASSNAME", getOutputClassName(request));
        // The whole request parameter map goes to the service as one XStream XML string in the
        // header.
        header.put("F1_PARAMETER_MAP", xstream.toXML(getParameterMap(request
                .getParameterMap())));
        return header;
    }

    /**
     * Keeps only the first value of each parameter and trims key and value; for a query carrying
     * a=" 1 " and then a="2", the map holds a -> "1".
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> getParameterMap(Map<String, String[]> parameters) {

        // Creates a map of the parameters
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
}
