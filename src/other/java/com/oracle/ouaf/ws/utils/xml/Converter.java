/*
 * Converts XML between strings, DOM Documents and JAXP Sources through static methods that share
 * no state. Parsing uses a DocumentBuilderFactory from XMLParserHelper with namespace awareness
 * switched on. Serializing and copying a Source into a DOM use a default identity Transformer.
 * Callers can chain the methods, such as parsing a string into a Document and then wrapping it as
 * a Source.
 */
package com.oracle.ouaf.ws.utils.xml;

import com.norritec.shared.common.XMLParserHelper;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.ProtocolException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class Converter {

	private Converter() {

	}

	public static String getStringfromW3C(Document doc) throws Exception {
		Source source = new DOMSource(doc);
		StringWriter stringWriter = new StringWriter();
		Result result = new StreamResult(stringWriter);
		TransformerFactory factory = TransformerFactory.newInstance();

		Transformer transformer = factory.newTransformer();
		// Output starts directly at the root element, with no leading <?xml ...?> declaration.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(source, result);

		return stringWriter.getBuffer().toString();
	}

	public static Document getW3CfromString(String s) throws Exception {
		DocumentBuilderFactory dbf = XMLParserHelper.getDocumentBuilderFactory();
		// This is set on every call, so namespaces are kept whatever the helper's factory was
		// configured with.
		dbf.setNamespaceAware(true);

		InputSource inputSource = new InputSource(new StringReader(s));
		Document doc = dbf.newDocumentBuilder().parse(inputSource);

		return doc;
	}

	public static Document getW3CfromUri(String uri) throws Exception {

		DocumentBuilderFactory dbf = XMLParserHelper.getDocumentBuilderFactory();
		dbf.setNamespaceAware(true);

		// parse(String) treats the argument as a URI and reads the document from that location.
		Document doc = dbf.newDocumentBuilder().parse(uri);
		return doc;
	}

	public static Document getW3CfromSource(Source request) {
		DOMResult domResult = new DOMResult();
		try {
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			trans.transform(request, domResult);
		} catch (TransformerException e) {
			// Transformer failures are rethrown as an unchecked ProtocolException, so this method
			// declares no checked exception.
			throw new ProtocolException(e);
		}
		// The empty DOMResult is given a new Document by the transformer, which is why the cast
		// holds.
		return (Document) domResult.getNode();
	}

	public static Source getSourcefromString(String result) {

		// Nothing is parsed here; the string is read only when a consumer pulls from the Source.
		return new StreamSource(new StringReader(result));
	}

	public static Source getSourcefromW3C(Document result) {

		DOMSource source = new DOMSource(result);
		return source;
	}

}
