package com.norritec.base.api.datatypes;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.XMLDifferencer;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Element;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Conversion and comparison utilities for XML documents: converting between strings and
 * org.w3c documents, comparing documents, and reading or binding them through SQL.
 */
public final class XML implements Serializable {
	private static final Logger logger = LoggerFactory.getLogger(XML.class);
	
	/**
	 * Taking a string of XML and convert to an org.w3c document object
	 * @param stringToConvert - string of XML
	 * @return org.w3c.dom.Document, or null if the string is blank or null
	 */
	public static Document stringToDocument(String stringToConvert) {
		// Blank or null input gives null instead of a parse error.
		if (StringUtilities.isBlankOrNull(stringToConvert)){
			return null;
		}
		
		DocumentBuilderFactory documentBuilderFactory = XMLParserHelper.getDocumentBuilderFactory();
		DocumentBuilder documentBuilder = null;
		try {
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
			// The resolver must be set before parse for it to apply to this document.
			XMLParserHelper.setNoOpEntityResolver(documentBuilder);
			
			// The bytes are always UTF-8. They decode as intended when the string declares no
			// encoding or declares UTF-8.
			return documentBuilder.parse(new ByteArrayInputStream(stringToConvert.getBytes("UTF-8")));
		} catch (ParserConfigurationException pCE) {
			throw LoggedException.wrap(logger, "Unable to convert xml string to document", pCE);
		} catch (SAXException sE) {
			throw LoggedException.wrap(logger, "Unable to convert xml string to document", sE);
		} catch (IOException iOE) {
			throw LoggedException.wrap(logger, "Unable to convert xml string to document", iOE);
		}
	}
	
	/**
	 * 	Taking a org.w3c document object and convert to an string of XML
	 * @param documentToConvert - the document to convert
	 * @return the XML string without an XML declaration, or null if the document is null
	 */
	public static String documentToString (Document documentToConvert) {
		if (null == documentToConvert){
			return null;
		}
		
		// A new factory and transformer are created on each call, so concurrent callers never
		// share a Transformer.
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = null;
		DOMSource domSource = new DOMSource(documentToConvert);
		StringWriter stringWriter = new StringWriter();
		StreamResult streamResult = new StreamResult(stringWriter);

		try {
			transformer = transformerFactory.newTransformer();
			// With the declaration omitted, the output can be passed back to stringToDocument,
			// which always encodes as UTF-8.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(domSource, streamResult);
		} catch (TransformerConfigurationException tCE) {
			throw LoggedException.wrap(logger, "Unable to obtain transformer while processing XML Type", tCE);
		} catch (TransformerException tE) {
			throw LoggedException.wrap(logger, "Unable to transform XML Type", tE);
		}

		return stringWriter.toString();
	}
	
	/**
	 * Taking the org.w3c.dom document and return a dom4j document, with the converted content
	 * placed under a "root" element.
	 * @param w3cDocument - the document to convert
	 * @return the dom4j document
	 */
	private static org.dom4j.Document getDOM4JDocument(Document w3cDocument){
		org.dom4j.Document dom4JDocument = Dom4JHelper.createDocument();
		// Each document is wrapped under an element named "root", so the comparison below always
		// starts from two root elements of the same name.
		Element dom4JDocumentRootElement = dom4JDocument.addElement("root");
		XMLUtils.appendAndConvertDomToDom4j(w3cDocument, dom4JDocumentRootElement);
		
		return dom4JDocument;
	}
	
	/**
	 * A pretty simple method to DIFF two XML documents.  If they are different, then it will return a 'true' value
	 * This logic will do null checks also
	 *   1.  If both documents are null, return false (they are not different)
	 *   2.  If both doucments exist, compare them with the "compare" utility
	 *   3.  If one or more documents is null, return true - they are different
	 *   	 - there is an expectation that a null document will return a null value (not be broken)
	 * @param w3cDocument1
	 * @param w3cDocument2
	 * @return true if the documents are different
	 */
	public static boolean diff(Document w3cDocument1, Document w3cDocument2){
		// If the documents are not null, then lets make the dom4j documents for comparison else set the document to null
		org.dom4j.Document dom4JDocument1 = null != w3cDocument1 ? getDOM4JDocument(w3cDocument1) : null;
		org.dom4j.Document dom4JDocument2 = null != w3cDocument2 ? getDOM4JDocument(w3cDocument2) : null;
		
		// Each non-null input gets a fresh dom4j document, so the two references are identical
		// only when both inputs are null.
		if (dom4JDocument1 == dom4JDocument2){
			// If two are pointing to the same object, they are the same and will not be different
			return false;
		}
		else if (null == dom4JDocument1 && null != dom4JDocument2) {
			// if only one document is null, then they will be treated as different (true)
			return true;
		}
		else if (null == dom4JDocument2 && null != dom4JDocument1) {
			// if only one document is null, then they will be treated as different (true)
			return true;
		}
		
		XMLDifferencer.XMLDifferenceImpl difference =
		      XMLUtils.compare(
		              dom4JDocument1.getRootElement(), dom4JDocument2.getRootElement(), false);
		return difference.areDifferent();
	}
	
	public static Document fromResultSet(ResultSet resultSet, String column)
			throws SQLException {
		// This needs an active session. Reading is delegated to the session's database helper.
		return SessionHolder.getSession().getDatabaseHelper().getXML(resultSet, column);
	}

	public static void bindToSQL(PreparedStatement statement, int index,
			Document document) throws SQLException {
		// This needs an active session. Binding at the given index is delegated to the session's
		// database helper.
		SessionHolder.getSession().getDatabaseHelper().bindXML(statement, index, document);
	}
}
