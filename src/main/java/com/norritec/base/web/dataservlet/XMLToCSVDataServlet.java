/*
 * Turns list data posted as XML in a request parameter into a downloadable CSV file. doPost wraps
 * the request, stores its request context in a thread-local, optionally loads a user profile,
 * parses the data XML, sets the attachment headers and then writes the CSV. CSVColumnDetails takes
 * the column order from an XSL stylesheet run on the first matching list element. It labels each
 * column with that element's "label" attribute, or with its name split from camel case into words.
 * Each row reads every column by name from one list element, quoting each value and doubling any
 * embedded quotes.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.fileUpload.MultipartRequestWrapper;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.AggregatingLogger;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.DocumentSource;

/**
 * Converts list data posted as XML into a CSV file download.
 */
public class XMLToCSVDataServlet extends HttpServlet {

    private static final Logger logger = LoggerFactory.getLogger( XMLToCSVDataServlet.class );

    private static final String REQUEST_PARM_LIST_NAME = "listName";
    private static final String REQUEST_PARM_DATA_XML = "dataXML";

    private static final String m_comma = ",";
    private static final String m_semiColon = ";";
    private static final String NEWLINE = "\n";

    public static final String SORT_XSLURL = "/WEB-INF/xsl/sortForCsvDownload.xsl";
    private static final String SPL_CSV_DELIMITER = "spl.csv.delimiter.useFromDisplayProfile";
    /**
     * Read once when the class loads. When it is true and the profile's decimal separator is a
     * comma, columns are separated by semicolons instead of commas.
     */
    private static final boolean USE_DEFAULT_LIST_DELIMITER =
        ApplicationProperties.getNullableBooleanProperty(SPL_CSV_DELIMITER);
    /**
     * Holds the current request's context for prefixWithCommaDelimiter and populateProfileInfo. It
     * is set in doPost and removed in its finally block, so a reused thread never keeps another
     * request's context.
     */
    private static final ThreadLocal<IRequestContext> context = new ThreadLocal<IRequestContext>();

    @Override
    protected void doGet( HttpServletRequest req, HttpServletResponse resp ) throws ServletException, IOException {
        // GET is handled exactly like POST, so the parameters may also arrive in the query string.
        doPost(req, resp);
    }

    @Override
    protected void doPost( HttpServletRequest req, HttpServletResponse resp ) throws ServletException, IOException {
        String action = XMLToCSVDataServlet.class.getName();
        long startTime = AggregatingLogger.logCallStart(req, action);
        Throwable appException = null;
        // The encoding is set before getWriter is called, because the writer's encoding is fixed
        // once it is obtained.
        resp.setCharacterEncoding("UTF-8");
        PrintWriter pw = resp.getWriter();
        try {
            MultipartRequestWrapper multipartwrapper = new MultipartRequestWrapper();
            HttpServletRequest httpRequest = multipartwrapper.wrapRequest(req);
            // Must run before populateProfileInfo and before any CSV is built, since both read the
            // context through the thread-local.
            context.set(ServletHelper.getRequestContext(httpRequest));
            populateProfileInfo(httpRequest);
            String dataXML = httpRequest.getParameter(REQUEST_PARM_DATA_XML);
            String listName = httpRequest.getParameter(REQUEST_PARM_LIST_NAME);
            // Parsing happens before the headers are set, so malformed data XML gets its error
            // text in the body without attachment headers.
            Document dataXmlDoc = Dom4JHelper.parseText(dataXML);
            configureResponseHeader(resp, listName);
            convertToCsv(dataXmlDoc, pw, listName);

        } catch (DocumentException e) {
            String message = "Document Exception parsing on input xml.";
            logger.error(message, e);
            pw.print(message);
            appException = e;
        } catch (TransformerException e) {
            String message = "Transformer Exception parsing on input xml.";
            logger.error(message, e);
            pw.print(message);
            appException = e;
        }
        finally {
            context.remove();
            pw.close();
            AggregatingLogger.logCallCompletion( resp, action, startTime, appException );
        }
    }

