/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.QName), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: a qualified name of the WSDL (namespace and local name).
 */
package oracle.wsdl.internal;

import java.util.Objects;

public final class QName {

  private final String namespaceURI;

  private final String localName;

  public QName(String namespaceURI, String localName) {
    this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    this.localName = localName;
  }

  public String getNamespaceURI() {
    return namespaceURI;
  }

  public String getLocalName() {
    return localName;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof QName && namespaceURI.equals(((QName) other).namespaceURI)
        && Objects.equals(localName, ((QName) other).localName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(namespaceURI, localName);
  }

  @Override
  public String toString() {
    return namespaceURI.isEmpty() ? localName : "{" + namespaceURI + "}" + localName;
  }
}
