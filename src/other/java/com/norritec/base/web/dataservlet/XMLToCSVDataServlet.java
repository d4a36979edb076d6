/*
 * Turns a list held in an uploaded XML document into a CSV download. doPost reads the dataXML and
 * listName fields from a multipart request, parses the XML, sets attachment headers, and writes
 * one header line plus one line per list entry. listName is kept in an instance field that the
 * XPath and file-name helpers read later in the same call, and doPost is synchronized so only one
 * request at a time uses it.
 */
package com.norritec.base.web.dataservlet;

import com.norritec.base.web.fileUpload.MultipartRequest;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUploadException;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 
 * Take in xml data and spit out just the simple list of data values as CSV.
 * 
 * <table border='1'><tr><td>Notes</td></tr>
 * <tr><td>Only the direct child elements of each list entry become columns.</td></tr>
 * <tr><td>Column headers are built from the element names with the camel case to words converter.
 * @see com.norritec.shared.common.StringUtilities#camelCaseToWords</td></tr>
 * </table>
 *  
 */
@SuppressWarnings("deprecation")
public class XMLToCSVDataServlet extends HttpServlet {

  private static final String REQUEST_PARM_LIST_NAME = "listName";
  private static final String REQUEST_PARM_DATA_XML = "dataXML";
  private static final String m_comma = ",";
  private static final String NEWLINE = "\n";
 
  private static final Logger logger = LoggerFactory.getLogger(XMLToCSVDataServlet.class);

  private String listName = "";
 
  @Override
  protected void doGet(
      HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    doPost(req, resp);
  }

  @Override
  protected synchronized void doPost(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException {

    // The encoding is set before getWriter so the writer uses UTF-8.
    resp.setCharacterEncoding("UTF-8");
    PrintWriter pw = resp.getWriter();

    try {
      MultipartRequest multipartRequest = new MultipartRequest(req);

      String dataXML = multipartRequest.getParameter(XMLToCSVDataServlet.REQUEST_PARM_DATA_XML);
      listName = multipartRequest.getParameter(XMLToCSVDataServlet.REQUEST_PARM_LIST_NAME);
      Document dataXmlDoc = parseDataXml(dataXML);

      // Headers are set only after parsing succeeds, so a parse failure sends the error text
      // without the attachment headers.
      configureResponseHeader(resp);

      convertToCsv(dataXmlDoc, pw);
    }
    catch (FileUploadException e) {
      // Upload and parse failures are logged and their message becomes the response body; other
      // exceptions propagate.
      LoggedException.wrap(logger, "Severe error parsing upload request.", e);
      pw.print(e.getLocalizedMessage());
    }
    catch (DocumentException e) {
      LoggedException.wrap(logger, "Document Exception parsing on input xml.", e);
      pw.print(e.getLocalizedMessage());
    }
    pw.flush();
    pw.close();
  }
  
  private Document parseDataXml(String xml) throws DocumentException {
    SAXReader reader = new SAXReader();
    try {
      // External general and parameter entities and external DTD loading are switched off; a
      // parser that rejects a feature makes the parse fail as a DocumentException.
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (SAXException e) {
      throw new DocumentException(e.getMessage(), e);
    }
    return reader.read(new StringReader(xml));
  }

  private void configureResponseHeader(HttpServletResponse response) {
    // The file name is the last path step of listName without any predicate, passed through
    // camelCaseToWords.
    response.setHeader("content-disposition", "attachment; filename=" +
        StringUtilities.camelCaseToWords(this.getListNameFromPath(listName)) + ".csv");
    response.setContentType("application/x-download; charset=UTF-8");
  }
  
  private void convertToCsv(Document doc, PrintWriter pw) {
    
    StringBuilder outputs = new StringBuilder();

    // Entries are the listName children of a document element named root.
    List<Element> testElements = (List<Element>) doc.selectNodes(this.getListXpathExpression());

    // Column labels come from the child elements of the first entry only; later entries with other
    // children still add values but no labels.
    boolean printColumnHeader = true;
    String columnHeader = "";
    
    Iterator<Element> iter = testElements.iterator();
    while (iter.hasNext()) {
      Element testElement = iter.next();

      String row = "";
      Iterator<Element> iter1 = testElement.elementIterator();
      while (iter1.hasNext()) {
        Element testRowElement = iter1.next();
        if (printColumnHeader) {
          String label = StringUtilities.camelCaseToWords(testRowElement.getName());
          if (columnHeader.length() > 0) {
            columnHeader = columnHeader + prefixWithCommaDelimiter(label);
          }
          else {
            columnHeader = label;
          }
        }

        String textValue = testRowElement.getTextTrim();
        if (row.length() > 0) {
          row = row + prefixWithCommaDelimiter(textValue);
        }
        else {
          // The first value goes through quoteIfContainsComma and each later one through
          // prefixWithCommaDelimiter, which quote in the same way.
          row = quoteIfContainsComma(textValue);
        }
      }
      if (printColumnHeader) {
        columnHeader = columnHeader + prefixWithCommaDelimiter("");
        outputs.append(columnHeader);
      }
      // Rows and the header end with a trailing comma, and a newline is written before each row
      // rather than after it; with no entries the output is empty.
      row = row + prefixWithCommaDelimiter("");
      outputs.append(NEWLINE);
      outputs.append(row);
      printColumnHeader = false;
    }
    pw.print(outputs.toString());
  }

  private String getListXpathExpression() {
    return "root/" + listName;
  }

  /**
   * Prepends a comma, wrapping the value in quotes and doubling inner quotes when it holds a comma
   * or quote; abc becomes ,abc and a,b becomes ,"a,b".
   */
  public String prefixWithCommaDelimiter(String value) {
    if (value.contains(XMLToCSVDataServlet.m_comma) || value.contains("\"")) {
      String wValue = "\"" + value.replace("\"", "\"\"") + "\"";
      return XMLToCSVDataServlet.m_comma.concat(wValue);
    }
    else {
      return XMLToCSVDataServlet.m_comma.concat(value);
    }
  }

  // quote a value containing a comma or a quote so it stays in one column
  private String quoteIfContainsComma(String value) {
    if (value.contains(XMLToCSVDataServlet.m_comma) || value.contains("\"")) {
      return "\"" + value.replace("\"", "\"\"") + "\"";
    }
    return value;
  }
  
  /**
   * Keeps the text after the last slash and before the first bracket, so a/b/item[2] gives item
   * and a plain name comes back unchanged.
   */
  private String getListNameFromPath(String aPath) {
    String wListName = aPath;

    String[] predicate = aPath.split("/");
    
    if (predicate.length > 1) {
      wListName = predicate[predicate.length-1];  
    }
    
    predicate = wListName.split("\\[");
    
    if (predicate.length > 1) {
      wListName = predicate[0];  
    }
    
    return wListName;
  }
}
