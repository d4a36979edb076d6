/*
 * Turns an uploaded CSV file into XML and returns it rendered through a user map. doPost parses
 * the multipart request, takes the list name from the path parameter and the file from the file
 * parameter, and builds a request context. toXML then reads the first line as column names and
 * makes one element per later non-blank line. writeOutput renders the document with the map in
 * MAP_CODE. Failures are logged and written back as a one-element error document, not an HTTP
 * error status, and GET is handled as POST.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.fileUpload.MultipartRequest;
import com.norritec.base.web.fileUpload.UploadFile;
import com.norritec.base.web.userMap.UserMapHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUploadException;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CSVToXMLDataServlet extends HttpServlet {

    /**
     * Matches one field at a time, each with its trailing comma: a double-quoted field that may
     * hold backslash escapes, an unquoted run up to the next comma, or a lone comma for an empty
     * field. Example: for a,"b c",,d the matches are a, then "b c", then a lone comma, then d.
     */
    private static final String CSV_PATTERN = "\"([^\"\\\\]*(\\\\.[^\"\\\\]*)*)\",?|([^,]+),?|,";
    private static Pattern csvRE = Pattern.compile(CSV_PATTERN);
    private static final String MAP_CODE = "F1-FileUploadXMLDataContainer";
    /**
     * listName and requestContext hold per-request values in instance fields. doPost is
     * synchronized so that one request at a time sets and reads them.
     */
    private String listName = "";
    private RequestContext requestContext;
    private static final Logger logger = LoggerFactory.getLogger(CSVToXMLDataServlet.class);
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
       doPost(req, resp);
    }

    @Override
    protected synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
        IOException {
        MultipartRequest multipartRequest = null;
        try {
            multipartRequest = new MultipartRequest(request);
        } catch (FileUploadException e) {
            // The client gets a generic message, and the FileUploadException itself is not passed
            // on.
            this.writeError(response, new RuntimeException("Severe error parsing upload request"));
            return;
        }
        listName = getListNameFromPath(multipartRequest.getParameter("path"));
        UploadFile fileItem = multipartRequest.getUploadFile("file");

        if (fileItem == null) {
            this.writeError(response, new RuntimeException("There was no 'file' parameter specified to upload"));
            return;
        }
        // Initialize request context
        requestContext = initializeRequestContext(request);
        // Headers are set before the response writer is used, since headers set after the body is
        // committed have no effect.
        configureResponseHeader(response);

        InputStream inputStream = fileItem.getInputStream();
        // An available() of 0 is taken as an empty file, and the error names the uploaded file.
        if (inputStream.available() == 0) {
            this.writeError(response, new RuntimeException("The contents of file '" + fileItem.getFileName() + "' is empty. "));
            return;
        }
        try {
            // Any exception from reading or converting, IOException included, is written back as
            // an error document instead of propagating.
            this.writeOutput(response, null, toXML(inputStream));
        } catch (Exception e) {
            writeError(response, e);
        }
    }

    private void configureResponseHeader(HttpServletResponse response) {
        response.setHeader("Content-Disposition", "inline");
        response.setContentType("application/octet-stream");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
    }
    /**
     * Logs the exception and puts its message in root/f1FileUploadError, so errors come back in
     * the same map-rendered form as results.
     */
    private void writeError(HttpServletResponse response, Exception exception) throws IOException{
    	logger.error("Unexpected error.",exception);
        Document doc = DocumentHelper.createDocument();
        Element root = doc.addElement("root");
        Element row = root.addElement("f1FileUploadError");
        row.addText(exception.getMessage());

        this.writeOutput(response, null, doc);
    }

    /**
     * When the message is not null it is printed first as a JavaScript literal. Both callers here
     * pass null, so only the rendered map is written.
     */
    private void writeOutput(HttpServletResponse response, String message, Document data) throws IOException {
        PrintWriter writer = response.getWriter();
        if (message != null)
            writer.println(WebStringUtilities.asJavaScriptLiteral(message));
        if (data != null) {
            String htmlMap = UserMapHelper.createHtmlMapWithData(new HashMap<String, String>(), requestContext,
            this.getServletContext(), MAP_CODE, data);
            writer.println(htmlMap);
        }
    }

    private RequestContext initializeRequestContext(HttpServletRequest request) {
        com.norritec.base.api.service.RequestContext context = ServletHelper.getRequestContext(request);
        ServletHelper.checkForIgnoreWarnings(request, context);
        return context;
    }

    private Document toXML(InputStream input) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(input));
        String line;

        Document doc = DocumentHelper.createDocument();

        Element root = doc.addElement("root");

        // parse headers
        List<String> attributes = parse(br.readLine());

        while ((line = br.readLine()) != null) {
            if (line.length() == 0)
                continue;
            Element row = root.addElement(listName);
            List<String> dataRow = parse(line);

            // Loops over the header columns, not the data. Missing trailing values and null fields
            // both become empty strings, and values beyond the header count are dropped.
            for (int j = 0; j < attributes.size(); ++j) {
                String value = "";
                if (j < dataRow.size()) {
                    value = dataRow.get(j);
                    if (value == null)
                        value = "";
                }

                row.addElement(StringUtilities.wordsToCamelCase(attributes.get(j))).addText(value);
            }
        }

        return doc;
    }

    /**
     * Returns the fields in order, with empty fields as null. Surrounding quotes are removed, but
     * backslash escapes inside are kept as written.
     */
    public List<String> parse(String line) {
        List<String> list = new ArrayList<String>();
        Matcher m = csvRE.matcher(line);

        // For each field

        while (m.find()) {
            String match = m.group();
            if (match == null)
                break;

            if (match.endsWith(",")) { // trim trailing ,
                match = match.substring(0, match.length() - 1);
            }

            if (match.startsWith("\"")) { // assume also ends with
                match = match.substring(1, match.length() - 1);
            }

            if (match.length() == 0)
                match = null;

            list.add(match);
        }
        return list;
    }
    
    /**
     * Takes the last segment of a slash path and drops everything from the first opening bracket.
     * Example: root/items[2] gives items[2], then items. A path with no slash or bracket is
     * returned as is.
     */
    private String getListNameFromPath(String aPath) {
    	String wListName = aPath;
    	String[] pathParts = aPath.split("/");
    	if (pathParts.length > 1) {
    		wListName =  pathParts[pathParts.length-1];
    	}
    	
    	pathParts = wListName.split("\\[");
    	if (pathParts.length > 1) {
    		wListName = pathParts[0];
    	}
		return wListName;
    }
}
