/*
 * Receives a CSV file in a multipart POST and answers with an HTML map built from an XML document
 * of its rows. doPost loads the user profile sent with the request, so the decimal separator is
 * known before any line is parsed. It then checks the "file" part and passes it, with a list name
 * cut from the "path" parameter, to toXML. toXML picks a reader charset, turns the header row into
 * element names (optionally through label mappings) and each further non-empty line into one list
 * element, then appends a status element. Errors are reported as an f1FileUploadError element
 * rendered through the same map.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.fileUpload.MultipartRequest;
import com.norritec.base.web.fileUpload.MultipartRequestWrapper;
import com.norritec.base.web.fileUpload.UploadFile;
import com.norritec.base.web.userMap.UserMapHelper;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUploadException;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * @ServletComment Documented
 */

public class CSVToXMLDataServlet extends HttpServlet {
    /**
     * The map code used to render both results and errors as HTML.
     */
    private static final String MAP_CODE = "F1-FileUploadXMLDataContainer";
    private static final Logger logger = LoggerFactory.getLogger(CSVToXMLDataServlet.class);
    private static final String SPL_CSV_DELIMITER = "spl.csv.delimiter.useFromDisplayProfile";
    /**
     * Read once, when the class loads; when true, a comma decimal separator makes parse split
     * fields on semicolons.
     */
    private static final boolean USE_DEFAULT_LIST_DELIMITER =
            ApplicationProperties.getNullableBooleanProperty(SPL_CSV_DELIMITER);
    private static final String m_comma = ",";
    private static final String m_semiColon = ";";

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        IRequestContext requestContext = initializeRequestContext(request);

        String action = CSVToXMLDataServlet.class.getName();
        // The start time returned here is passed to every logCallCompletion call below, so each
        // exit path logs the call's duration.
        long startTime = AggregatingLogger.logCallStart(request, action);

        MultipartRequest multipartRequest = null;
        try {

            MultipartRequestWrapper multipartwrapper = new MultipartRequestWrapper();
            HttpServletRequest httpRequest = multipartwrapper.wrapRequest(request);
            // Populate the user profile from the request; it supplies the decimal separator
            requestContext = populateProfileInfo(httpRequest, requestContext);
            logger.info(" Decimal Seperator value === > " + requestContext.getDecimalSeparator());
            logger.info(" SPL Property value === > " + USE_DEFAULT_LIST_DELIMITER);
            // Parsing the multipart body can throw FileUploadException; the profile is read first,
            // from the wrapped request.
            multipartRequest = new MultipartRequest(httpRequest);
        } catch (FileUploadException e) {
            logger.error("Unexpected FileUploadException", e);
            // Nothing is parsed yet, so only an error document is written and the method returns.
            writeError(response, "Unable to parse upload request", requestContext);
            AggregatingLogger.logCallCompletion(response, action, startTime, e);
            return;
        }

        UploadFile fileItem = multipartRequest.getUploadFile("file");
        if (fileItem == null) {
            writeError(response, "There was no 'file' parameter specified to upload", requestContext);
            AggregatingLogger.logCallCompletion(response, action, startTime);
            return;
        }
        // The inline, no-cache HTML headers are set only from here on, so the two error responses
        // written above go out without them.
        configureResponseHeader(response);

