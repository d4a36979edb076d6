/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Binding), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: a binding, with the port type it binds.
 */
package oracle.wsdl.internal;

public final class Binding {

  private final QName name;

  private final QName portType;

  Binding(QName name, QName portType) {
    this.name = name;
    this.portType = portType;
  }

  public QName getName() {
    return name;
  }

  public QName getPortType() {
    return portType;
  }
}
