package com.norritec.base.xai;

import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.fileUpload.MultipartRequest;
import com.norritec.base.web.fileUpload.UploadFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUploadException;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * This servlet reads an uploaded file of XAI Inbound Services XML and streams
 * its pageBody entries directly back to the calling context as script data.
 * 
 * The request is expected to be multipart encoded, with the file in the
 * <code>file</code> part and the callbacks in the <code>success</code> and
 * <code>failure</code> parameters.
 */
public class XaiServiceImportFileRead extends HttpServlet {

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
	    throws ServletException, IOException {
	
	MultipartRequest multipartRequest;
	try {
	    multipartRequest = new MultipartRequest(request);
	} catch (FileUploadException e) {
	    writeError("alert('Severe error parsing upload request')", response, e);
	    return;
	}

	String failureFunction = multipartRequest.getParameter("failure");
	String successFunction = multipartRequest.getParameter("success");

	UploadFile fileItem = multipartRequest.getUploadFile("file");
	if (fileItem == null) {
	    writeError(failureFunction, response, 
		    new RuntimeException("There was no 'file' parameter specified to upload"));
	    return;
	}

	InputStream inputStream = fileItem.getInputStream();
	if (inputStream.available() == 0) {
	    writeError(failureFunction, response,
		    new RuntimeException("The contents of file '" + fileItem.getFileName()
			    + "' is empty. "));
	    return;
	}
	try {
	    // Write out the contents of the file with the script call back
	    writeServiceData(inputStream, response, fileItem, successFunction);
	} catch (Exception e) {
	    writeError(failureFunction, response, e);
	}
    }

    private void writeServiceData(InputStream inputStream, HttpServletResponse response,
	    UploadFile fileItem,  String successFunction) throws DocumentException, IOException {
	SAXReader reader = new SAXReader();
	disableExternalEntities(reader);
	Document doc = reader.read(inputStream);
	// Retrieve all the pageBody nodes from the input document to process
	List list = doc.selectNodes("//pageBody");
	StringBuffer listDataString = new StringBuffer();
	
	Iterator iter = list.iterator();
	while (iter.hasNext()) {
	    Node node = (Node) iter.next();
	    boolean hasNext = iter.hasNext();
	    appendServiceData(node, hasNext, listDataString);
	}
	// Write out the contents of the file with the script call back
	writeOutput(response, successFunction, null, listDataString.toString(), fileItem.getFileName());
    }

    /**
     * Keeps the parser from resolving external entities and DTDs of the uploaded document
     */
    private static void disableExternalEntities(SAXReader reader) {
	try {
	    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	} catch (SAXException e) {
	    // parser does not support these features, keep its defaults
	}
    }

    private void appendServiceData(Node node, boolean hasNext, StringBuffer listDataString) {
	try {
	    String xaiServiceID = node.valueOf("field[@name='XAI_IN_SVC_ID']");
	    xaiServiceID = WebStringUtilities.asJavaScriptLiteral(xaiServiceID);
	    String xaiServiceName = node.valueOf("field[@name='XAI_IN_SVC_NAME']");
	    xaiServiceName = WebStringUtilities.asJavaScriptLiteral(xaiServiceName);
	    String xaiServiceDesc = node.valueOf("field[@name='DESCR']");
	    xaiServiceDesc = WebStringUtilities.asJavaScriptLiteral(xaiServiceDesc);

	    StringWriter writer = new StringWriter();
	    node.write(writer);
	    String pageBodyAsString = writer.toString();
	    pageBodyAsString = WebStringUtilities.asJavaScriptLiteral(pageBodyAsString);

	    String rowString = "";

	    rowString += "{XAI_IN_SVC_NAME: '" + xaiServiceName + "', ";
	    rowString += "XAI_IN_SVC_ID: '" + xaiServiceID + "', ";
	    rowString += "DESCR: '" + xaiServiceDesc + "', ";
	    rowString += "XML: '" + pageBodyAsString + "'} ";

	    listDataString.append(WebStringUtilities.asJavaScriptLiteral(rowString));
	    if (hasNext) {
		listDataString.append(", ");
	    }
	} catch (Exception e) {
	    // skip node
	}
    }
    

    /**
     * Prepares the output from the servlet if there was a problem
     */
    private void writeError(String failureFunction, HttpServletResponse response, Exception exception)
	    throws IOException {
	writeOutput(response, failureFunction, exception.getMessage(), null,
		null);
    }

    /**
     * Builds the html Response that executes a <code>callback</code> on load.
     * If <code>message</code> is not null it is written as the script variable
     * <code>serverMessage</code>.
     * 
     * If <code>data</code> is not null it is written as the script variable
     * <code>serverData</code>, holding the file name and the rows under the
     * list <code>XAI_IMPORT</code> with <code>moreRows</code> set to false.
     */
    private void writeOutput(HttpServletResponse response, String callback,
	    String message, String data, String filename) throws IOException {
	java.io.PrintWriter writer = response.getWriter();
	writer.println("<html>");
	writer.println("<head>");
	writer.println("<title>XAI Service XML Import</title>");
	writer.println("</head>");

	writer.println("<body onLoad=" + WebStringUtilities.asHTML(callback) + ">");

	writer.println("<script type=\"text/javascript\">");

	if (message != null) {
	    writer
		    .println("serverMessage = {message: '"
			    + WebStringUtilities
				    .asJavaScriptLiteral(message)
			    + "', longDescription: '', category: '0', number: '0', callSequence: '', alertRow: 0, fieldName: 'FILENAME'}");
	}
	if (data != null) {
	    writer.println("serverData= 'rawData = {FILENAME: \\'"
		    + WebStringUtilities.asJavaScriptLiteral(WebStringUtilities
			    .asJavaScriptLiteral(filename.replaceAll("\\\\", "/")))
		    + "\\', lists: {XAI_IMPORT: {header: {moreRows: false}, list: ["
		    + data + "]}}}' ");
	}
	writer.println("</script>");
	writer.println("</body>");

	writer.println("</html>");
    }
}
