/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Port), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: a port of a service, with its binding.
 */
package oracle.wsdl.internal;

public final class Port {

  private final String name;

  private final QName binding;

  Port(String name, QName binding) {
    this.name = name;
    this.binding = binding;
  }

  public String getName() {
    return name;
  }

  public QName getBinding() {
    return binding;
  }
}
