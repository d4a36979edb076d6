/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Service), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: a service, with its ports by name.
 */
package oracle.wsdl.internal;

import java.util.Collections;
import java.util.Map;

public final class Service {

  private final QName name;

  private final Map<String, Port> ports;

  Service(QName name, Map<String, Port> ports) {
    this.name = name;
    this.ports = Collections.unmodifiableMap(ports);
  }

  public QName getName() {
    return name;
  }

  public Port getPort(String portName) {
    return ports.get(portName);
  }

  public Map<String, Port> getPorts() {
    return ports;
  }
}