        InputStream inputStream = fileItem.getInputStream();
        // A file with no bytes available is reported as empty and never reaches toXML.
        if (inputStream.available() == 0) {
            writeError(response, "The contents of file '" + fileItem.getFileName() + "' is empty.", requestContext);
            AggregatingLogger.logCallCompletion(response, action, startTime);
            return;
        }
        try {
            // Any exception raised while building or writing the XML is caught below, logged, and
            // answered with a generic message.
            String listName = getListNameFromPath(multipartRequest.getParameter("path"));
            writeOutput(response, null, toXML(fileItem, listName, multipartRequest, requestContext), requestContext);
        } catch (Exception e) {
            logger.error("Unexpected Exception", e);
            writeError(response, "Unexpected error, please consult your system administrator for assistance.",
                    requestContext);
            AggregatingLogger.logCallCompletion(response, action, startTime, e);
            return;
        }
        AggregatingLogger.logCallCompletion(response, action, startTime);
    }

    private IRequestContext populateProfileInfo(HttpServletRequest request, IRequestContext requestContext) {
        String profileXML = request.getParameter("userProfileXML");
        if (profileXML != null) {
            try {
                // Profile XML that fails to parse is ignored, and the context keeps whatever
                // profile it already had.
                Document profile = Dom4JHelper.parseText(profileXML);
                requestContext.initializeProfile(profile);
            } catch (DocumentException e) {
                // There is no Profile present
            }
        }
        return requestContext;
    }

    private void configureResponseHeader(HttpServletResponse response) {
        response.setHeader("Content-Disposition", "inline");
        response.setContentType("text/html; charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache, must-revalidate");
        response.setHeader("Pragma", "no-cache");
    }

    private void writeError(HttpServletResponse response, String message, IRequestContext requestContext)
            throws IOException {
        // Errors use the same map code as results, with a single f1FileUploadError element under
        // root holding the message.
        Document doc = Dom4JHelper.createDocument("root");
        Element root = doc.getRootElement();
        Element row = root.addElement("f1FileUploadError");
        row.addText(message);
        writeOutput(response, null, doc, requestContext);
    }

    private void writeOutput(HttpServletResponse response, String message, Document data,
            IRequestContext requestContext) throws IOException {
        // A non-null message is printed first as a JavaScript literal; the callers here always
        // pass null, so only the rendered map is written.
        PrintWriter writer = response.getWriter();
        if (message != null)
            writer.println(WebStringUtilities.asJavaScriptLiteral(message));
        if (data != null) {
            String htmlMap = UserMapHelper.createHtmlMapWithData(new HashMap<String, String>(), requestContext,
                    this.getServletContext(), MAP_CODE, data);
            writer.println(htmlMap);
        }
    }

    private IRequestContext initializeRequestContext(HttpServletRequest request) {
        IRequestContext context = ServletHelper.getRequestContext(request);
        ServletHelper.checkForIgnoreWarnings(request, context);
        return context;
    }

    /**
     * Clears the Byte Order Marker, in a string wherever present, at the start of the string
     *
     * @param stringToProcess
     * @return string without the Byte Order Marker
     */
    private String clearByteOrderMarkerIfPresent(String stringToProcess) {

        // A null string is returned as null, so callers must accept null.
        if (null == stringToProcess) {
            return null;
        }

        stringToProcess = stringToProcess.trim();

        // A string made of the marker alone becomes the empty string.
        if (!stringToProcess.isEmpty() && 0xFEFF == stringToProcess.charAt(0)) {

            if (1 < stringToProcess.length()) {

                stringToProcess = stringToProcess.substring(1);
            } else {

                stringToProcess = "";
            }
        }

        return stringToProcess;
    }

    private String getFileEncoding(InputStream input) {

        try {

            // Without mark support the stream could not be rewound after the peek, so no encoding
            // is reported.
            if (!input.markSupported()) {

                return null;
            }

            // The read limit of 100 covers the three bytes read next, so reset stays valid.
            input.mark(100);

            byte[] bytesReadToIdentifyEncoding = new byte[3];

            int countBytesRead = input.read(bytesReadToIdentifyEncoding);

            // Rewinds to the mark, leaving the stream positioned at its first byte.
            input.reset();

            // We are identifying only the major ones of the BOM sequences in the first bytes
            Map<String, byte[]> bomSequenceMapping = new HashMap<String, byte[]>();
            bomSequenceMapping.put("UTF-8", new byte[] { });
            bomSequenceMapping.put("UTF-16BE", new byte[] { });
            bomSequenceMapping.put("UTF-16LE", new byte[] { });
            bomSequenceMapping.put("UTF-32BE", new byte[] { });
            bomSequenceMapping.put("UTF-32LE", new byte[] { });

            for (String encoding : bomSequenceMapping.keySet()) {

                byte[] bomByteSequence = bomSequenceMapping.get(encoding);

                boolean bomSequenceMatches = true;

                for (int i = 0; i < bomByteSequence.length; i++) {

                    // A sequence matches only if each of its bytes equals the byte read at that
                    // position; a read shorter than the sequence fails it.
                    if (i >= countBytesRead || bomByteSequence[i] != bytesReadToIdentifyEncoding[i]) {

                        bomSequenceMatches = false;

                        break;
                    }
                }

                if (bomSequenceMatches) {

                    return encoding;
                }
            }

            return null;

        } catch (IOException e) {

            // A read failure is treated like an unknown encoding, so the caller falls back to the
            // default reader.
            return null;
        }
    }

    private Document toXML(UploadFile uploadFile, String listName, MultipartRequest multipartRequest, IRequestContext requestContext)
            throws IOException {

        // Cloning the uploaded file input stream content

        ByteArrayOutputStream baos = uploadFile.getByteArrayOutputStream();
        // The whole file is held as one byte array, from which two independent streams are made:
        // one only to detect the encoding, one to read the text.
        byte[] bytes = baos.toByteArray();

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

        String inputEncodedIn = getFileEncoding(bais);

        bais.close();

        InputStream myInputStream = new ByteArrayInputStream(bytes);

        BufferedReader br = null;

        if (null != inputEncodedIn) {

            br = new BufferedReader(new InputStreamReader(myInputStream, inputEncodedIn));
        } else {

            // Without a detected encoding the reader uses the platform's default charset.
            br = new BufferedReader(new InputStreamReader(myInputStream));
        }

        Document doc = Dom4JHelper.createDocument("root");
        Element root = doc.getRootElement();

        // read the first row, we use it to create xml elements.
        List<String> attributes = parse(br.readLine(), requestContext);

        // setup the elements list.
        List<String> xmlElementNames = new ArrayList<String>();

        // Holds the optional useLabels parameter sent to this servlet.
        boolean useLabels = false;

        // Object holding the labels and the corresponding mapping xml element name
        Map<String, String> labelMappings = new HashMap<String, String>();

        if (null != multipartRequest.getParameter("useLabels")) {

            // Only "true", in any case, turns label mapping on; any other value leaves it off.
            useLabels = Boolean.parseBoolean(multipartRequest.getParameter("useLabels"));

            if (useLabels) {

                // Get the 'CSV of CSV of labels' to xml element name mappings
                List<String> labelElementNameMappings = parseLabels(multipartRequest.getParameter("labelMappings"));

                for (int i = 0; i < labelElementNameMappings.size(); i++) {

                    // Each mapping entry reads "elementName=label"; entries without exactly one
                    // "=" give a split length other than 2 and are skipped. E.g. "amount=Total
                    // Amount" maps the label "Total Amount" to the element "amount".
                    String[] currentLabelElementNameMapping = labelElementNameMappings.get(i).split("=");

                    if (null != currentLabelElementNameMapping && 2 == currentLabelElementNameMapping.length) {

                        String currentLabel = currentLabelElementNameMapping[1];
                        String currentElementName = currentLabelElementNameMapping[0];

                        // Both sides are cleaned the same way as the header cells below, so a
                        // stray byte order mark or surrounding blanks cannot stop a label from
                        // matching.
                        labelMappings.put(clearByteOrderMarkerIfPresent(currentLabel),
                                clearByteOrderMarkerIfPresent(currentElementName));
                    }
                }
            }
        }

        for (int i = 0; i < attributes.size(); i++) {

            // The first header cell may carry the byte order mark, which would otherwise become
            // part of the element name.
            String currentAttribute = clearByteOrderMarkerIfPresent(attributes.get(i));

            String defaultXMLElementName = StringUtilities.wordsToCamelCase(currentAttribute);

            if (useLabels) {

                // A header label missing from the mapping falls back to the camel-case name, as
                // when labels are off.
                String xmlElementName = labelMappings.get(currentAttribute);

                if (null != xmlElementName) {

                    // If the label variant of the csv file content is used, we should be expecting a value
                    // for the corresponding csv field
                    xmlElementNames.add(xmlElementName);
                } else {

                    xmlElementNames.add(defaultXMLElementName);
                }
            } else {

                xmlElementNames.add(defaultXMLElementName);
            }
        }

        int recordCount = 0;
        String line;
        while ((line = br.readLine()) != null) {

            // Only zero-length lines are skipped and left uncounted; a line of blanks still
            // becomes a row.
            if (line.length() == 0) {
                continue;
            }

            Element row = root.addElement(listName);
            List<String> dataRow = parse(line, requestContext);

            // The loop runs over the header names, not the data: a row with fewer values is padded
            // with empty elements and extra values are dropped. E.g. three names and a row parsed
            // to [x, null] give x, "", "".
            for (int j = 0; j < xmlElementNames.size(); j++) {
                String value = "";
                if (j < dataRow.size()) {
                    value = dataRow.get(j);
                    if (value == null) {
                        value = "";
                    }
                }
                row.addElement(xmlElementNames.get(j)).addText(value);
            }

            recordCount++;
        }

        // Now add a status element.
        Element row = root.addElement("f1FileUploadStatus");
        // The status element comes after all rows and counts only the rows actually added.
        row.addElement("listName").addText(listName);
        row.addElement("recordCount").addText(Integer.toString(recordCount));

        return doc;
    }

    private List<String> parse(String line, IRequestContext requestContext) {

        List<String> list = new ArrayList<String>();

        Pattern csvRE = Pattern.compile("");
        String listDelimiter = m_comma;
        // With a comma as decimal separator, splitting on commas would cut values such as "1,5" in
        // two, so semicolons delimit the fields instead.
        if (USE_DEFAULT_LIST_DELIMITER && requestContext.getDecimalSeparator() == ',') {
            listDelimiter = m_semiColon;
            csvRE = Pattern.compile("");
        }

        Matcher m = csvRE.matcher(line);

        while (m.find()) {
            String match = m.group();
            if (match == null)
                break;

            // A field that starts with the byte order mark loses that first character; indexOf of
            // a string's own first character is 0, so substring(1) is taken.
            if ('\ufeff' == match.charAt(0)) {
                match = match.substring(match.indexOf(match.charAt(0)) + 1);
            }

            // The delimiter that ends a field is removed from it.
            if (match.endsWith(listDelimiter)) {
                match = match.substring(0, match.length() - 1);
            }

            // A field that starts with a quote loses its first and last characters; quotes inside
            // it are left as they are.
            if (match.startsWith("\"")) {
                match = match.substring(1, match.length() - 1);
            }

            // An empty field becomes null, which toXML writes as an empty element.
            if (match.length() == 0)
                match = null;

            list.add(match);
        }

        return list;
    }

    /**
     * Works like parse, but always splits on commas and trims the line first.
     */
    private List<String> parseLabels(String line) {

        List<String> list = new ArrayList<String>();

        Pattern csvRE = Pattern.compile("");

        Matcher m = csvRE.matcher(line.trim());

        while (m.find()) {
            String match = m.group();
            if (match == null)
                break;

            if ('\ufeff' == match.charAt(0)) {

                match = match.substring(match.indexOf(match.charAt(0)) + 1);
            }

            if (match.endsWith(m_comma)) {
                match = match.substring(0, match.length() - 1);
            }

            if (match.startsWith("\"")) {
                match = match.substring(1, match.length() - 1);
            }

            if (match.length() == 0)
                match = null;

            list.add(match);
        }

        return list;
    }

    /**
     * Keeps the last "/" segment and cuts it at the first "["; e.g. "root/accountList[2]" gives
     * "accountList", and a path without either is kept whole.
     */
    private String getListNameFromPath(String aPath) {
        String wListName = aPath;
        String[] predicate = aPath.split("/");
        if (predicate.length > 1) {
            wListName = predicate[predicate.length - 1];
        }
        predicate = wListName.split("\\[");
        if (predicate.length > 1) {
            wListName = predicate[0];
        }
        return wListName;
    }

}
