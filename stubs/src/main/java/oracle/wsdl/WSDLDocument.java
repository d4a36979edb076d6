/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.WSDLDocument), which is not taken from a
 * registry. It reads a WSDL 1.1 document with the JDK's DOM: a WSDL document and its definitions.
 */
package oracle.wsdl;

import oracle.wsdl.internal.Definitions;
import oracle.wsdl.internal.WSDLException;

import org.w3c.dom.Document;

public class WSDLDocument {

  private final Document document;

  private final String location;

  private Definitions definitions;

  /**
   * @param location where the document was read from (for the documents it imports), or null
   */
  public WSDLDocument(Document document, String location) {
    this.document = document;
    this.location = location;
  }

  public Document getDocument() {
    return document;
  }

  /**
   * @return the definitions of the document, read the first time they are asked for
   */
  public synchronized Definitions getDefinitions() throws WSDLException {
    if (definitions == null) {
      definitions = Definitions.read(document, location);
    }
    return definitions;
  }
}
