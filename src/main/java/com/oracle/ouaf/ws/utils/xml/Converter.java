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
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Utility class to provide conversion between XML representations
 *
 */
public final class Converter {
  private Converter() {
    // No-arg private constructor for utility class
  }

  /**
   * Retrieve a String representation of the given XML W3C DOM node, without XML declaration
   * 
   * @param node The node to transform
   * @return a string representation of the node
   * @throws Exception
   */
  public static String getStringfromW3C(Node node) throws Exception {
      Source source = new DOMSource(node);

      StringWriter stringWriter = new StringWriter();
      Result result = new StreamResult(stringWriter);

      TransformerFactory factory = XMLParserHelper.getTransformerFactory();
      Transformer transformer = factory.newTransformer();
      // Without this property, the transformer would put an XML declaration in front of the
      // returned string.
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.transform(source, result);

      return stringWriter.getBuffer().toString();
  }

  /**
   * Convert a String containing XML into a W3C DOM Document
   * 
   * @param input The XML string
   * @return The W3C DOM equivalent of the string
   * @throws Exception
   */
  public static Document getW3CfromString(String input) throws Exception {
        DocumentBuilderFactory builderFactory = XMLParserHelper.getDocumentBuilderFactory();
        // The string is read as characters, so a declared encoding does not alter its text.
        return builderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(input)));
  }

  /**
   * Convert a String Uri into a W3C DOM Document
   * 
   * @param uri The location of the XML content
   * @return The W3C DOM document parsed from the uri
   * @throws Exception
   */
  public static Document getW3CfromUri(String uri) throws Exception {
        DocumentBuilderFactory builderFactory = XMLParserHelper.getDocumentBuilderFactory();
        // The parser opens and reads the uri itself.
        return builderFactory.newDocumentBuilder().parse(uri);
  }
  /**
   * Convert a Source to a W3C DOM Document
   * 
   * @param request The source to transform
   * @return The resultant document
   * @throws ProtocolException if the transformation fails
   */
  public static Document getW3CfromSource(Source request) {
      DOMResult domResult = new DOMResult();

      try {
        Transformer trans = XMLParserHelper.getTransformerFactory().newTransformer();
        // This is an identity transform: any Source kind is copied into a DOM tree.
        trans.transform(request, domResult);
      }
      catch (TransformerException e) {
        // The checked TransformerException is wrapped in the unchecked JAX-WS ProtocolException,
        // so callers need no throws clause.
        throw new ProtocolException(e);
      }

      // An identity transform into an empty DOMResult creates a Document node, which allows this
      // cast.
      return (Document) domResult.getNode();
  }

  /**
   * Convert a String into a StreamSource
   * 
   * @param result The result to convert
   * @return A StreamSource over the characters of the result
   */
  public static Source getSourcefromString(String result) {
      return new StreamSource(new StringReader(result));
  }

  /**
   * Convert a W3C Document into a DOMSource
   * 
   * @param result The document to convert
   * @return A DOMSource over the document
   */
  public static Source getSourcefromW3C(Document result) {
      return new DOMSource(result);
  }
}