    /**
     * The profile is applied only when the parameter is present and parses; otherwise the context
     * keeps whatever profile it already had.
     */
    private void populateProfileInfo(HttpServletRequest request) {
        String profileXML = request.getParameter("userProfileXML");
        if(profileXML != null) {
            Document profile =null;
            try {
                profile = Dom4JHelper.parseText(profileXML);
                context.get().initializeProfile(profile);
            } catch (DocumentException e) {
                // Malformed profile XML is ignored.
            }
        }
    }

    private void configureResponseHeader(HttpServletResponse response, String listName) {
        // The file name comes from the last step of the list path, with any predicate removed,
        // split into words, plus ".csv".
        ServletHelper.setContentDispositionAttachment(response, StringUtilities.camelCaseToWords(getListNameFromPath(listName)) + ".csv");
        response.setContentType("application/vnd.ms-excel; charset=UnicodeLittleUnmarked");
        ServletHelper.setDownloadOptions(response);
    }

    @SuppressWarnings("unchecked")
    private void convertToCsv( Document doc, PrintWriter pw, String listName ) throws TransformerException,
        DocumentException {
        // Columns are determined before any output, so the header and every row use the same
        // column order.
        XMLToCSVDataServlet.CSVColumnDetails columnDetails = new XMLToCSVDataServlet.CSVColumnDetails(doc, listName);
        String[] columnNames = columnDetails.getColumnNames();
        StringBuilder outputs = new StringBuilder();

        outputs.append(getHeaderString(columnDetails.getColumnLabels()));
        outputs.append(NEWLINE);
        Element nextElement = null;
        Node nextNode = null;
        String row = "";
        String nextNodeText = "";
        List<Element> listElements;
        // The same path used for the columns selects the rows, one per matching element. With no
        // matches, only the header line and its newline are written.
        listElements = Dom4JHelper.selectElements(doc, "root/" + listName);

        Iterator<Element> iter = listElements.iterator();

        while (iter.hasNext()) {
            nextElement = iter.next();
            for (int i = 0; i < columnNames.length; i++) {
                // Each column name is evaluated as an XPath relative to the current element; a
                // missing node yields an empty cell rather than an error.
                nextNode = nextElement.selectSingleNode(columnNames[i]);
                // Quotes are doubled for CSV, so the text a"b becomes a""b before it is wrapped in
                // quotes.
                nextNodeText = (nextNode == null) ? "" : nextNode.getStringValue().replace("\"", "\"\"");
                if (i == 0) {
                    row = "\"" + nextNodeText + "\"";
                } else {
                    row = row + prefixWithCommaDelimiter(nextNodeText);
                }
            }

            // Append the row.
            outputs.append(row);
            outputs.append(NEWLINE);
        }
        // A byte order mark is written first, then the CSV text, which was built completely in
        // memory beforehand.
        pw.append('\ufeff');
        pw.print(outputs.toString());
    }

    /**
     * Chooses the separator on every call from the thread-local context, so it needs the context
     * to be set. The value is always wrapped in quotes; with semicolons, 12,5 becomes ;"12,5".
     * Callers must double quotes beforehand.
     */
    public String prefixWithCommaDelimiter( String value ) {
        String listDelimiter = m_comma;
        if (USE_DEFAULT_LIST_DELIMITER && context.get().getDecimalSeparator() == ',') {
            listDelimiter = m_semiColon;
        }

        if (value.contains(listDelimiter)) {
            return listDelimiter + "\"" + value + "\"";
        } else {
            return listDelimiter + "\"" + value + "\"";
        }
    }

