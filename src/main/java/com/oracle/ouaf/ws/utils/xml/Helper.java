package com.oracle.ouaf.ws.utils.xml;

import com.norritec.shared.common.XMLParserHelper;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM and SOAP helpers of the inbound web service runtimes: moving the payload out of a SOAP body
 * and back into a new SOAP message, and small tree lookups and clean-ups.
 */
public final class Helper {

  private Helper() {
    // No-arg private constructor for utility class
  }

  /**
   * Moves the single element of the SOAP body into a new document of its own.
   * 
   * @param body the SOAP body; its element is removed from it
   * @return a document whose root is a copy of the body's element; empty if the body has none
   * @throws SOAPException if the body holds more than one element
   * @throws ParserConfigurationException if no document can be created
   */
  public static Document extractContentAsDocument(SOAPBody body) throws SOAPException, ParserConfigurationException {
    Document newDoc = XMLParserHelper.getDocumentBuilderFactory().newDocumentBuilder().newDocument();

    Node found = null;
    for (Node child = body.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        if (found != null) {
          throw new SOAPException("The SOAPBody content cannot be extracted if more than 1 child element exists");
        }
        newDoc.appendChild(newDoc.importNode(child, true));
        found = child;
      }
    }
    if (found != null) {
      body.removeChild(found);
    }
    return newDoc;
  }

  /**
   * Creates a SOAP 1.1 message whose body holds the given document.
   * 
   * @param doc the payload
   * @return the message
   */
  public static SOAPMessage createSOAPMessage(Document doc) {
    try {
      SOAPMessage soapMessage = MessageFactory.newInstance().createMessage();
      soapMessage.getSOAPBody().addDocument(doc);
      soapMessage.saveChanges();
      return soapMessage;
    } catch (SOAPException e) {
      throw new IllegalStateException("Unable to create the SOAP response message", e);
    }
  }

  /**
   * Returns the first child element of the given qualified name (prefix included, e.g.
   * "xsd:element").
   * 
   * @param parent the parent element
   * @param name the node name
   * @return the element, or null if the parent has none of that name
   */
  public static Element getChildElement(Element parent, String name) {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
        return (Element) child;
      }
    }
    return null;
  }

  /**
   * Removes the declarations of the given namespace prefixes (xmlns:prefix attributes) from every
   * element of the document, e.g. the prefixes a marshaller declared for packages that the
   * document does not use.
   * 
   * @param doc the document
   * @param prefixes the prefixes whose declarations are removed
   */
  public static void removeXmln(Document doc, String[] prefixes) {
    NodeList elements = doc.getElementsByTagName("*");
    for (int i = 0; i < elements.getLength(); i++) {
      Element element = (Element) elements.item(i);
      for (String prefix : prefixes) {
        if (element.hasAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, prefix)) {
          element.removeAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, prefix);
        }
      }
    }
  }
}
