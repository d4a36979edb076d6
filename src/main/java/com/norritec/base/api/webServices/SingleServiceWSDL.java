package com.norritec.base.api.webServices;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The WSDL of a web service that offers one service, read from its URL: the SOAP action of each
 * operation of its bindings.
 */
public class SingleServiceWSDL {

  private static final Logger logger = LoggerFactory.getLogger(SingleServiceWSDL.class);

  private static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";

  private final Map<String, String> operations = new LinkedHashMap<String, String>();

  /**
   * Reads the WSDL.
   * 
   * @param wsdlURL where the WSDL is served, e.g. ".../soap?wsdl"
   */
  public SingleServiceWSDL(String wsdlURL) {
    Document wsdl;
    try {
      wsdl = XMLParserHelper.getDocumentBuilderFactory().newDocumentBuilder().parse(wsdlURL);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to read the WSDL at " + wsdlURL, e);
    }
    NodeList bindings = wsdl.getElementsByTagNameNS(WSDL_NS, "binding");
    for (int i = 0; i < bindings.getLength(); i++) {
      for (Node child = bindings.item(i).getFirstChild(); child != null; child = child.getNextSibling()) {
        if (child instanceof Element && WSDL_NS.equals(child.getNamespaceURI())
            && "operation".equals(child.getLocalName())) {
          Element operation = (Element) child;
          String name = operation.getAttribute("name");
          if (!operations.containsKey(name)) {
            operations.put(name, getSoapAction(operation));
          }
        }
      }
    }
  }

  /**
   * The soapAction of the SOAP 1.1 or 1.2 operation element of a binding operation, or null.
   */
  private static String getSoapAction(Element bindingOperation) {
    for (Node child = bindingOperation.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element && "operation".equals(child.getLocalName())
          && !WSDL_NS.equals(child.getNamespaceURI()) && ((Element) child).hasAttribute("soapAction")) {
        return ((Element) child).getAttribute("soapAction");
      }
    }
    return null;
  }

  /**
   * @return the SOAP action of each operation, by operation name, in the order of the WSDL; the
   *         action is null for an operation whose binding names none
   */
  public Map<String, String> getOperations() {
    return operations;
  }
}
