/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Types), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: the types section, as its DOM element.
 */
package oracle.wsdl.internal;

import org.w3c.dom.Element;

public final class Types {

  private final Element typesElement;

  Types(Element typesElement) {
    this.typesElement = typesElement;
  }

  /**
   * @return the types element of the WSDL document (its schemas are its children)
   */
  public Element getTypesElement() {
    return typesElement;
  }
}
