package com.norritec.base.xai;

import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.base.web.fileUpload.MultipartRequest;
import com.norritec.base.web.fileUpload.UploadFile;
import com.norritec.shared.common.XMLParserHelper;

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

/**
 * This servlet serves the file upload screen for importing XAI services.
 */
public class XaiServiceImportFileRead extends HttpServlet {
	// handle file post request
	/**
	 * When the user encounters an uploaded file to be imported, the file will be uploaded to this servlet. This servlet
	 * will pass the success of the upload back to the client side and call a callback which was passed in as a parameter.
	 * The XMl to be imported will be extracted from the form.
	 * 
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	IOException {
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
			writeError(failureFunction, response, new RuntimeException(
			"There was no 'file' parameter specified to upload"));
			return;
		}
		InputStream inputStream = fileItem.getInputStream();
		if (inputStream.available() == 0) {
			writeError(failureFunction, response, new RuntimeException("The contents of file '"
					+ WebStringUtilities.asHTML(fileItem.getFileName()) + "' is empty. "));
			return;
		}
		try {
			writeServiceData(inputStream, response, fileItem, successFunction);
		} catch (Exception e) {
			writeError(failureFunction, response, e);
		}
	}

	/**
	 * Extract the service name, id and description from the uploaded file and passes them back to the client
	 * 
	 * @param inputStream
	 * @param response
	 * @param fileItem
	 * @param successFunction
	 * @throws DocumentException
	 * @throws IOException
	 */
	private void writeServiceData(InputStream inputStream, HttpServletResponse response, UploadFile fileItem, String successFunction)
	throws DocumentException, IOException {

		SAXReader reader = XMLParserHelper.getSAXReader();
		Document doc = reader.read(inputStream);
		List list = doc.selectNodes("//pageBody");

		StringBuffer listDataString = new StringBuffer();
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			boolean hasNext = iter.hasNext();
			appendServiceData(node, hasNext, listDataString);
		}

		writeOutput(response, successFunction, null, listDataString.toString(), WebStringUtilities
				.asHTML(fileItem.getFileName()));
	}

	private void appendServiceData(Node node, boolean hasNext, StringBuffer listDataString) {
		try {
			String xaiServiceID = node.valueOf("field[@name='XAI_IN_SVC_ID']");
			String xaiServiceName = node.valueOf("field[@name='XAI_IN_SVC_NAME']");
			String xaiServiceDesc = node.valueOf("field[@name='DESCR']");

			xaiServiceID = WebStringUtilities.asJavaScriptLiteral(xaiServiceID);
			xaiServiceName = WebStringUtilities.asJavaScriptLiteral(xaiServiceName);
			xaiServiceDesc = WebStringUtilities.asJavaScriptLiteral(xaiServiceDesc);

			StringWriter writer = new StringWriter();
			node.write(writer);
			String pageBodyAsString = writer.toString();
			pageBodyAsString = WebStringUtilities.asJavaScriptLiteral(pageBodyAsString);

			String dataToAdd = "{XAI_IN_SVC_NAME: '" +  xaiServiceName + "', ";
			dataToAdd += "XAI_IN_SVC_ID: '" + xaiServiceID +  "', ";
			dataToAdd += "DESCR: '" + xaiServiceDesc + "', ";
			dataToAdd += "XML: '" + pageBodyAsString + "'} ";
			listDataString.append(WebStringUtilities.asJavaScriptLiteral(dataToAdd));

			if(hasNext){
				listDataString.append(", ");
			}

		} catch (Exception e) {}
	}

	/**
	 * Convert the passed in Exception to an error message to be passed back to the client. Write the error message to
	 * the client.
	 * 
	 * @param failureFunction -
	 *            callback function to be called at the client which is passed through to result page. When the result
	 *            page is loaded this function will be called
	 * @param response
	 * @param exception -
	 *            Exception for which we must return an error
	 * 
	 * @throws IOException
	 */
	private void writeError(String failureFunction, HttpServletResponse response, Exception exception) throws IOException {
		writeOutput(response, failureFunction, exception.getMessage(), null, null);
	}

	/**
	 * Writes the HTML onLoad call to the specified callback function with either the error message or the uploaded
	 * entity in XML format. The HTML writen by this method will not be seen or interacted with by a user.
	 * 
	 * @param response
	 * @param callback -
	 *            string containing a Javascript function call to be executed when the result page is loaded.
	 * @param message -
	 *            the error message
	 * @param data -
	 *            XML code to be uploaded
	 * @param filename -
	 *            The "name" which will be displayed on the client side for the uploaded file
	 * 
	 * @throws IOException
	 */
	private void writeOutput(HttpServletResponse response, String callback, String message, String data, String filename)
	throws IOException {
		PrintWriter writer = response.getWriter();
		writer.println("<html lang=\"en-US\">");
		writer.println("<head>");
		writer.println("<title>XAI Service XML Import</title>");
		writer.println("</head>");
		writer.println("<body onLoad=" + WebStringUtilities.asHTML(callback) + ">");
		writer.println("<script type=\"text/javascript\">");
		if (message != null) {
			writer
			.println("serverMessage = {message: '"
					+ WebStringUtilities.asJavaScriptLiteral(message)
					+ "'"
					+ ", longDescription: '', category: '0', number: '0', callSequence: '', alertRow: 0, fieldName: 'FILENAME'}");
		}
		if (data != null) {
			writer.println("serverData= 'rawData = {FILENAME: \\'" + filename.replaceAll("\\\\", "/") + "\\', "
					+ "lists: {XAI_IMPORT: {header: {moreRows: false}, " + "list: [" + data + "]}}}' ");
		}
		writer.println("</script>");
		writer.println("</body>");
		writer.println("</html>");
	}
}