    /**
     * Keeps the last path step and drops any predicate. For example, "orders/order[2]" splits on
     * "/" into "order[2]" and then on "[" into "order". A path with neither character is returned
     * as given.
     */
    private String getListNameFromPath( String aPath ) {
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

    /**
     * Labels are trimmed and their quotes doubled. The first label is quoted without a separator,
     * and each later label gets one from prefixWithCommaDelimiter.
     */
    private String getHeaderString( String[] columnNames ) {
        String headerString = "";
        for (int i = 0; i < columnNames.length; i++) {
            String label = columnNames[i].trim().replace("\"", "\"\"");
            if (i == 0) {
                headerString = headerString + "\"" + label + "\"";
            } else {
                headerString = headerString + prefixWithCommaDelimiter(label);
            }
        }
        return headerString;
    }

    /**
     * A non-static inner class, because determineColumns loads the stylesheet through the
     * enclosing servlet's getServletContext.
     */
    private class CSVColumnDetails {

        private String[] columnNames;
        private String[] columnLabels;

        private CSVColumnDetails( Document dataXmlDoc, String listName ) throws TransformerException, DocumentException {
            determineColumns(dataXmlDoc, listName);
        }

        /**
         * Null or empty names, or a null mapping, leave both arrays empty. Lookups use the trimmed
         * name, but an unmapped label keeps the name exactly as it came.
         */
        private void initializeNamesAndLabels( String[] columnNames, Map<String, String> columnNameLabelMappings ) {
            if (null == columnNames || 0 == columnNames.length || null == columnNameLabelMappings) {
                this.columnLabels = this.columnNames = new String[] {};
            } else {
                this.columnNames = columnNames;
                this.columnLabels = new String[this.columnNames.length];
                for (int i = 0; i < columnNames.length; i++) {
                    String columnName = this.columnNames[i].trim();
                    if (columnNameLabelMappings.containsKey(columnName)) {
                        this.columnLabels[i] = columnNameLabelMappings.get(columnName);
                    } else {
                        this.columnLabels[i] = columnNames[i];
                    }
                }
            }
        }

        @SuppressWarnings("unchecked")
        private void determineColumns( Document dataXmlDoc, String listName ) throws TransformerException, DocumentException {
            // Only the first element matching the path decides the columns. If none matches, both
            // arrays stay empty.
            Node listElements = dataXmlDoc.selectSingleNode("root/" + listName);
            if (listElements == null) {
                initializeNamesAndLabels(null, null);
                return;
            }

            TransformerFactory factory = XMLParserHelper.getTransformerFactory();
            // The stylesheet is read from the web application resources and compiled again on
            // every request.
            Transformer transformer = factory.newTemplates(new StreamSource(getServletContext().getResourceAsStream(SORT_XSLURL))).newTransformer();
            // Copies the first list element into a document of its own, so that its child elements
            // are the candidate columns.
            Document xmlDoc = Dom4JHelper.parseText(listElements.asXML());
            Map<String, String> columnNameLabelMappings = new HashMap<String, String>();

            // Maps each child element name to a label. If a name repeats, the later element's
            // label replaces the earlier one.
            for (Iterator iter = xmlDoc.getRootElement().elements().iterator(); iter.hasNext();) {
                Element columnElement = (Element) iter.next();
                Attribute columnElementLabelAttribute = columnElement.attribute("label");
                String columnLabel = null;
                if (null != columnElementLabelAttribute) {
                    columnLabel = columnElementLabelAttribute.getValue();
                } else {
                    columnLabel = StringUtilities.camelCaseToWords(columnElement.getName());
                }
                columnNameLabelMappings.put(columnElement.getName(), columnLabel);
            }

            DocumentSource source = new DocumentSource(xmlDoc);
            StreamResult result = new StreamResult(new StringWriter());
            // The stylesheet receives the list element's name as the "listParent" parameter.
            transformer.setParameter("listParent", listElements.getName());
            transformer.transform(source, result);
            // The transform's text output is split on commas to give the column names in order,
            // and each name's label is then looked up.
            initializeNamesAndLabels(result.getWriter().toString().split(","), columnNameLabelMappings);
        }

        private String[] getColumnNames() {
            return columnNames;
        }

        private String[] getColumnLabels() {
            return columnLabels;
        }

    }

}
